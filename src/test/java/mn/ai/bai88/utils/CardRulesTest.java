package mn.ai.bai88.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import mn.ai.bai88.actor.Card;

import mn.ai.bai88.player.TLMNPlayer;

/**
 * Cards are written value then suit group: "Ta" is the 10 of group 0, "2d" the 2 of group 3. V is
 * the order of values in Tien len's ids; Phom's ids (card type 0) start at the ace.
 */
public class CardRulesTest {
	static final String S = "abcd";
	static String V = "3456789TJQKA2";

	static int[] ids(String s) {
		String[] p = s.split(" ");
		int[] r = new int[p.length];
		for (int i = 0; i < p.length; i++)
			r[i] = S.indexOf(p[i].charAt(1)) * 13 + V.indexOf(p[i].charAt(0));
		return r;
	}

	static String names(int[] ids) {
		String r = "";
		for (int id : ids)
			r += " " + V.charAt(id % 13) + S.charAt(id / 13);
		return r.trim();
	}

	@After
	public void tienLenIds() {
		V = "3456789TJQKA2";
		Card.setCardType(1);
	}

	// The hand cards at the given positions, in hand order; "-" for none.
	static String at(int[] idx, int[] hand) {
		if (idx == null)
			return "-";
		int[] p = idx.clone(), r = new int[p.length];
		Arrays.sort(p);
		for (int i = 0; i < p.length; i++)
			r[i] = hand[p[i]];
		return names(r);
	}

	// The cards suggested when card is touched in hand to answer table.
	static String tl(String hand, String card, String table) {
		int[] h = RTL.sort(ids(hand));
		int i = Arrays.asList(names(h).split(" ")).indexOf(card);
		return at(TLMNChooseCard.getArrIndexCardNhac(i, h, ids(table)), h);
	}

	static String sam(String hand, String card, String table) {
		int[] h = RTL.sort(ids(hand));
		int i = Arrays.asList(names(h).split(" ")).indexOf(card);
		return at(SamChooseCard.getArrIndexCardNhac(i, h, ids(table)), h);
	}

	@Test
	public void xepBaiGroupsRunsOfPairsStraightsAndSets() {
		int[] h = TLMNPlayer.sort(ids("3a 4b 5a 5d 6a 6c 7b 7c Qd Qa Qb Qc 2d"));
		assertEquals("5a 5d 6a 6c 7b 7c Qa Qb Qc Qd 3a 4b 2d", names(TLMNPlayer.sort2(h)));
		assertEquals("Qa Ka Ab 3a 9d 2c", names(TLMNPlayer.sort2(TLMNPlayer.sort(ids("3a Qa Ka Ab 2c 9d")))));
		// a phase that takes every card left ends the sort, with each card once
		assertEquals("3a 3b 4a 4b 5a 5b", names(TLMNPlayer.sort2(ids("3a 3b 4a 4b 5a 5b"))));
		assertEquals("3a 4b 5c 8a 9b Tc Jd", names(TLMNPlayer.sort2(ids("3a 4b 5c 8a 9b Tc Jd"))));
		assertEquals("9a 9b 9c", names(TLMNPlayer.sort2(ids("9a 9b 9c"))));
	}

	@Test
	public void sortAndInsert() {
		assertEquals("3d 5a 5c Aa 2a", names(RTL.sort(ids("2a 5c Aa 3d 5a"))));
		assertEquals("5a 5a", names(RTL.insertArray(ids("5a"), ids("5a")[0])));
		assertEquals("5a", names(RTL.insertCard(ids("5a"), ids("5a")[0])));
	}

	@Test
	public void phomSplitsSetsAndAceLowRuns() {
		V = "A23456789TJQK";
		Card.setCardType(0);
		int[][] p = RTL.getPhom3(ids("8a Aa 2a 8c Ka 3a 8b 4a Ja Qa"), null);
		assertEquals("Aa 2a 3a 4a|8a 8b 8c|Ja Qa Ka", names(p[0]) + "|" + names(p[1]) + "|" + names(p[2]));
		assertEquals(1, RTL.getPhom3(ids("Ka Aa 2a"), null).length);
		// two eaten cards may not share a phom
		assertEquals(2, RTL.getPhom3(ids("5a 5b 5c 5d 6d 7d"), ids("5a 5d")).length);
		assertEquals(1, RTL.getPhom3(ids("5a 5b 5c 5d 6d 7d"), ids("5d 7d")).length);
	}

