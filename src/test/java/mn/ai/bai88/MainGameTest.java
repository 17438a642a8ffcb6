/*
 * Drives one client session through login, the menu, a game's room list, a log-out and a second
 * login made from the form. The test checks each step by the stage shown and the command sent,
 * with recv standing in for the server's replies. It also checks where the password is kept after
 * the form login. field reads the login stage's private widgets so the test can fill and press
 * them.
 */
package mn.ai.bai88;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import mn.ai.bai88.actor.WidgetsTest;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

public class MainGameTest extends GdxTest {

	@Test
	public void startsOnLoginThenLogsInListsAGamesTablesAndLogsInAgain() throws Exception {
		MainScreen screen = TestScreen.get();
		assertSame(screen, TestScreen.game().getScreen());
		assertSame(screen.login, screen.currenStage);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_GETPHONECSKH));

		TestScreen.game().ui.onLogin("tester", "secret", (byte) 0, "");
		// A failed match here means the login call sent some command other than CMD_LOGIN.
		assertEquals(CMDClient.CMD_LOGIN, (byte) TestScreen.sent().get(0));
		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 1);
		assertSame(screen.menu, screen.currenStage);

		// the game's rooms: the client joins the room type the server names
		recv(CMDClient.CMD_JOIN_GAME, (byte) 1, (byte) 1, "Phòng 1", (byte) 1, 100L, 1000L, (short) 2, (byte) 0, 1);
		assertEquals(CMDClient.CMD_JOIN_ROOM, (byte) TestScreen.sent().get(0));
		recv(CMDClient.CMD_LIST_TABLE, 1, false, (short) 7, (byte) 0, (byte) 1, (byte) 0, 100L, 1000L, 100000L, (byte) 4,
				1, 0, (short) 0);
		assertSame(screen.room, screen.currenStage);
		assertEquals(7, TestScreen.game().listTable.get(0).id);

		// a log-out closes the connection; the next login, from the form, connects again
		recv(CMDClient.CMD_LOGOUT, true);
		assertSame(screen.login, screen.currenStage);
		// The form's widgets are changed on the render thread, and the test waits there until the
		// click has run before it looks at what was sent.
		GdxTest.onRenderThread(() -> {
			screen.login.toLogin();
			((MyTextField) field(screen.login, "txtUsername")).setText("tester");
			((MyTextField) field(screen.login, "txtPassword")).setText("secret");
			WidgetsTest.click((Actor) field(screen.login, "btnLogin2"));
		});
		assertEquals(CMDClient.CMD_LOGIN, (byte) TestScreen.sent().get(0));
		// the form keeps the password for this run; the preference file gets none
		assertEquals("secret", TestScreen.game().myPref.getPassword());
		assertFalse(Gdx.app.getPreferences("com.game.ibai88").contains("password"));
		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 1);
		assertSame(screen.menu, screen.currenStage);
	}

	/**
	 * Looks only at fields declared by the object's own class, not inherited ones; a missing field
	 * fails the test with an AssertionError.
	 */
	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
