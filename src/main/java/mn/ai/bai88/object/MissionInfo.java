/*
 * Field-only holder of an id, name, type, chip and gold amounts and description.
 */
package mn.ai.bai88.object;

public class MissionInfo {
	public int id;
	public String name;
	public int type;// type(server tra ve)
	public long chip;
	public long gold;
	public String description;
}
