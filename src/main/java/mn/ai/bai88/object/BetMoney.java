package mn.ai.bai88.object;

import java.util.ArrayList;

/**
 * The bet levels offered to players holding less than maxMoney, in one currency (typeMoney 0 Chip,
 * 1 Gold).
 */
public class BetMoney {
	public int typeMoney;
	public long maxMoney;
	public ArrayList<Long> listBet = new ArrayList<Long>();

	/**
	 * The server sends the levels as one text of numbers separated by any other characters, e.g.
	 * "100,200,500".
	 */
	public void setListBet(String text) {
		listBet.clear();
		for (String s : text.split("[^0-9]+")) {
			if (s.length() > 0) {
				listBet.add(Long.parseLong(s));
			}
		}
	}
}
