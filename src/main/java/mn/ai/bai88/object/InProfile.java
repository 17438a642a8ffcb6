/*
 * Holds one entry keyed by a long userid, with name, displayName, a string value, an int type and
 * isDaMoi.
 */
package mn.ai.bai88.object;

public class InProfile {
	public long userid;
	public String name;
	public String displayName;
	public String value;
	public int type;
	/**
	 * The false default never survives, since the only constructor overwrites it.
	 */
	public boolean isDaMoi = false;

	public InProfile(long userid, String name, String displayName, String value, int type, boolean isDaMoi) {
		this.userid = userid;
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
