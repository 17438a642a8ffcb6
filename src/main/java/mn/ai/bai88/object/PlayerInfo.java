/*
 * Field-only holder of one player's data; idAvata defaults to -1, gender and num_shit to 0,
 * link_avatar to empty.
 */
package mn.ai.bai88.object;

public class PlayerInfo {
	public String nick;
	public String displayname;
	public long money;
	public long folowMoney;
	public int pos;
	public int exp;
	public int posServer;
	public boolean isMaster;
	public boolean isReady;
	public boolean isVisibleInvite;
	public byte gender = 0;
	public String link_avatar = "";
	public int idAvata = -1;
	public int num_shit = 0;
}
