/*
 * Like InProfile but without a userid; its one constructor sets all five fields.
 */
package mn.ai.bai88.object;

public class InProfile2 {
	public String name;
	public String displayName;
	public String value;
	public int type;
	/**
	 * This initializer is always overwritten by the constructor.
	 */
	public boolean isDaMoi = false;

	public InProfile2(String name, String displayName, String value, int type, boolean isDaMoi) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
