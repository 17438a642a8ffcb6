/*
 * Field-only holder of card bytes, two type bytes, name, rank and money.
 */
package mn.ai.bai88.object;

public class InfoWinTo {
	public byte[] arrCard;
	public byte typeCard;
	public byte type;
	public String name;
	public int rank;
	public long money;
}
