/*
 * Field-only holder of a productid string with int price and xu.
 */
package mn.ai.bai88.object;

public class ProductID {

	public String productid;
	public int price;
	public int xu;
}
