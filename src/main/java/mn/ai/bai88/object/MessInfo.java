/*
 * Field-only holder of an int id, three strings and an int isread.
 */
package mn.ai.bai88.object;

public class MessInfo {
	public int id;
	public String guiLuc;
	public String guitu;
	public String noiDung;
	public int isread;
}
