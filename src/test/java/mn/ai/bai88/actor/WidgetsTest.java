/*
 * Tests the game's widgets on the headless backend: button and radio clicks, the chat bubble, card
 * faces, a hand's dimmed cards, the game button label, the countdown circle, level arithmetic,
 * seat placement, the progress circle's polygon, the on-screen keyboard, the item menu and
 * downloaded images. Tests that need stage or resources build the shared MainScreen through
 * TestScreen.get(), so they all work on one game and its statics; those that change a static put
 * it back. Work that touches the stage is passed to onRenderThread, and an empty call there serves
 * to wait for a frame.
 */
package mn.ai.bai88.actor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.*;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.*;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sun.net.httpserver.HttpServer;

import mn.ai.bai88.*;
import mn.ai.bai88.base.*;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.items.ItemInfo;
import mn.ai.bai88.object.ProgressCircle;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;
import mn.ai.bai88.statics.Res;

public class WidgetsTest extends GdxTest {

	/**
	 * A blank w by h region, enough for widgets that size themselves from their image.
	 */
	static TextureRegion region(int w, int h) {
		return new TextureRegion(new Texture(new Pixmap(w, h, Pixmap.Format.RGBA8888)));
	}

	/** a touch at a's centre, which stays inside an actor that shrinks while pressed */
	public static void click(Actor a) {
		// Events are fired straight at a, so no stage hit test decides who gets them and layout or
		// covering actors cannot interfere; touch focus is turned off, so the stage is not asked
		// to keep a focus.
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		for (InputEvent.Type t : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent e = new InputEvent();
			e.setType(t);
			e.setStageX(p.x);
			e.setStageY(p.y);
			e.setTouchFocus(false);
			a.fire(e);
		}
	}

	/**
	 * JUnit makes a new instance for each test, so this counter starts at 0 every time.
	 */
	int clicks;

	@Test
	public void disabledButtonIgnoresClicks() {
		MyButton b = new MyButton(region(30, 20)) {
			@Override
			public void precessClicked() {
				clicks++;
			}
		};
		click(b);
		b.setDisabled(true);
		click(b);
		b.setDisabled(false, true);
		click(b);
		// First click counts, the disabled one is dropped, the re-enabled one counts: 1 + 0 + 1 =
		// 2.
		assertEquals(2, clicks);
	}

	@Test
	public void radioButtonStaysClickableWhenOn() {
		RadioButton r = new RadioButton(region(10, 10)) {
			@Override
			public void precessClicked() {
				clicks++;
			}
		};
		// Even after setDisabled(true) the click must reach precessClicked.
		r.setDisabled(true);
		click(r);
		assertEquals(1, clicks);
	}

	@Test
	public void chatBubbleShowsOverTheSenderAndFades() throws Exception {
		final MainScreen s = TestScreen.get();
		// The test expects the bubble of seat 0 to take this message.
		s.tlmnStage.onMsgChat("x", "hi");
		final GroupChat g = s.tlmnStage.players[0].groupChat;
		// An empty frame lets the UI work the message posted run before visibility is checked.
		onRenderThread(() -> {
		});
		assertTrue(g.isVisible());
		// Three steps of 4 seconds, 12 in all, are enough for the bubble to fade and hide itself.
		onRenderThread(() -> {
			for (int i = 0; i < 3; i++)
				g.act(4);
		});
		assertFalse(g.isVisible());
	}

	@Test
	public void cardDrawsItsFaceForTheCardType() throws Exception {
		TestScreen.get();
		TextureRegion[] q = ResourceManager.shared().card;
		final Object[] got = new Object[2];
		// Records the region and the batch's red tint instead of drawing, so the face and the
		// dimming can be checked.
		SpriteBatch b = new SpriteBatch() {
			@Override
			public void draw(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx,
					float sy, float rot) {
				got[0] = r;
				got[1] = getColor().r;
			}
		};
		// cardPaint is static and shared with the running screen, so it is put back after the
		// cases.
		int[] saved = Card.cardPaint;
		Card c = new Card();
		// Each case is card type, card id, index in q of the face expected; for example type 1
		// with id 13 must draw q[15], type 0 with id 53 must draw q[52].
		int[][] cases = { { 1, 11, 0 }, { 1, 12, 1 }, { 1, 13, 15 }, { 0, 11, 11 }, { 0, 53, 52 } };
		for (int[] k : cases) {
			Card.setCardType(k[0]);
			c.setId(k[1]);
			c.draw(b, 1);
			assertSame(q[k[2]], got[0]);
		}
		Card.cardPaint = saved;
		// A dimmed card draws with its red tint halved, so the recorded value is 0.5.
		c.setMo(true);
		c.draw(b, 1);
		assertEquals(0.5f, got[1]);
	}

