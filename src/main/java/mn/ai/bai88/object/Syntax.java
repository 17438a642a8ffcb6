/*
 * Public-field record whose strings start empty and numbers at zero, so unset fields never read as
 * null.
 */
package mn.ai.bai88.object;

public class Syntax {
	public String note = "";
	public long conversion = 0;
	public String syntax = "";
	public String number = "";
	public byte type = 0;

}
