/*
 * Drives a Phom turn for "me" on the game 0 table. Each test builds the same start with bobFired,
 * then checks the buttons offered for that turn. Four tests then press a button, expect its
 * command in TestScreen.sent, and feed back the server's reply. The checks are on where the cards
 * go: hand, fire piles, eaten list or laid-down phom.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.stagegame.inputcard.PhomInput;
import mn.ai.bai88.statics.CMDClient;

public class PhomStageTest extends GdxTest {

	/** me (seat 0) and bob dealt 9 cards each, mine 0 to 8; bob has fired 20 and it is my turn. */
	static PhomStage bobFired() throws Exception {
		// Game id 0 opens the Phom stage; the cast fails if another stage comes up.
		PhomStage st = (PhomStage) XamStageTest.join(0);
		XamStageTest.deal(9);
		// Bob fires one card, 20, and names me as the next to play.
		recv(CMDClient.CMD_FIRE_CARD, (byte) 1, "bob", "me", 1, (byte) 20);
		return st;
	}

	static void click(final MyButton b) throws Exception {
		// Runs the button's click handler on the render thread.
		onRenderThread(() -> b.precessClicked());
	}

	static boolean inHand(PhomStage st, int card) {
		// A card is in the hand when getCardbyID finds it; null means not there.
		return st.players[0].cardHand.getCardbyID(card) != null;
	}

	@Test
	public void dealReachesTheHandAndTheFirstPlayerFiresAtOnce() throws Exception {
		PhomStage st = (PhomStage) XamStageTest.join(0);
		XamStageTest.deal(9);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, st.players[0].cardHand.getArrCardAll());
		assertEquals(9, st.players[1].cardHand.getSize());
		recv(CMDClient.CMD_SET_TURN, "me");
		assertTrue(st.btn_danhbai.isVisible());
		assertFalse(st.btn_bocbai.isVisible());
	}

	@Test
	public void drawIsSentAndTheDrawnCardComesToTheHand() throws Exception {
		PhomStage st = bobFired();
		assertTrue(st.btn_anbai.isVisible());
		assertFalse(st.btn_danhbai.isVisible());
		TestScreen.sent();
		click(st.btn_bocbai);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_GET_CARD));
		// The reply adds 30 to my hand and swaps the draw button for the fire button.
		recv(CMDClient.CMD_GET_CARD, (byte) 1, "me", (byte) 30);
		assertTrue(inHand(st, 30));
		assertTrue(st.btn_danhbai.isVisible());
		assertFalse(st.btn_bocbai.isVisible());
	}

	@Test
	public void eatenCardLeavesTheFirersPileForTheEatersHand() throws Exception {
		PhomStage st = bobFired();
		// Bob's fire pile is cardFire[1] and holds his one card.
		assertEquals(1, st.cardFire[1].getSize());
		TestScreen.sent();
		click(st.btn_anbai);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_EAT_CARD));
		// Eating moves 20 out of bob's pile and into both my hand and my eaten list.
		recv(CMDClient.CMD_EAT_CARD, (byte) 1, "me", "bob", (byte) 20);
		assertEquals(0, st.cardFire[1].getSize());
		assertTrue(inHand(st, 20));
		assertArrayEquals(new int[] { 20 }, st.players[0].getEatCard());
		assertTrue(st.btn_danhbai.isVisible());
	}

	@Test
	public void layDownTurnLetsSeveralCardsBeChosenAndLaysThemDown() throws Exception {
		PhomStage st = bobFired();
		// CMD_PHOM_HA marks this as my lay-down turn; after the draw the lay-down button shows.
		recv(CMDClient.CMD_PHOM_HA, "me");
		recv(CMDClient.CMD_GET_CARD, (byte) 1, "me", (byte) 30);
		assertTrue(st.btn_haphom.isVisible());
		// Only PhomInput listeners are clicked, once each for cards 0, 1 and 2, so three cards
		// stay chosen at once.
		for (int c = 0; c < 3; c++)
			for (EventListener l : st.players[0].cardHand.getCardbyID(c).getListeners())
				if (l instanceof PhomInput)
					((PhomInput) l).clicked(null, 0, 0);
		assertArrayEquals(new int[] { 0, 1, 2 }, st.players[0].cardHand.getArrCardChoose());
		TestScreen.sent();
		click(st.btn_haphom);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_DROP_PHOM));
		// The server lays down 0, 1 and 2: 9 dealt plus 30 drawn is 10 cards, less 3 leaves 7.
		recv(CMDClient.CMD_DROP_PHOM, (byte) 1, "me", 3, (byte) 0, (byte) 1, (byte) 2);
		assertFalse(inHand(st, 1));
		assertEquals(7, st.players[0].cardHand.getSize());
		assertArrayEquals(new int[] { 0, 1, 2 }, st.players[0].getAllCardPhom());
		assertFalse(st.btn_haphom.isVisible());
		// After laying down, the chosen set is null, not an empty array.
		assertNull(st.players[0].cardHand.getArrCardChoose());
	}

	@Test
	public void refusedFireGivesTheFireButtonBack() throws Exception {
		PhomStage st = bobFired();
		recv(CMDClient.CMD_GET_CARD, (byte) 1, "me", (byte) 30);
		// Card 30 is chosen directly, without a click, so the fire button has a card to send.
		st.players[0].cardHand.getCardbyID(30).setChoose(true);
		TestScreen.sent();
		click(st.btn_danhbai);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_FIRE_CARD));
		assertFalse(st.btn_danhbai.isVisible());
		// A fire reply with first byte 0 refuses the fire: the button comes back and 30 stays in
		// hand.
		recv(CMDClient.CMD_FIRE_CARD, (byte) 0);
		assertTrue(st.btn_danhbai.isVisible());
		assertTrue(inHand(st, 30));
	}
}
