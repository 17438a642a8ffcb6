package mn.ai.bai88;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import mn.ai.bai88.screens.MainScreen;

public class MainGameTest extends GdxTest {

	@Test
	public void loadingScreenConnectsAndOpensLogin() throws Exception {
		MainScreen screen = TestScreen.get();
		assertSame(screen, TestScreen.game().getScreen());
		assertSame(screen.login, screen.currenStage);
	}
}
