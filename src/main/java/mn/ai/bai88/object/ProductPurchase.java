/*
 * Describes a product by id, name, value and currency strings, sortable by its float sort.
 */
package mn.ai.bai88.object;

public class ProductPurchase implements Comparable<ProductPurchase> {

	public String id, name, value, currency;
	public float sort;

	public ProductPurchase(String id, String name, String value, float sort, String currency) {
		this.id = id;
		this.name = name;
		this.value = value;
		this.sort = sort;
		this.currency = currency;
	}

	public ProductPurchase() {
	}

	/**
	 * Orders ascending by sort; equal values give 0, and a NaN sort also gives 0 against anything
	 * because both comparisons fail.
	 */
	@Override
	public int compareTo(ProductPurchase o) {
		float thisSort = this.sort;
		float otherSort = o.sort;

		return thisSort > otherSort ? 1 : thisSort < otherSort ? -1 : 0;
	}

}
