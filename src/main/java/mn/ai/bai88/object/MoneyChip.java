/*
 * Pairs a name with a long money amount and an isSkip flag.
 */
package mn.ai.bai88.object;

public class MoneyChip {

	public String name;
	public long money;
	public boolean isSkip;

	public MoneyChip(String name, long money, boolean isSkip) {
		this.name = name;
		this.money = money;
		this.isSkip = isSkip;
	}

}
