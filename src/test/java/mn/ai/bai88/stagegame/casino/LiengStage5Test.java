/*
 * Plays Lieng on the game 5 table. One test deals three cards each, turns one of mine down, shows
 * both hands at the end and reads the winner list into BaseInfo. The other test scores fixed hands
 * with LiengStage5.tinhDiem under card type 0.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.statics.CMDClient;

public class LiengStage5Test extends GdxTest {

	@Test
	public void handsAreDealtAndScoredOnTheirSeatsAtTheEnd() throws Exception {
		final CasinoStage st = join(5);
		deal(3);
		// My third card shows its dealt id 2; bob's shows 52.
		assertEquals(2, st.players[0].cardHand.getCardbyPos(2).getId());
		assertEquals(52, st.players[1].cardHand.getCardbyPos(2).getId());
		// touching my first card turns it down; my score still counts it
		onRenderThread(() -> ((ClickListener) st.players[0].cardHand.getCardbyPos(0).getListeners().get(0)).clicked(null, 0, 0));
		onRenderThread(() -> {}); // the flip it posted
		assertEquals(52, st.players[0].cardHand.getCardbyPos(0).getId());
		// Each finish message gives a name, a count of 3, then the ids; mine are 0, 1 and 2.
		recv(CMDClient.CMD_ALLCARD_FINISH, "me", 3, (byte) 0, (byte) 1, (byte) 2);
		recv(CMDClient.CMD_ALLCARD_FINISH, "bob", 3, (byte) 4, (byte) 17, (byte) 30);
		assertEquals("Liêng", st.players[0].lbl_sodiem.getText().toString());
		assertEquals("Sáp", st.players[1].lbl_sodiem.getText().toString());
		// Bob's real cards replace the 52s on his seat.
		assertEquals(30, st.players[1].cardHand.getCardbyPos(2).getId());
		// the winners, each with a three-card hand: bob's Sáp first, then my Liêng
		recv(CMDClient.CMD_INFO_WINPLAYER, (byte) 2, "bob", 300L, (byte) 0, (byte) 0, (byte) 3, (byte) 4, (byte) 17,
				(byte) 30, "me", 100L, (byte) 0, (byte) 0, (byte) 3, (byte) 0, (byte) 1, (byte) 2);
		// infoWinTo keeps the message order, so index 1 is me, with rank 2.
		assertEquals("me", BaseInfo.gI().infoWinTo.get(1).name);
		assertEquals(2, BaseInfo.gI().infoWinTo.get(1).rank);
	}

	@Test
	public void tinhDiemRanksSapLiengAnhThenPoints() {
		// Card type 0 is set before scoring because the labels are checked against that type's
		// ids.
		Card.setCardType(0);
		// By id mod 13: 0,13,26 share one value (Sáp); 11,12,13 gives 11,12,0, a run (Liêng);
		// 12,13,1 gives 12,0,1, which wraps and only scores points.
		int[][] hands = { { 0, 13, 26 }, { 11, 12, 13 }, { 12, 13, 1 }, { 10, 23, 12 }, { 2, 6, 8 }, { 9, 10, 12 } };
		String[] want = { "Sáp", "Liêng", "3 điểm", "Ảnh", "9 điểm", "0 điểm" };
		for (int i = 0; i < hands.length; i++)
			assertEquals(want[i], LiengStage5.tinhDiem(hands[i]));
	}
}
