/*
 * Public-field record of an avatar id and link, a win count and a display name.
 */
package mn.ai.bai88.object;

public class TopGame {
	public int idAvata;
	public String linkAvatar;
	public int win;
	public String displayname;
}
