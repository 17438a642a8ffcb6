/*
 * Holds a name, avatar link, score and money in package-access fields set by the constructor.
 */
package mn.ai.bai88.object;

public class PlayerRank {
	String name;
	String linkAvatar;
	int score;
	long money;

	public PlayerRank(String name, String linkAv, int score, long money) {
		this.name = name;
		this.linkAvatar = linkAv;
		this.score = score;
		this.money = money;
	}
}
