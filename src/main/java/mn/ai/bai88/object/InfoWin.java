/*
 * Holds one row: a stt string, a name, a long money amount and an isMe flag.
 */
package mn.ai.bai88.object;

public class InfoWin {
	public String stt;
	public String name;
	public long money;
	public boolean isMe;

	public InfoWin(String stt, String name, long money, boolean isMe) {
		this.isMe = isMe;
		this.money = money;
		this.name = name;
		this.stt = stt;
	}
}