	@Test
	public void handTakesItsDimFlagsWithItsCards() throws Exception {
		TestScreen.get();
		ArrayCard a = new ArrayCard(1, 550, false, 13, false, false, TestScreen.game());
		a.setArrCard(new int[] { 1, 2, 3 });
		a.setCardMo(new int[] { 1 });
		// the new hand reuses the slots: only its own dimmed card shows dimmed
		a.setArrCard(new int[] { 4, 5 }, new int[] { 5 });
		assertFalse(a.getCardbyID(4).isMo());
		assertTrue(a.getCardbyID(5).isMo());
	}

	@Test
	public void gameButtonShowsItsText() throws Exception {
		TestScreen.get();
		MyGameButton b = new MyGameButton(region(60, 60), region(20, 20)) {
			@Override
			public void precessClicked() {
			}
		};
		b.setText("Tiến lên");
		assertEquals("Tiến lên", b.getText());
		boolean shown = false;
		// getText alone does not prove the text is on screen, so the button's children are
		// searched for a Label carrying it.
		for (Actor a : b.getChildren())
			shown |= a instanceof Label && ((Label) a).getText().toString().equals("Tiến lên");
		assertTrue(shown);
	}

	@Test
	public void circleOnlyTimerCountsDown() {
		GroupTimer2 t = new GroupTimer2(region(40, 40));
		t.setRun(10);
		// 9.5 of the 10 seconds have passed, so the timer still shows; one more second takes it to
		// 10.5 and it hides.
		t.act(9.5f);
		assertTrue(t.isVisible());
		t.act(1);
		assertFalse(t.isVisible());
	}

	@Test
	public void levelRisesAtEachThirtyExpAbove80() {
		// exp lives in the BaseInfo singleton shared by all tests, so it is saved here and
		// restored at the end.
		long saved = BaseInfo.gI().mainInfo.exp;
		BaseInfo.gI().mainInfo.exp = 109;
		assertEquals(6, BaseInfo.gI().getLevel());
		// the bar starts again at 110, and so does the next level
		BaseInfo.gI().mainInfo.exp = 110;
		// At 110 the bar for the new level is at its start, 0, and the level is one above the 6 of
		// 109.
		assertEquals(0, BaseInfo.gI().getCurrentLevelBar());
		assertEquals(7, BaseInfo.gI().getLevel());
		BaseInfo.gI().mainInfo.exp = saved;
	}

	@Test
	public void shortSeatStandsAtItsPlace() throws Exception {
		final MainScreen s = TestScreen.get();
		// A seat placed by index takes the position its stage holds for that index; the delta of 0
		// asks for an exact match.
		ABSUser seat = new ABSUser(s.tlmnStage, 1);
		assertEquals(s.tlmnStage.positionPlayer[1].x, seat.getX(), 0);
		assertEquals(s.tlmnStage.positionPlayer[1].y, seat.getY(), 0);
	}

	@Test
	public void circleSweepsThePercentageWithinItsImage() {
		final PolygonRegion[] got = new PolygonRegion[1];
		PolygonSpriteBatch pb = new PolygonSpriteBatch() {
			@Override
			public void draw(PolygonRegion r, float x, float y, float ox, float oy, float w, float h, float sx,
					float sy, float rot) {
				got[0] = r;
			}
		};
		// A 40 by 20 image, whose full area is 800.
		ProgressCircle pc = new ProgressCircle(region(40, 20), pb);
		SpriteBatch sb = new SpriteBatch();
		sb.begin();
		pc.draw(sb, 1);
		// Before any percentage is set, draw hands pb no polygon.
		assertNull(got[0]);
		// 45 degrees from twelve o'clock meet the top edge 10 right of centre
		float[] want = { 12.5f, 50, 100, 800, 150, 800 };
		for (int i = 0; i < want.length; i += 2) {
			pc.setPercentage(want[i]);
			pc.draw(sb, 1);
			float[] v = got[0].getVertices();
			short[] t = got[0].getTriangles();
			float area = 0;
			// Vertices are stored as x, y pairs, so each triangle index is doubled; half the
			// absolute cross product of two edges gives that triangle's area.
			for (int j = 0; j < t.length; j += 3) {
				int a = 2 * t[j], b = 2 * t[j + 1], c = 2 * t[j + 2];
				area += Math.abs((v[b] - v[a]) * (v[c + 1] - v[a + 1]) - (v[c] - v[a]) * (v[b + 1] - v[a + 1])) / 2;
			}
			assertEquals(want[i + 1], area, 0.01f);
			// Every vertex must lie inside the 40 by 20 image.
			for (int j = 0; j < v.length; j += 2)
				assertTrue(v[j] >= 0 && v[j] <= 40 && v[j + 1] >= 0 && v[j + 1] <= 20);
		}
	}

