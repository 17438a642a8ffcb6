/*
 * Field-only holder of an int id with title and content strings.
 */
package mn.ai.bai88.object;

public class EventInfo {
	public int id;
	public String title;
	public String content;
}
