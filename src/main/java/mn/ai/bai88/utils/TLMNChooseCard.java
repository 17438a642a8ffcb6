package mn.ai.bai88.utils;

import java.util.Arrays;

/**
 * Tien len mien Nam card picking ("nhac bai"), with ids as described in RTL. A card beats one of
 * the same value by its suit group, so key = value * 4 + group orders every card; 2s never sit in a
 * straight. Hands come in TLMNPlayer.sort order and results are positions into them. SamChooseCard
 * shares this code with its own rules (sam = true).
 */
public class TLMNChooseCard {
	public static int getValue(int id) {
		return id % 13;
	}

	static int key(int id) {
		return id % 13 * 4 + id / 13;
	}

	// True when both arrays hold the same ids, in any order.
	public static boolean compareCard(int[] a, int[] b) {
		int[] x = a.clone(), y = b.clone();
		Arrays.sort(x);
		Arrays.sort(y);
		return Arrays.equals(x, y);
	}

	public static boolean isdoi(int[] c) {
		return c.length == 2 && same(c);
	}

	public static boolean issam(int[] c) {
		return c.length == 3 && same(c);
	}

	// A straight, or two cards in a row that can start one.
	public static boolean issanh2(int[] c) {
		return top(c, false) >= 0;
	}

	private static boolean same(int[] c) {
		for (int id : c)
			if (id % 13 != c[0] % 13)
				return false;
		return true;
	}

	/**
	 * Cards in a row are placed on a step scale u: u = value + 2 (3 is 2, king 12, ace 13). Sam also
	 * lets the ace and 2 run low, as u 0 and 1 (A-2-3, 2-3-4). Gives the top step of the straight
	 * (2 cards or more) that c forms, or -1.
	 */
	static int top(int[] c, boolean sam) {
		for (int low = 0; low < (sam ? 2 : 1); low++) {
			boolean[] seen = new boolean[14];
			int lo = 99, hi = -1;
			for (int id : c) {
				int u = low == 1 ? (id % 13 + 2) % 13 : id % 13 == 12 ? 0 : id % 13 + 2;
				if (u < 2 && low == 0 || seen[u])
					hi = 99; // a 2 (high scale) or a repeated value breaks the run
				seen[u] = true;
				lo = Math.min(lo, u);
				hi = Math.max(hi, u);
			}
			if (c.length >= 2 && hi - lo == c.length - 1)
				return hi;
		}
		return -1;
	}

	private static int value(int u) {
		return u == 13 ? 11 : (u + 11) % 13;
	}

	// The first n positions from "from" on that hold value w, or null.
	private static int[] pos(int[] arr, int w, int from, int n) {
		int[] result = null;
		for (int i = from; i < arr.length && (result == null || result.length < n); i++)
			if (arr[i] % 13 == w)
				result = RTL.insertArray(result, i);
		return result != null && result.length == n ? result : null;
	}

	// Positions of n cards of value w, hand[index] among them when it has that value, the others
	// lowest first but the highest key above beat (-1 for any); null if the hand has none such.
	private static int[] take(int[] hand, int index, int w, int n, int beat) {
		int[] result = null;
		int max = -1;
		if (hand[index] % 13 == w) {
			result = new int[] { index };
			max = key(hand[index]);
		}
		for (int i = 0; i < hand.length && (result == null || result.length < n); i++) {
			if (i == index || hand[i] % 13 != w
					|| (result == null ? 0 : result.length) == n - 1 && Math.max(max, key(hand[i])) <= beat)
				continue;
			result = RTL.insertArray(result, i);
			max = Math.max(max, key(hand[i]));
		}
		return result != null && result.length == n && max > beat ? result : null;
	}

	/**
	 * The cards to select, as positions in hand, for the touched card hand[index] to answer the
	 * table cards: a higher single, pair, triple or four of a kind, a straight or run of pairs of
	 * the same length with a higher top, or a four of a kind on 2s. Null when it cannot answer.
	 */
	public static int[] getArrIndexCardNhac(int index, int[] hand, int[] table) {
		return nhac(index, hand, table, false);
	}

