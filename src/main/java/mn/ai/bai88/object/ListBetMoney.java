/*
 * Singleton holding vip and free lists of BetMoney brackets, which getBet searches to choose bet
 * levels for a money amount.
 */
package mn.ai.bai88.object;

import java.util.ArrayList;

public class ListBetMoney {

	private static ListBetMoney instance;
	public ArrayList<BetMoney> listBetVip = new ArrayList<BetMoney>();
	public ArrayList<BetMoney> listBetFree = new ArrayList<BetMoney>();

	public ListBetMoney() {

	}

	public static ListBetMoney gI() {

		if (instance == null) {
			instance = new ListBetMoney();
		}
		return instance;
	}

	/**
	 * typeMoney 0 searches listBetVip and 1 searches listBetFree, returning the listBet of the
	 * first entry, in list order, whose maxMoney exceeds maxMoney; with brackets 1000 then 5000,
	 * 3000 gets the second's list. Other typeMoney values fall through to the defaults.
	 */
	public ArrayList<Long> getBet(int typeMoney, long maxMoney) {
		switch (typeMoney) {
		case 0:
			for (int i = 0; i < listBetVip.size(); i++) {
				if (maxMoney < listBetVip.get(i).maxMoney) {
					return listBetVip.get(i).listBet;
				}
			}
			// With no bracket above maxMoney, the last entry is used only when there are at least
			// two entries; an empty or one-entry list gets the defaults.
			if (listBetVip.size() - 1 > 0) {
				return listBetVip.get(listBetVip.size() - 1).listBet;
			}
			break;
		case 1:
			for (int i = 0; i < listBetFree.size(); i++) {
				if (maxMoney < listBetFree.get(i).maxMoney) {
					return listBetFree.get(i).listBet;
				}
			}
			if (listBetFree.size() - 1 > 0) {
				return listBetFree.get(listBetFree.size() - 1).listBet;
			}
			break;
		}

		// default bet levels
		ArrayList<Long> list = new ArrayList<Long>();
		// A fresh list is built on each call, so changing it affects no stored bracket.
		list.add((long) 50);
		list.add((long) 100);
		list.add((long) 200);
		list.add((long) 500);
		list.add((long) 700);
		list.add((long) 1000);
		list.add((long) 1500);
		list.add((long) 2000);
		list.add((long) 5000);
		list.add((long) 10000);
		return list;
	}
}
