/*
 * Field-only holder of an int id, title and content strings and an int type.
 */
package mn.ai.bai88.object;

public class Notify {
	public int id;
	public String title;
	public String content;
	public int type;
}
