/*
 * Plays Poker on the game 8 table. The tests cover community cards and the hand-type sprite at the
 * end, action buttons shown only on my turn, and the raise slider. The last test covers the pot
 * split when a tied winner had no part in a side pot. Pots are read back by finding MoneyInPot
 * actors in stage order with pot, after advancing the stage by hand.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.GdxTest;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.statics.CMDClient;

public class PokerStage5Test extends GdxTest {

	@Test
	public void communityCardsGoOnTheTableAndNameTheHandsAtTheEnd() throws Exception {
		PokerStage5 st = (PokerStage5) join(8);
		deal(2);
		assertEquals(2, st.players[0].cardHand.getSize());
		assertEquals(2, st.players[1].cardHand.getSize());
		// The first byte is the count, 3, followed by ids 13, 26 and 40; position 2 holds 40.
		recv(CMDClient.CMD_ADDCARDTABLE_POCKER, (byte) 3, (byte) 13, (byte) 26, (byte) 40);
		assertEquals(3, st.cardTable.getSize());
		assertEquals(40, st.cardTable.getCardbyPos(2).getId());
		// bob's 39 with the table's 13 and 26: three of a kind
		recv(CMDClient.CMD_ALLCARD_FINISH, "bob", 2, (byte) 39, (byte) 2);
		// The hand type is checked by identity of the texture region drawn on bob's sprite.
		assertSame(ResourceManager.shared().typecardRegions[3][0],
				((TextureRegionDrawable) st.players[1].sp_typeCard.getDrawable()).getRegion());
	}

	@Test
	public void actionsShowOnMyTurnOnly() throws Exception {
		PokerStage5 st = (PokerStage5) join(8);
		deal(2);
		recv(CMDClient.CMD_SET_TURN, "me");
		// The fold button is found by its label text through XamStageTest.button.
		assertTrue(button(st, "Bỏ").isVisible());
		recv(CMDClient.CMD_THEO, 0L, "me", "bob");
		assertFalse(button(st, "Bỏ").isVisible());
	}

	@Test
	public void raiseSliderSetsTheRaiseWithoutTheCall() throws Exception {
		final PokerStage5 st = (PokerStage5) join(8);
		// the same table, with stacks: me 200,000, bob 300,000
		recv(CMDClient.CMD_JOIN_TABLE, (byte) 1, (byte) 0, "me", (byte) 2, 20, false, "me", "me", "", 0,
				(byte) 0, 200000L, false, 200000L, "bob", "bob", "", 0, (byte) 1, 300000L, true, 300000L);
		deal(2);
		// bob puts in 1,000 and it is my turn: 1,000 to call
		recv(CMDClient.CMD_CUOC, (byte) 1, 1000L, 1000L, 1000L, "bob", "me");
		// Pressing the raise button brings up the slider searched for below.
		onRenderThread(() -> button(st, "Tố").precessClicked());
		onRenderThread(() -> {
			// Every Slider on the stage is set to 5000; the check below shows the 1,000 call taken
			// out, leaving 4,000 in BaseInfo.moneyto.
			for (Actor a : st.getActors())
				if (a instanceof Slider)
					((Slider) a).setValue(5000);
		});
		// a total of 5,000 is the call and a raise of 4,000
		assertEquals(4000, BaseInfo.gI().moneyto);
	}

	@Test
	public void tiedWinnerTakesNoShareOfAPotSheHadNoPartIn() throws Exception {
		final PokerStage5 st = (PokerStage5) join(8);
		deal(2);
		recv(CMDClient.CMD_CUOC, (byte) 1, 100L, 100L, 100L, "me", "bob");
		// Bob's later bet puts him 200 past my 100, which makes the second pot.
		recv(CMDClient.CMD_CUOC, (byte) 1, 400L, 300L, 300L, "bob", "me");
		// equal hands: the pot of 200 is shared, bob's other 200 is his alone
		recv(CMDClient.CMD_INFO_WINPLAYER, (byte) 2, "me", 100L, (byte) 0, (byte) 0, (byte) 5, (byte) 0, (byte) 1,
				(byte) 2, (byte) 3, (byte) 4, "bob", 300L, (byte) 0, (byte) 0, (byte) 5, (byte) 13, (byte) 14,
				(byte) 15, (byte) 16, (byte) 17);
		// the bets reach the pots, then my share is paid
		onRenderThread(() -> {
			// Advancing 1.2 then 0.1 seconds moves the bets into the pots before any share is
			// paid.
			st.act(1.2f);
			st.act(0.1f);
		});
		// The second MoneyInPot actor found is the side pot.
		MoneyInPot side = pot(st, 1);
		assertEquals(200, side.moneyInPot);
		onRenderThread(() -> {
			// A further 0.3 and 0.1 seconds pay my half of the shared 200, leaving 100 there,
			// while the side pot stays at 200.
			st.act(0.3f);
			st.act(0.1f);
		});
		assertEquals(100, pot(st, 0).moneyInPot);
		assertEquals(200, side.moneyInPot);
	}

	/**
	 * Counts i down over MoneyInPot actors only, because the && tests the type before i-- runs; it
	 * returns null if there are fewer than i + 1 pots.
	 */
	static MoneyInPot pot(PokerStage5 st, int i) {
		for (Actor a : st.getActors())
			if (a instanceof MoneyInPot && i-- == 0)
				return (MoneyInPot) a;
		return null;
	}
}
