/*
 * Holds the helpers the other casino tests import statically, plus two Xam tests on the game 6
 * table. join sets the nick, sends the game id, opens the casino on the render thread and seats
 * "me" and "bob". deal then starts a game, after which messages can be fed with recv. button finds
 * a MyButton by its label.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.*;


import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.statics.CMDClient;

public class XamStageTest extends GdxTest {

	/** The game's table with "me" (master, seat 0) and "bob" (seat 1). */
	static CasinoStage join(final int gameID) throws Exception {
		// The nick is set to "me" so the local player matches the seat of that name in the join
		// message.
		final MainScreen s = TestScreen.get();
		BaseInfo.gI().mainInfo.nick = "me";
		// The game id goes out before setCasino opens that game's stage on the render thread.
		recv(CMDClient.CMD_ID_GAME, (byte) gameID);
		onRenderThread(() -> s.setCasino(gameID, 0));
		// Both stacks are 0 here; tests needing money resend the join with amounts, as
		// PokerStage5Test does.
		recv(CMDClient.CMD_JOIN_TABLE, (byte) 1, (byte) 0, "me", (byte) 2, 20, false, "me", "me", "", 0,
				(byte) 0, 0L, false, 0L, "bob", "bob", "", 0, (byte) 1, 0L, true, 0L);
		return s.curentCasino;
	}

	/** Starts a game of me and bob, my hand being cards 0 to n - 1. */
	static void deal(int n) throws Exception {
		// The layout is 1, n, ids 0 to n - 1, 2, "me", "bob", so n + 5 entries; for n = 3: 1, 3,
		// 0, 1, 2, 2, me, bob.
		Object[] args = new Object[n + 5];
		args[0] = (byte) 1;
		args[1] = n;
		for (int i = 0; i < n; i++)
			args[i + 2] = (byte) i;
		args[n + 2] = (byte) 2;
		args[n + 3] = "me";
		args[n + 4] = "bob";
		recv(CMDClient.CMD_START_GAME, args);
	}

	static MyButton button(CasinoStage st, String text) {
		// Returns the first labelled MyButton whose text matches exactly; buttons without a label
		// are skipped, and null comes back when none match.
		for (Actor a : st.getActors())
			if (a instanceof MyButton && ((MyButton) a).label != null && text.equals(((MyButton) a).getText()))
				return (MyButton) a;
		return null;
	}

	@Test
	public void firedCardGoesOnTheTableAndTheNextMayPass() throws Exception {
		CasinoStage st = join(6);
		deal(10);
		assertEquals(10, st.players[0].cardHand.getSize());
		assertEquals(10, st.players[1].cardHand.getSize());
		recv(CMDClient.CMD_FIRE_CARD, (byte) 1, "bob", "me", 1, (byte) 20);
		// The fired card becomes the table's whole card array.
		assertArrayEquals(new int[] { 20 }, st.tableArrCard);
		assertTrue(button(st, "Đánh bài").isVisible());
		assertTrue(button(st, "Bỏ lượt").isVisible());
	}

	@Test
	public void baoXamIsAskedAnsweredAndTimesOut() throws Exception {
		final CasinoStage st = join(6);
		deal(10);
		// The Xam call is offered, and the button shows until it is answered.
		recv(CMDClient.CMD_BAO_SAM, (byte) 0, (byte) 5);
		final MyButton bao = button(st, "Báo Sâm");
		assertTrue(bao.isVisible());
		TestScreen.sent();
		onRenderThread(() -> bao.precessClicked());
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_BAO_SAM));
		// Answering sends CMD_BAO_SAM and hides the button.
		assertFalse(bao.isVisible());

		recv(CMDClient.CMD_BAO_SAM, (byte) 0, (byte) 5);
		// Asked again and left unanswered for 6 seconds, the offer times out and both its buttons
		// hide.
		onRenderThread(() -> st.act(6));
		assertFalse(bao.isVisible());
		assertFalse(button(st, "Hủy").isVisible());
	}
}
