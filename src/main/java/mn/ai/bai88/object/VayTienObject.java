/*
 * Public-field pair of an id and a tienvay amount, both zero until set.
 */
package mn.ai.bai88.object;

public class VayTienObject {

	public int id = 0;
	public long tienvay = 0;

}
