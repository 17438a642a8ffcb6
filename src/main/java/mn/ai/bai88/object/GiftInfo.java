package mn.ai.bai88.object;

/**
 * One reward in the gift exchange list: type 1 is a phone card, any other type a prize.
 */
public class GiftInfo {
	public int id;
	public int type;
	public String name;
	public long cost;
	public String telco;
	public long price;
	// Chip the account must keep after the exchange
	public long balance;
	public String des;
	public String links;
}
