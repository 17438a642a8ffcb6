/*
 * Mutable bean for one room's id, money, user count, name, required money and level, with level
 * starting at 0; typeRoom and notRoom are public fields without accessors, and notRoom starts at
 * 1984.
 */
package mn.ai.bai88.object;

public class RoomInfo {
	/**
	 * A byte, so ids above 127 cannot be stored without wrapping negative.
	 */
	private byte id;
	private long money;
	private int nUser;
	private String name;
	private long needMoney;
	private byte level = 0;
	public byte typeRoom;
	public short notRoom = 1984;

	public void setLevel(byte level) {
		this.level = level;
	}

	public byte getLevel() {

		return level;
	}

	public byte getId() {

		return id;
	}

	public void setId(byte id) {
		this.id = id;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public int getnUser() {
		return nUser;
	}

	public void setnUser(int nUser) {
		this.nUser = nUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}
}
