/*
 * Checks the Mau Binh table on game 3. A 13-card deal is split into rows of 3, 5 and 5 on each
 * seat, and the done button sends CMD_FINAL_MAUBINH. A compared row is shown face up on its player
 * with the other rows dimmed until the next deal, and a foul is written on the player's label.
 */
package mn.ai.bai88.stagegame.casino;

import static mn.ai.bai88.TestScreen.recv;
import static mn.ai.bai88.stagegame.casino.XamStageTest.*;
import static org.junit.Assert.*;

import org.junit.Test;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.statics.CMDClient;

public class MauBinhStageTest extends GdxTest {

	@Test
	public void dealtHandIsArrangedAndSent() throws Exception {
		final MauBinhStage st = (MauBinhStage) join(3);
		deal(13);
		// Row 0 gets 3 cards and row 2 gets 5, on my seat and on bob's.
		assertEquals(3, st.players[0].cardMauBinh[0].getSize());
		assertEquals(5, st.players[0].cardMauBinh[2].getSize());
		assertEquals(5, st.players[1].cardMauBinh[2].getSize());
		assertTrue(st.btn_xong.isVisible());
		TestScreen.sent();
		// The done button's handler runs on the render thread; it sends the final arrangement and
		// hides itself.
		onRenderThread(() -> st.btn_xong.precessClicked());
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_FINAL_MAUBINH));
		assertFalse(st.btn_xong.isVisible());
	}

	@Test
	public void comparedChiIsTurnedUpAndTheRestDimmed() throws Exception {
		ABSUser bob = join(3).players[1];
		deal(13);
		// Bob's row 2 gets the five ids 30 to 34 and is lit (isAllMo false), while row 0 is
		// dimmed.
		recv(CMDClient.CMD_CALMB_RANKS, (byte) 1, (byte) 1, "bob", (byte) 4, 100L, (byte) 5, (byte) 30, (byte) 31,
				(byte) 32, (byte) 33, (byte) 34);
		assertArrayEquals(new int[] { 30, 31, 32, 33, 34 }, bob.cardMauBinh[2].getArrayCardAllTrue());
		assertFalse(bob.cardMauBinh[2].isAllMo);
		assertTrue(bob.cardMauBinh[0].isAllMo);
		// The hand-type sprite is shown on bob's seat for the compared row.
		assertTrue(bob.sp_typeCard.isVisible());

		// the next hand starts with every row lit
		deal(13);
		assertFalse(bob.cardMauBinh[0].isAllMo);
	}

	@Test
	public void foulIsShownOnThePlayer() throws Exception {
		ABSUser bob = join(3).players[1];
		deal(13);
		// With first byte 5 the short message carries only the name and an amount, and "Binh lủng"
		// appears on bob.
		recv(CMDClient.CMD_CALMB_RANKS, (byte) 5, (byte) 1, "bob", 200L);
		assertTrue(bob.lbl_sodiem.isVisible());
		assertEquals("Binh lủng", bob.lbl_sodiem.getText().toString());
	}
}