	static int[] nhac(int index, int[] hand, int[] table, boolean sam) {
		int[] t = RTL.sort(table.clone());
		int n = t.length, v = hand[index] % 13;
		// Sam compares values only; Tien len the highest card.
		int beat = sam ? t[n - 1] % 13 * 4 + 3 : key(t[n - 1]);
		if (same(t)) {
			int[] result = take(hand, index, v, n, beat);
			if (result == null && t[0] % 13 == 12 && n <= (sam ? 1 : 2))
				result = take(hand, index, v, 4, -1);
			return result;
		}
		// A run of pairs (doi thong) is answered pair by pair, a straight card by card.
		int per = 1;
		int[] one = t;
		if (!sam && n >= 6 && n % 2 == 0) {
			int[] half = new int[n / 2];
			for (int i = 0; i < half.length; i++)
				half[i] = t[2 * i + 1] % 13 == t[2 * i] % 13 ? t[2 * i] : 12;
			if (top(half, false) >= 0) {
				per = 2;
				one = half;
			}
		}
		int k = n / per, tt = top(one, sam);
		if (tt < 0 || k < 3)
			return null;
		for (int hi = tt; hi <= 13; hi++) {
			if (hi == tt && sam)
				continue;
			int[] result = null;
			boolean has = false, ok = hi - k + 1 >= (sam ? 0 : 2);
			for (int u = hi - k + 1; ok && u <= hi; u++) {
				has |= value(u) == v;
				int[] p = take(hand, index, value(u), per, u == tt && hi == tt ? beat : -1);
				ok = p != null;
				for (int i = 0; ok && i < per; i++)
					result = RTL.insertArray(result, p[i]);
			}
			if (ok && has) {
				Arrays.sort(result);
				return result;
			}
		}
		return null;
	}

	/**
	 * The cards to select, as positions in hand, once two are chosen with nothing to answer: the
	 * pair itself, or the longest straight in hand through two cards in a row. Anything else gives
	 * an empty array.
	 */
	public static int[] getArrIndexCardNhac(int[] choose, int[] hand) {
		return nhac(choose, hand, false);
	}

	static int[] nhac(int[] c, int[] hand, boolean sam) {
		int[] result = new int[0];
		int hi = top(c, sam), lo = hi - 1;
		if (c.length == 2 && same(c))
			hi = lo = -2;
		else if (c.length != 2 || hi < 0)
			return result;
		while (hi >= 0 && hi < (lo < 2 ? 12 : 13) && pos(hand, value(hi + 1), 0, 1) != null)
			hi++;
		while (hi >= 0 && lo > (sam && hi < 13 ? 0 : 2) && pos(hand, value(lo - 1), 0, 1) != null)
			lo--;
		for (int u = lo; u <= hi; u++) {
			int w = hi < 0 ? c[0] % 13 : value(u);
			for (int i = 0; i < hand.length; i++)
				if (hand[i] == c[0] && c[0] % 13 == w || hand[i] == c[1] && c[1] % 13 == w)
					result = RTL.insertArray(result, i);
			if (w != c[0] % 13 && w != c[1] % 13)
				result = RTL.insertArray(result, pos(hand, w, 0, 1)[0]);
		}
		Arrays.sort(result);
		return result;
	}

	// A pair with hand[index] and the next card of its value.
	public static int[] nhac1doi(int index, int[] arr) {
		return pos(arr, arr[index] % 13, index, 2);
	}

	// A three (or four) of a kind from arr[index] on.
	public static int[] nhacsamco(int index, int[] arr) {
		int[] result = pos(arr, arr[index] % 13, index, 4);
		return result != null ? result : pos(arr, arr[index] % 13, index, 3);
	}

	// The longest straight from arr[index] up, one card a value, or null under 3 cards.
	public static int[] nhacsanhAll(int index, int[] arr) {
		int[] result = { index };
		for (int w = arr[index] % 13 + 1; w < 12 && pos(arr, w, 0, 1) != null; w++)
			result = RTL.insertArray(result, pos(arr, w, 0, 1)[0]);
		return result.length >= 3 ? result : null;
	}

	// The longest run of pairs (bo thong) from the pair at arr[index] up, or null under 3 pairs.
	public static int[] nhacbothong(int index, int[] arr) {
		int[] result = null;
		for (int w = arr[index] % 13; w < 12; w++) {
			int[] p = pos(arr, w, w == arr[index] % 13 ? index : 0, 2);
			if (p == null)
				break;
			result = RTL.insertArray(RTL.insertArray(result, p[0]), p[1]);
		}
		return result != null && result.length >= 6 ? result : null;
	}
}
