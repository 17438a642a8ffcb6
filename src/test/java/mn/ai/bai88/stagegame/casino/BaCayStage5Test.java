/*
 * Plays one Ba Cay round on the game 4 table with the XamStageTest helpers. It checks the dealt
 * cards on each seat, checks that the timer's text follows the betting and the flipping phases,
 * and checks that a bet lands on the seat it names. Clicking each of my three cards then sends one
 * CMD_FLIP_CARD per card, reveals the dealt ids and hides the hand actor.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.GroupTimer2;
import mn.ai.bai88.player.BacayPlayer5;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.statics.CMDClient;

public class BaCayStage5Test extends GdxTest {

	@Test
	public void betReachesItsSeatAndTurnedCardIsSent() throws Exception {
		CasinoStage st = join(4);
		deal(3);
		final ArrayCard mine = st.players[0].cardHand;
		// My visible hand reads 52 at position 1, while cardHand3Cay keeps the dealt id 1; bob's
		// hand reads 52 as well.
		assertEquals(52, mine.getCardbyPos(1).getId());
		assertEquals(1, st.players[0].cardHand3Cay.getCardbyPos(1).getId());
		assertEquals(52, st.players[1].cardHand.getCardbyPos(1).getId());
		// The timer is found by scanning the stage's actors; if none exists it stays null and the
		// text check below throws.
		GroupTimer2 timer = null;
		for (Actor a : st.getActors())
			if (a instanceof GroupTimer2)
				timer = (GroupTimer2) a;
		recv(CMDClient.CMD_BEGINRISE_3CAY, (byte) 10);
		assertEquals("Đặt cược", timer.text.getText().toString());
		// The bet names bob, so only seat 1's chips change, to 500, and mine stay 0.
		recv(CMDClient.CMD_CUOC_3CAY, "bob", 500L);
		assertEquals(500, st.players[1].getMoneyChip());
		assertEquals(0, st.players[0].getMoneyChip());
		recv(CMDClient.CMD_FLIP_3CAY, (byte) 10);
		assertEquals("Nặn bài", timer.text.getText().toString());
		BacayPlayer5 me = (BacayPlayer5) st.players[0];
		assertTrue(me.hand.isVisible());
		// Drains what was sent so far, so the next call sees only the flips.
		TestScreen.sent();
		for (int i = 0; i < 3; i++) {
			final int k = i;
			// Each card's first listener is taken to be its ClickListener, and the click runs on
			// the render thread.
			onRenderThread(() -> ((ClickListener) mine.getCardbyPos(k).getListeners().get(0)).clicked(null, 0, 0));
		}
		assertEquals(Arrays.asList(CMDClient.CMD_FLIP_CARD, CMDClient.CMD_FLIP_CARD, CMDClient.CMD_FLIP_CARD), TestScreen.sent());
		// After the flips, position 1 shows the dealt id 1 instead of 52.
		assertEquals(1, mine.getCardbyPos(1).getId());
		assertFalse(me.hand.isVisible());
	}
}