	@Test
	public void tienLenSets() {
		assertTrue(TLMNChooseCard.compareCard(ids("5a 6b"), ids("6b 5a")));
		assertFalse(TLMNChooseCard.compareCard(ids("5a 6b"), ids("5a 6c")));
		assertTrue(TLMNChooseCard.isdoi(ids("9a 9c")) && TLMNChooseCard.issam(ids("9a 9c 9d")));
		assertFalse(TLMNChooseCard.isdoi(ids("9a Tc")) || TLMNChooseCard.issam(ids("9a 9c Td")));
		assertTrue(TLMNChooseCard.issanh2(ids("Qa Kb")) && TLMNChooseCard.issanh2(ids("Qa Kb Ac")));
		assertFalse(TLMNChooseCard.issanh2(ids("Kb Ac 2a")) || TLMNChooseCard.issanh2(ids("Qa Qb Kc")));
	}

	@Test
	public void tienLenAnswers() {
		String h = "3a 4b 5a 5d 6a 6c 7b 7c Qa Qb Qc Qd 2d";
		assertEquals("5d", tl(h, "5d", "5c"));
		assertEquals("-", tl(h, "5a", "5c"));
		assertEquals("6a 6c", tl(h, "6a", "5b 5d"));
		assertEquals("-", tl(h, "6c", "6b 6d"));
		assertEquals("3a 4b 5d", tl(h, "5d", "3b 4a 5c"));
		assertEquals("4b 5a 6a", tl(h, "5a", "3b 4a 5c"));
		assertEquals("5a 5d 6a 6c 7b 7c", tl(h, "6a", "4a 4b 5b 5c 6b 6d"));
		assertEquals("-", tl(h, "3a", "4a 4b 5b 5c 6b 6d"));
		assertEquals("Qa Qb Qc Qd", tl(h, "Qb", "2a 2b"));
		assertEquals("-", tl(h, "7b", "2a"));
	}

	@Test
	public void tienLenTwoChosen() {
		int[] h = RTL.sort(ids("3a 4b 5a 6a 7b 9a Aa 2d"));
		assertEquals("3a 4b 5a 6a 7b", at(TLMNChooseCard.getArrIndexCardNhac(ids("4b 5a"), h), h));
		assertEquals(0, TLMNChooseCard.getArrIndexCardNhac(ids("Aa 2d"), h).length);
	}

	// True when the hand a ranks above the hand b in PokerCard, on Poker's card type.
	static boolean poker(String a, String b) {
		return PokerCard.isBiggerArray(ids(a), ids(b));
	}

	@Test
	public void pokerComparesSevenCardsByTheHandTheyMake() {
		// A-2-3-4-5 with a king beside it is the lowest straight
		assertTrue(poker("5a 6b 7c 8d 9a 2b 3c", "Ab Kc 2d 3a 4b 5c 9d"));
		// a flush is ranked by its own suit: jack high beats eight high
		assertTrue(poker("9c Tc Jc 2c 4c 3d 5a", "2a 3a 4a 6a 8a Ab Kd"));
		// kings full of nines beat kings full of fives
		assertTrue(poker("Ka Kb Kc 9a 9b 5c 2d", "Ka Kb Kc 5a 5b Ad 9c"));
	}

	@Test
	public void samRules() {
		assertTrue(SamChooseCard.issanh2(ids("3a Ab 2c")));
		assertFalse(SamChooseCard.issanh2(ids("Ka Ab 2c")));
		String h = "3c 4a 8a 8b 8c 8d Qb Kd Aa 2b";
		assertEquals("Aa", sam(h, "Aa", "Kb"));
		assertEquals("-", sam(h, "Kd", "Kb"));
		assertEquals("8a 8b 8c 8d", sam(h, "8b", "2a"));
		assertEquals("-", sam(h, "8b", "2a 2c"));
		assertEquals("3c 4a 2b", sam(h, "2b", "Aa 2a 3a"));
		assertEquals("-", sam(h, "2b", "3a 4b 5c"));
		int[] s = RTL.sort(ids(h));
		assertEquals("3c 4a Aa 2b", at(SamChooseCard.getArrIndexCardNhac(ids("3c 4a"), s), s));
	}
}
