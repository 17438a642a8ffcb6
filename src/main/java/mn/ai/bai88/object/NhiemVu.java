/*
 * Field-only holder of an id, des and giftcode strings, a check flag and xuBonus.
 */
package mn.ai.bai88.object;

public class NhiemVu {
	public int id;
	public String des;
	public String giftcode;
	public boolean check;
	public int xuBonus;
}
