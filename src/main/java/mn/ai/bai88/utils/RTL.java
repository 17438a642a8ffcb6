package mn.ai.bai88.utils;

import java.util.ArrayList;

import mn.ai.bai88.actor.Card;

/**
 * Card id helpers shared by the games. A card id is 0..51: value id % 13, where 0 is a 3, 7 a 10,
 * 8 a jack, 9 a queen, 10 a king, 11 an ace and 12 a 2 (Card.aNumber maps it to the face), and
 * suit group id / 13, 0..3 (PokerCard's comment names them ro, co, bich, chuon); where suits count
 * (Tien len) a higher group beats a lower one, as TLMNPlayer.sort orders them. For example, 11 is
 * the ace of group 0 and 51 the 2 of group 3.
 */
public class RTL {
	// Splits an id into {suit group, value}. For example, 27 gives {2, 1}, a 4.
	public static int[] getCardInfo(int id) {
		return new int[] { id / 13, id % 13 };
	}

	// Sorts arr in place by value, then suit, and returns it (the order of TLMNPlayer.sort).
	public static int[] sort(int[] arr) {
		for (int i = 1; i < arr.length; i++) {
			int id = arr[i], j = i;
			for (; j > 0 && TLMNChooseCard.key(arr[j - 1]) > TLMNChooseCard.key(id); j--)
				arr[j] = arr[j - 1];
			arr[j] = id;
		}
		return arr;
	}

	// Returns a new array: arr (null counts as empty) with id appended.
	public static int[] insertArray(int[] arr, int id) {
		int len = arr == null ? 0 : arr.length;
		int[] result = new int[len + 1];
		for (int i = 0; i < len; i++)
			result[i] = arr[i];
		result[len] = id;
		return result;
	}

	// Like insertArray, but an id already in arr is not added again.
	public static int[] insertCard(int[] arr, int id) {
		for (int i = 0; arr != null && i < arr.length; i++)
			if (arr[i] == id)
				return arr;
		return insertArray(arr, id);
	}

	/**
	 * Splits a player's laid-down Phom cards into their phom: three or more of one value, or three
	 * or more in a row of one suit, ace low (A-2-3 is a run, Q-K-A is not). Faces are read through
	 * Card.cardPaint, as PokerCard does, so the ids follow the card type the game set. Fewer, longer
	 * phom are preferred. At most one card of eaten (cards taken from others, null for none) goes into each
	 * phom. Cards that do not split this way come back as a single row.
	 */
	public static int[][] getPhom3(int[] cards, int[] eaten) {
		int[] c = cards.clone();
		// Phom order: the ace first, then the 2, ... the king last.
		for (int i = 1; i < c.length; i++)
			for (int j = i; j > 0 && rank(c[j - 1]) * 4 + suit(c[j - 1]) > rank(c[j]) * 4 + suit(c[j]); j--) {
				int t = c[j];
				c[j] = c[j - 1];
				c[j - 1] = t;
			}
		int[][] result = split(c, new boolean[c.length], eaten);
		return result == null ? new int[][] { cards } : result;
	}

	// 0 the ace .. 12 the king
	private static int rank(int id) {
		return Card.cardPaint[id] % 13;
	}

	private static int suit(int id) {
		return Card.cardPaint[id] / 13;
	}

	// Groups the unused cards; the lowest one must open a run or be in a set. Null if they do not
	// split.
	private static int[][] split(int[] c, boolean[] used, int[] eaten) {
		int f = 0;
		while (f < c.length && used[f])
			f++;
		if (f == c.length)
			return new int[0][];
		ArrayList<int[]> groups = new ArrayList<int[]>();
		int[] same = null;
		for (int i = f + 1; i < c.length; i++)
			if (!used[i] && rank(c[i]) == rank(c[f]))
				same = insertArray(same, i);
		for (int m = 1; same != null && m < 1 << same.length; m++) {
			int[] g = { f };
			for (int b = 0; b < same.length; b++)
				if ((m >> b & 1) != 0)
					g = insertArray(g, same[b]);
			if (g.length >= 3)
				groups.add(g);
		}
		int[] run = { f };
		for (int r = rank(c[f]) + 1, i = 0; r < 13 && i >= 0; r++) {
			for (i = c.length - 1; i >= 0 && (used[i] || suit(c[i]) != suit(c[f]) || rank(c[i]) != r); i--)
				;
			if (i >= 0) {
				run = insertArray(run, i);
				if (run.length >= 3)
					groups.add(run);
			}
		}
		for (int len = c.length; len >= 3; len--)
			for (int[] g : groups) {
				int eat = 0;
				for (int i : g)
					for (int j = 0; eaten != null && j < eaten.length; j++)
						if (eaten[j] == c[i])
							eat++;
				if (g.length != len || eat > 1)
					continue;
				for (int i : g)
					used[i] = true;
				int[][] rest = split(c, used, eaten);
				for (int i : g)
					used[i] = false;
				if (rest != null) {
					int[][] result = new int[rest.length + 1][g.length];
					for (int i = 0; i < g.length; i++)
						result[0][i] = c[g[i]];
					System.arraycopy(rest, 0, result, 1, rest.length);
					return result;
				}
			}
		return null;
	}
}
