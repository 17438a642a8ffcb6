/*
 * Holds an alert text and a link, both starting as empty strings.
 */
package mn.ai.bai88.object;

public class AlertMess {
	public String mess = "";
	public String link = "";
}
