/*
 * Checks Tien len on the game 1 table. When bob's fired cards reach me, the cards in my hand that
 * answer them are chosen and raised. After my own fire, the cards left in my hand are no longer
 * chosen.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import org.junit.Test;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.statics.CMDClient;

public class TLMNStageTest extends GdxTest {

	@Test
	public void answerToTheFiredCardsIsChosenAndLifted() throws Exception {
		CasinoStage st = join(1);
		// my hand is 3 to 8 of one suit; bob fires 3-4-5 of another and the turn is mine
		deal(6);
		// Bob fires ids 13, 14 and 15 with me next, so my ids 1 to 3 are picked as the answer.
		recv(CMDClient.CMD_FIRE_CARD, (byte) 1, "bob", "me", 3, (byte) 13, (byte) 14, (byte) 15);
		for (int id = 1; id <= 3; id++) {
			Card c = st.players[0].cardHand.getCardbyID(id);
			assertTrue(c.isChoose);
			// A chosen card is lifted above the hand's baseline, so its y is above 0.
			assertTrue(c.getY() > 0);
		}
	}

	@Test
	public void cardsLeftAfterMyFireAreNoLongerChosen() throws Exception {
		CasinoStage st = join(1);
		deal(6);
		onRenderThread(() -> {
			// Cards 1 and 2 are chosen on the render thread before the fire message arrives.
			st.players[0].cardHand.getCardbyID(1).setChoose(true);
			st.players[0].cardHand.getCardbyID(2).setChoose(true);
		});
		recv(CMDClient.CMD_FIRE_CARD, (byte) 1, "me", "bob", 2, (byte) 1, (byte) 2);
		Thread.sleep(1000); // the fired cards fly to the table
		// An empty task on the render thread lets the stage finish updating before the hand is
		// read.
		onRenderThread(() -> {
		});
		// 6 dealt less 2 fired leaves 4 in the hand.
		assertEquals(4, st.players[0].cardHand.getSize());
		assertNull(st.players[0].cardHand.getArrCardChoose());
	}
}
