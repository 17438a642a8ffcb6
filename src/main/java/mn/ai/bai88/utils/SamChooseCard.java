package mn.ai.bai88.utils;

/**
 * Sam card picking, with ids as described in RTL and the same results as TLMNChooseCard, under Sam
 * rules: suits do not count (only a higher value beats), the ace and 2 may also run low in a
 * straight (A-2-3, 2-3-4, not K-A-2), there is no run of pairs, and a four of a kind beats a
 * single 2.
 */
public class SamChooseCard {
	public static int getValue(int id) {
		return id % 13;
	}

	public static boolean isdoi(int[] c) {
		return TLMNChooseCard.isdoi(c);
	}

	public static boolean issam(int[] c) {
		return TLMNChooseCard.issam(c);
	}

	// A straight, or two cards in a row that can start one.
	public static boolean issanh2(int[] c) {
		return TLMNChooseCard.top(c, true) >= 0;
	}

	public static int[] getArrIndexCardNhac(int index, int[] hand, int[] table) {
		return TLMNChooseCard.nhac(index, hand, table, true);
	}

	public static int[] getArrIndexCardNhac(int[] choose, int[] hand) {
		return TLMNChooseCard.nhac(choose, hand, true);
	}
}
