/*
 * Plays one round of Xi To on the game 2 table. In the flip phase, clicking a card sends
 * CMD_FLIP_CARD, and the server's confirmation moves the chosen card. Each later table message
 * gives every named player one more card, shown face up.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.statics.CMDClient;

public class XiToStageTest extends GdxTest {

	@Test
	public void pickedCardIsSentShownAndTheRoundsDealFaceUp() throws Exception {
		XiToStage st = (XiToStage) join(2);
		deal(2);
		ArrayCard mine = st.players[0].cardHand, bob = st.players[1].cardHand;
		assertEquals(2, bob.getSize());
		recv(CMDClient.CMD_START_FLIP, (byte) 15);
		TestScreen.sent();
		((ClickListener) mine.getCardbyPos(0).getListeners().get(0)).clicked(null, 0, 0);
		assertEquals(Arrays.asList(CMDClient.CMD_FLIP_CARD), TestScreen.sent());
		// the server confirms card 0: it moves right, card 1 stays hidden (dimmed) on the left
		recv(CMDClient.CMD_FLIP_CARD, (byte) 0);
		// The confirmed card moves to position 1 and the other card, id 1, takes position 0 lit.
		assertEquals(1, mine.getCardbyPos(0).getId());
		assertTrue(mine.getCardbyPos(0).isMo());
		assertEquals(0, mine.getCardbyPos(1).getId());
		assertFalse(mine.getCardbyPos(1).isMo());
		// After the count 2 come name and card pairs, one per player.
		recv(CMDClient.CMD_ADDCARDTABLE_POCKER, (byte) 2, "me", (byte) 0, "bob", (byte) 33);
		assertEquals(2, mine.getSize());
		// Bob's hidden first card still reads 52 while his new card 33 shows.
		assertEquals(52, bob.getCardbyPos(0).getId());
		assertEquals(33, bob.getCardbyPos(1).getId());
		recv(CMDClient.CMD_ADDCARDTABLE_POCKER, (byte) 2, "me", (byte) 7, "bob", (byte) 34);
		assertEquals(7, mine.getCardbyPos(2).getId());
		assertEquals(34, bob.getCardbyPos(2).getId());
	}
}