	@Test
	public void keyboardTypesThroughTheFilterAndEnterCallsTheListener() throws Exception {
		final MainScreen s = TestScreen.get();
		final MyTextField f = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		// Only digits pass the filter.
		f.setTextFieldFilter((MyTextField.TextFieldFilter) (tf, ch) -> Character.isDigit(ch));
		final boolean[] done = { false };
		// The keyboard adds and changes actors, so all of it runs on the render thread.
		onRenderThread(() -> {
			s.keyboard.onAddKeyBoard();
			s.keyboard.onSetTextField(f, false, "");
			s.keyboard.onShow("Send", false, null, () -> done[0] = Res.onClickDone);
			// Typing a, 1, b, 2 leaves "12" after the filter; Send runs the callback, which
			// records Res.onClickDone.
			for (String k : new String[] { "a", "1", "b", "2", "Send" })
				for (Actor a : s.keyboard.getChildren())
					if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(k))
						click(a);
		});
		assertEquals("12", f.getText());
		assertTrue(done[0]);
		// Send also hides the keyboard.
		assertFalse(s.keyboard.isShow());
	}

	@Test
	public void itemMenuSendsTheThrow() throws Exception {
		final MainScreen s = TestScreen.get();
		ItemInfo item = new ItemInfo();
		item.id = 2;
		// The menu needs an item in the game's list before it offers a throw.
		TestScreen.game().listItems.add(item);
		final InfoDaocuUser menu = s.tlmnStage.players[1].infoDaocuUser;
		// Drains what earlier tests sent, so the next call returns only this click's commands.
		TestScreen.sent();
		onRenderThread(() -> {
			menu.onShow(true);
			// Each button of the menu is clicked; the test expects one of them to send
			// CMD_BUY_ITEM.
			for (Actor a : menu.getChildren())
				if (a instanceof MyButton)
					click(a);
		});
		// Removed before the assertion, so other tests see the list as it was even if this one
		// fails.
		TestScreen.game().listItems.remove(item);
		assertTrue(TestScreen.sent().contains(CMDClient.CMD_BUY_ITEM));
	}

	@Test
	public void imageTakesTheDownloadAndKeepsItsOwnOnFailure() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		new PixmapIO.PNG().write(png, new Pixmap(3, 3, Pixmap.Format.RGBA8888));
		final byte[] bytes = png.toByteArray();
		// Loopback server on a free port: the path /ok returns the 3 by 3 PNG, any other path a
		// 404 with no body, as -1 tells HttpExchange.
		HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		hs.createContext("/", ex -> {
			boolean ok = ex.getRequestURI().getPath().equals("/ok");
			ex.sendResponseHeaders(ok ? 200 : 404, ok ? bytes.length : -1);
			if (ok)
				ex.getResponseBody().write(bytes);
			ex.close();
		});
		hs.start();
		String url = "http://127.0.0.1:" + hs.getAddress().getPort();
		Image bad = new Image(region(1, 1)), good = new Image(region(1, 1));
		// The starting drawables are kept so a swap can be detected by identity.
		Drawable old = bad.getDrawable(), old2 = good.getDrawable();
		new HttpImageNew().requestGift(url + "/no", bad);
		new HttpImageNew().requestAvata(null, url + "/ok", good, "x");
		// Polls up to 50 times at 100 ms, 5 seconds, running an empty frame each time so anything
		// the download posted to the render thread gets run.
		for (int i = 0; i < 50 && good.getDrawable() == old2; i++) {
			Thread.sleep(100);
			onRenderThread(() -> {
			});
		}
		hs.stop(0);
		// Width 3 comes only from the downloaded PNG, the starting image being 1 wide.
		assertEquals(3, good.getDrawable().getMinWidth(), 0);
		// The 404 leaves the image with the very drawable it started with.
		assertSame(old, bad.getDrawable());
	}
}
