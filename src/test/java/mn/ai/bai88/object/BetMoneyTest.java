/*
 * Feeds one bet-level message to the client through TestScreen.recv and checks which levels
 * ListBetMoney.getBet returns for a kind and an amount of money held, and that ConvertToMd5.md5
 * gives lower-case hex.
 */
package mn.ai.bai88.object;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.statics.CMDClient;

public class BetMoneyTest extends GdxTest {

	@Test
	public void serverBetLevelsArePickedByTheMoneyHeld() throws Exception {
		// Brings up the test screen before any message is received.
		TestScreen.get();
		// tiers are sent out of order; Gold (1) gets one tier only
		recv(CMDClient.CMD_LIST_BET_MONEY, 3, 0, 100000L, "1000;2000", 0, 1000L, "100,200,500", 1, 500L, "5");
		// Kind 0 has bounds 1000 and 100000; 999 is under 1000, so the levels listed with that
		// bound come back.
		assertEquals(Arrays.asList(100L, 200L, 500L), ListBetMoney.gI().getBet(0, 999));
		// Exactly 1000 reaches the first bound, so the next tier's levels come back, here written
		// with ';' between them.
		assertEquals(Arrays.asList(1000L, 2000L), ListBetMoney.gI().getBet(0, 1000));
		// Money far past the highest bound keeps the last tier.
		assertEquals(Arrays.asList(1000L, 2000L), ListBetMoney.gI().getBet(0, 500000));
		assertEquals(Arrays.asList(5L), ListBetMoney.gI().getBet(1, 499));
		// past a single tier come the default levels
		assertEquals(10, ListBetMoney.gI().getBet(1, 500).size());
	}

	@Test
	public void md5IsLowerCaseHex() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", ConvertToMd5.md5(""));
		// The input is one non-ASCII letter, so the digest also depends on how the string is
		// turned into bytes.
		assertEquals("58c473f84477cc227d89b3942fd55ecb", ConvertToMd5.md5("Đ"));
	}
}
