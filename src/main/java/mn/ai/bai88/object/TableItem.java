/*
 * Public-field record of one table's ids, money values, user counts, status and flags; name and
 * masid start empty rather than null.
 */
package mn.ai.bai88.object;

public class TableItem {
	public int typeTable;
	public int id;
	public boolean isbanao = false;
	public long money;
	public long maxMoney;
	public int status;
	public int maxUser;
	public int nUser;
	public String name = "";
	public long needMoney;
	public String masid = "";
	public int lock = 0;
	public int choinhanh = 0;
	public int idfake;
}
