/*
 * Drives the Xoc Dia table, game 9, at stake 100 with bob as master and so dealer. Bets are sent
 * only while betting is open, and only by a player who is not the dealer. Confirmed and cancelled
 * bets move the player's money and the door's label. Opening the bowl colours the coins and marks
 * the winning doors, and the history board keeps the last 32 results while counting every one.
 */
package mn.ai.bai88.stagegame.xocdia;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

public class XocDiaStageTest extends GdxTest {

	/** "me" (1000 on the table) and "bob", master and so dealer, at a table of stake 100. */
	static XocDiaStage join() throws Exception {
		final MainScreen s = TestScreen.get();
		BaseInfo.gI().mainInfo.nick = "me";
		// With stake 100, choosing muc2 gives a bet of 200.
		BaseInfo.gI().betMoney = 100;
		recv(CMDClient.CMD_ID_GAME, (byte) 9);
		onRenderThread(() -> s.setCasino(9, 0));
		// Bob is named master; the last long per seat gives me 1000 and bob 5000.
		recv(CMDClient.CMD_JOIN_TABLE, (byte) 1, (byte) 0, "bob", (byte) 2, 20, false, "me", "me", "", 0,
				(byte) 0, 0L, false, 1000L, "bob", "bob", "", 0, (byte) 1, 0L, false, 5000L);
		return (XocDiaStage) s.curentCasino;
	}

	static boolean red(Image i) {
		// A coin is red when its drawable's region is the same object as txt_do.
		return ((TextureRegionDrawable) i.getDrawable()).getRegion() == ResourceManager.shared().txt_do;
	}

	@Test
	public void betIsSentOnlyWhileOpenAndShownOnItsDoor() throws Exception {
		final XocDiaStage st = join();
		recv(CMDClient.CMD_BEGIN_XOCDIA, (byte) 5);
		TestScreen.sent();
		// Betting is not open yet, so the click sends nothing.
		onRenderThread(() -> st.btnChan.click());
		assertTrue(TestScreen.sent().isEmpty());

		recv(CMDClient.CMD_BEGIN_XOCDIA_CUOC, (byte) 20);
		onRenderThread(() -> st.chonMucCuoc.muc2.selected());
		assertEquals(200, st.getSoTienCuoc());
		onRenderThread(() -> st.btnChan.click());
		assertEquals(Arrays.asList(CMDClient.CMD_XOCDIA_DATCUOC), TestScreen.sent());
		recv(CMDClient.CMD_XOCDIA_DATCUOC, "me", (byte) 0, 200L, (byte) 0);
		// The confirmed 200 on door 0 appears on my label and leaves 1000 - 200 = 800 to follow.
		assertEquals(BaseInfo.formatmoney(200), st.btnChan.lbltiencuoccuaminh.getText().toString());
		assertEquals(800, st.players[0].getFolowMoney());

		recv(CMDClient.CMD_HUYCUOC, "me", (byte) 1, (byte) 0, 200L);
		assertEquals(BaseInfo.formatmoney(0), st.btnChan.lbltiencuoccuaminh.getText().toString());
		// Cancelling returns the 200, back to 1000.
		assertEquals(1000, st.players[0].getFolowMoney());

		// bob leaves and "me" becomes master, so the dealer: the click sends nothing
		recv(CMDClient.CMD_EXIT_TABLE, 1, "me", "bob");
		onRenderThread(() -> st.btnLe.click());
		assertTrue(TestScreen.sent().isEmpty());
	}

	@Test
	public void bowlOpensOnTheResultAndHistoryKeepsTheLast32() throws Exception {
		XocDiaStage st = join();
		recv(CMDClient.CMD_BEGIN_XOCDIA, (byte) 5);
		// A new round hides the coins until the bowl opens.
		assertFalse(st.quan[0].isVisible());
		// Result 3 shows coin 2 red and coin 3 visible and not red, and marks lẻ and item3 as
		// winners.
		recv(CMDClient.CMD_MO_BAT, (byte) 3);
		assertTrue(red(st.quan[2]) && st.quan[3].isVisible() && !red(st.quan[3]));
		assertTrue(st.btnLe.win.isVisible());
		assertFalse(st.btnChan.win.isVisible());
		assertTrue(st.datCuocTiLe.item3.win.isVisible());
		assertFalse(st.datCuocTiLe.item1.win.isVisible());

		// 33 rounds: one lẻ, then 32 chẵn; the lẻ drops off the board but is counted
		Object[] h = new Object[34];
		// Entries are the count 33 and then 33 results, so 34 slots; h[1] = 1 is the single lẻ and
		// every other result is 0.
		Arrays.fill(h, (byte) 0);
		h[0] = (byte) 33;
		h[1] = (byte) 1;
		recv(CMDClient.CMD_HISTORY_XD, h);
		assertEquals("32", st.bangLichSu.chan.getText().toString());
		assertEquals("1", st.bangLichSu.le.getText().toString());
		// The board's 32 cells are all filled, and cell 0 is not red because the lẻ has dropped
		// off.
		assertTrue(st.bangLichSu.quan[31].isVisible());
		assertFalse(red(st.bangLichSu.quan[0]));

		recv(CMDClient.CMD_BEGIN_XOCDIA, (byte) 5);
		// The next round clears the win marks and hides the coins again.
		assertFalse(st.btnLe.win.isVisible() || st.quan[0].isVisible());
	}
}
