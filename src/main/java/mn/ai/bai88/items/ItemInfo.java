/*
 * Plain data holder for an item's name, id, price and money type, which defaults to 0.
 */
package mn.ai.bai88.items;

public class ItemInfo {
	public String name;
	public int id, price,type_money=0;
	
	
}
