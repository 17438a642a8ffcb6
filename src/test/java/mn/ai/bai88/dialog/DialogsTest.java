/*
 * Drives the game's dialogs through the shared MainScreen from TestScreen.get(): help tabs, the
 * mailbox's event tab, joining a table by number, close buttons, help panels, notice tabs, the
 * sound setting, missions and the top-up screens. Server data arrives through recv, and what the
 * client sends back is read with TestScreen.sent(), called once beforehand to drain older
 * commands. Touches go through WidgetsTest.click, while hit asks the stage which actor a real
 * touch would reach, proving nothing covers it. Dialogs animate open and shut, so tests sleep 700
 * ms after showing or hiding one, and FRAME posted to the render thread waits for queued UI work.
 */
package mn.ai.bai88.dialog;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.WidgetsTest;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.object.InProfile;
import mn.ai.bai88.object.Notify;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

public class DialogsTest extends GdxTest {

	/**
	 * Posting this empty task and waiting for it lets everything queued on the render thread
	 * before it run first.
	 */
	static final Runnable FRAME = new Runnable() {
		@Override
		public void run() {
		}
	};

	/** the first actor of this type under g */
	static <T extends Actor> T find(Group g, Class<T> type) {
		// A subgroup is searched before the siblings after it, so the result is the first match in
		// depth-first order, or null if there is none.
		for (Actor a : g.getChildren()) {
			if (type.isInstance(a))
				return type.cast(a);
			if (a instanceof Group && find((Group) a, type) != null)
				return find((Group) a, type);
		}
		return null;
	}

	/** a field the group keeps to itself */
	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the runtime class of o, not its superclasses, so the
		// field must be declared there.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** the card rates, SMS and exchange rates and limits, sent after login */
	static void rates() throws Exception {
		recv(CMDClient.CMD_RATE_SCRATCH_CARD, 7, 10000, 12000, 20000, 24000, 50000, 60000, 100000, 125000, 200000,
				250000, 300000, 380000, 500000, 650000, 4000, 6000, 10, 12, 5, 150000);
	}

	/** the top-up configuration with these operators (name, card type) and nothing else */
	static void paymentConfig(String... cards) throws Exception {
		// Layout: nine booleans, a byte with the number of operators, the name and type pairs,
		// then an address, a key and three bytes; with three operators cards has 6 entries, args
		// 21, the count byte is 3, pairs fill 10 to 15 and the rest 16 to 20.
		Object[] args = new Object[9 + 1 + cards.length + 5];
		for (int i = 0; i < 9; i++)
			args[i] = true;
		args[9] = (byte) (cards.length / 2);
		System.arraycopy(cards, 0, args, 10, cards.length);
		Object[] rest = { "http://127.0.0.1/bank", "KEY1", (byte) 0, (byte) 0, (byte) 0 };
		System.arraycopy(rest, 0, args, 10 + cards.length, rest.length);
		recv(CMDClient.CMD_PAYMENT_CONFIG, args);
	}

	/** the actor a touch at a's centre reaches */
	static Actor hit(Actor a) {
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		// With touchable true the stage returns the topmost actor that takes touches at that
		// point, so an actor lying over a shows up here instead of a.
		return a.getStage().hit(p.x, p.y, true);
	}

	/** a dialog's close button, which its group keeps in the field btnClose */
	static Actor btnClose(BaseDialog d) throws Exception {
		// Like field, this only finds btnClose if the group's own runtime class declares it.
		Field f = d.groupDialog.getClass().getDeclaredField("btnClose");
		f.setAccessible(true);
		return (Actor) f.get(d.groupDialog);
	}

	@Test
	public void helpTabsTakeTheClickAndSwitchTheRules() throws Exception {
		MainScreen s = TestScreen.get();
		s.dialogHuongDan.onShow();
		Thread.sleep(700); // the dialog pops in
		// Lets the dialog's queued setup finish before its children are read.
		onRenderThread(FRAME);
		Table tabs = null;
		Label content = null;
		// The tab strip is the ScrollPane holding a Table; the other ScrollPane holds the Label
		// with the rules.
		for (Actor a : s.dialogHuongDan.groupDialog.getChildren()) {
			if (a instanceof ScrollPane && ((ScrollPane) a).getActor() instanceof Table)
				tabs = (Table) ((ScrollPane) a).getActor();
			else if (a instanceof ScrollPane)
				content = (Label) ((ScrollPane) a).getActor();
		}
		// the headless backend draws no dialog, so nothing lays the strip out
		((ScrollPane) tabs.getParent()).validate();
		tabs.validate();
		Actor tienLen = tabs.getChildren().get(1);
		// The tab itself or one of its children must take the touch, so nothing covers it.
		Actor touched = hit(tienLen);
		assertTrue(touched == tienLen || touched.isDescendantOf(tienLen));
		String before = content.getText().toString();
		// Clicking the tab must change the rules shown.
		WidgetsTest.click(tienLen);
		assertNotEquals(before, content.getText().toString());
		// the terms tab, selected when the dialog opened, shows its own image again
		Image terms = (Image) ((Group) tabs.getChildren().first()).getChildren().first();
		assertSame(ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot"),
				((TextureRegionDrawable) terms.getDrawable()).getRegion());

		// The close button is the group's last child.
		Actor close = s.dialogHuongDan.groupDialog.getChildren().peek();
		assertSame(close, hit(close));
		WidgetsTest.click(close);
		Thread.sleep(700); // it pops out
		assertFalse(s.dialogHuongDan.isShowing);
	}

	@Test
	public void mailboxShowsTheEventTabWhenTheLoginSaysSo() throws Exception {
		MainScreen s = TestScreen.get();
		// The second byte of the login frame turns the event tab on; the same frame with 0 at the
		// end of this test turns it off.
		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 1);
		recv(CMDClient.CMD_LIST_EVENT, 1, 5, "Sự kiện", "Nạp thẻ nhận quà");
		s.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
		Thread.sleep(700); // it pops in
		MyButton eventTab = null;
		// Buttons without a label are skipped before their text is read.
		for (Actor a : s.dialogHomThu.groupDialog.getChildren())
			if (a instanceof MyButton && ((MyButton) a).label != null && ((MyButton) a).getText().equals("EVENT"))
				eventTab = (MyButton) a;
		assertTrue(eventTab.isVisible());
		WidgetsTest.click(eventTab);
		// The list is the last child; the first child of its first row is the entry clicked.
		ScrollPane list = (ScrollPane) s.dialogHomThu.groupDialog.getChildren().peek();
		Actor row = ((Group) ((Table) list.getActor()).getChildren().get(0)).getChildren().get(0);
		WidgetsTest.click(row);
		onRenderThread(FRAME);
		assertTrue(s.dialogDocEvent.isShowing);
		// closing the event runs the mailbox's action: the mailbox opens again on its events
		s.dialogHomThu.onHide();
		// The mailbox is hidden first, so that showing again after closing the event can be
		// observed.
		Thread.sleep(700); // it pops out
		WidgetsTest.click(btnClose(s.dialogDocEvent));
		onRenderThread(FRAME);
		assertTrue(s.dialogHomThu.isShowing);

		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 0);
		s.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
		// The tab's visibility is set by onShow, so no wait for the pop-in is needed.
		assertFalse(eventTab.isVisible());
	}

	@Test
	public void tableJoinedByNumberIsTheOneTyped() throws Exception {
		MainScreen s = TestScreen.get();
		recv(CMDClient.CMD_ID_GAME, (byte) 1);
		s.dialogToiban.onShow();
		Thread.sleep(700); // it pops in
		MyTextField number = null;
		MyButton ok = null;
		for (Actor a : s.dialogToiban.groupDialog.getChildren()) {
			if (a instanceof MyTextField)
				number = (MyTextField) a;
			else if (a instanceof MyButton && ((MyButton) a).label != null && ((MyButton) a).getText().equals("Tới bàn"))
				ok = (MyButton) a;
		}
		TestScreen.sent();
		// With the number field empty, the click shows a notice and sends nothing.
		WidgetsTest.click(ok);
		onRenderThread(FRAME);
		assertTrue(s.dialogThongBao.isShowing);
		assertTrue(TestScreen.sent().isEmpty());

		// With a number typed, the click sends CMD_VIEW first.
		number.setText("15");
		WidgetsTest.click(ok);
		assertEquals(CMDClient.CMD_VIEW, (byte) TestScreen.sent().get(0));
		recv(CMDClient.CMD_VIEW, (byte) 1, (byte) 0, "bob", (byte) 1, 20, false, "bob", "bob", "", 0, (byte) 0, 0L,
				false, 0L);
		String header = null;
		for (Actor a : s.curentCasino.getActors())
			if (a instanceof Label && ((Label) a).getText().toString().contains("Bàn:"))
				header = ((Label) a).getText().toString();
		// The header must end with the number typed, and the reply to CMD_VIEW makes the client
		// send CMD_JOIN_TABLE next.
		assertTrue(header, header.endsWith("Bàn: 15"));
		assertEquals(CMDClient.CMD_JOIN_TABLE, (byte) TestScreen.sent().get(0));
	}

	@Test
	public void avatarAndInviteDialogsShowTheirCloseButton() throws Exception {
		MainScreen s = TestScreen.get();
		// The invite dialog needs a list to show, here an empty one; the avatar dialog shows with
		// none.
		for (BaseDialog d : new BaseDialog[] { s.dialogAvatar, s.dialogMoiBan }) {
			if (d == s.dialogMoiBan)
				s.dialogMoiBan.onShow(new ArrayList<InProfile>());
			else
				d.onShow();
			Thread.sleep(700); // it pops in
			onRenderThread(FRAME);
			Actor close = btnClose(d);
			// The close button must lie inside the dialog and take a touch at its centre.
			assertTrue(close.isDescendantOf(d));
			assertSame(close, hit(close));
			WidgetsTest.click(close);
			Thread.sleep(700); // it pops out
			assertFalse(d.isShowing);
		}
	}

	/**
	 * Filled on the render thread and read after onRenderThread returns.
	 */
	boolean[] shown;

	@Test
	public void helpPanelShownWhileItsHideIsPendingStaysShown() throws Exception {
		TestScreen.get();
		onRenderThread(new Runnable() {
			@Override
			public void run() {
				// each constructor queues a half-second hide that has not run yet
				GroupHelpMB mb = new GroupHelpMB();
				GroupHelpLieng lieng = new GroupHelpLieng();
				mb.onShow();
				lieng.onShow();
				// Three steps of 0.3 seconds, 0.9 in all, carry both panels past the queued
				// half-second hide, yet both must still be shown and visible.
				for (int i = 0; i < 3; i++) {
					mb.act(0.3f);
					lieng.act(0.3f);
				}
				shown = new boolean[] { mb.isShow(), mb.isVisible(), lieng.isShow(), lieng.isVisible() };
			}
		});
		assertArrayEquals(new boolean[] { true, true, true, true }, shown);
	}

	@Test
	public void noticeTabsTakeOneCellEach() throws Exception {
		final MainScreen s = TestScreen.get();
		final Vector<Notify> notices = new Vector<Notify>();
		for (String title : new String[] { "Khuyến mãi", "Sự kiện", "Bảo trì" }) {
			Notify n = new Notify();
			n.title = title;
			n.content = title;
			notices.add(n);
		}
		onRenderThread(new Runnable() {
			@Override
			public void run() {
				// Tabs are built on the render thread, since they add actors to the dialog.
				s.dialogNofify.createTabNoti(notices);
			}
		});
		Table tabs = null;
		for (Actor a : s.dialogNofify.groupDialog.getChildren())
			if (a instanceof ScrollPane && ((ScrollPane) a).getActor() instanceof Table)
				tabs = (Table) ((ScrollPane) a).getActor();
		// One cell for each of the three notices.
		assertEquals(3, tabs.getCells().size);
	}

	@Test
	public void soundTurnedOffStaysOffWhenTheSettingsAreBuilt() throws Exception {
		final MainScreen s = TestScreen.get();
		// The same preferences that putAmthanh writes, so the finally block can remove its key.
		Preferences prefs = Gdx.app.getPreferences("com.game.ibai88");
		try {
			TestScreen.game().myPref.putAmthanh(false);
			onRenderThread(new Runnable() {
				@Override
				public void run() {
					// Building the settings group must read the stored value and leave isAmThanh
					// false.
					new GroupSetting(TestScreen.game(), s.dialogSetting);
				}
			});
			assertFalse(BaseInfo.gI().isAmThanh);
		} finally {
			// Removing the key and resetting the flag keeps sound on for later tests even if the
			// assertion fails.
			prefs.remove("amthanh");
			prefs.flush();
			BaseInfo.gI().isAmThanh = true;
		}
	}

	@Test
	public void missionWithAWrappedDescriptionKeepsItInItsRow() throws Exception {
		MainScreen s = TestScreen.get();
		// A description long enough to wrap onto more lines than the row's usual height holds.
		recv(CMDClient.CMD_MISSION_INFO, 1, 1, "Chơi 5 ván",
				"Chơi đủ 5 ván Tiến lên trong ngày hôm nay để nhận thưởng lớn từ hệ thống", 1, 1000L, 500L, false);
		Group row = (Group) ((GroupNhiemVu) s.dialogNhiemVu.groupDialog).tableHangNgay.getChildren().first();
		// The row must grow past 66, and every child must keep its y at 0 or above, so none hangs
		// into the next row.
		assertTrue(row.getHeight() > 66);
		// nothing of the row hangs below it, over the next one
		for (Actor a : row.getChildren())
			assertTrue(a.getY() >= 0);
	}

	@Test
	public void cardTopUpSendsTheOperatorShownFromTheLatestList() throws Exception {
		MainScreen s = TestScreen.get();
		GroupNapTien2 g = (GroupNapTien2) s.dialogNapTien2.groupDialog;
		paymentConfig("Viettel", "VTT", "Mobifone", "VMS", "Vinaphone", "VNP");
		@SuppressWarnings("unchecked")
		SelectBox<String> operators = find(g, SelectBox.class);
		// Picks the second operator of the first list.
		operators.setSelectedIndex(1);
		// a later login brings other operators
		paymentConfig("Gate", "GATE", "Vcoin", "VCOIN");
		// The same index in the new list; the field must follow what the box shows, not the old
		// list.
		operators.setSelectedIndex(1);
		// Both sides are compared trimmed.
		String shown = operators.getSelected().trim();
		assertEquals(shown, ((String) field(g, "telcoName")).trim());
		// The card type sent is the one paired with the name shown.
		assertEquals(shown.equals("Gate") ? "GATE" : "VCOIN", field(g, "cardType"));
		// the same list again: the shown choice and the one sent start again at the first
		paymentConfig("Gate", "GATE", "Vcoin", "VCOIN");
		assertEquals(operators.getSelected(), field(g, "telcoName"));
	}

	@Test
	public void topUpShownAgainKeepsOneOfEachCardWidget() throws Exception {
		final MainScreen s = TestScreen.get();
		rates();
		final GroupNapTien2 g2 = (GroupNapTien2) s.dialogNapTien2.groupDialog;
		final GroupNapTien[] g1 = new GroupNapTien[1];
		// Builds an old-style DialogNapTien the first time only, then opens both top-up groups on
		// their card tab.
		Runnable show = new Runnable() {
			@Override
			public void run() {
				if (g1[0] == null)
					g1[0] = (GroupNapTien) new DialogNapTien(new Window.WindowStyle(
							ResourceManager.shared().fonttahoma18, Color.WHITE, null), TestScreen.game()).groupDialog;
				g2.onShow(GroupNapTien2.TAB_THE_CAO);
				g1[0].onShow(GroupNapTien.TAB_THE_CAO);
			}
		};
		onRenderThread(show);
		// Listener count of the card code field and child counts of the parents of the code field
		// and the Viettel button, taken after the first show.
		int[] before = { g2.txtMaThe.getListeners().size, g2.txtMaThe.getParent().getChildren().size,
				g2.btn_viettel.getParent().getChildren().size, g1[0].txtMaThe.getListeners().size,
				g1[0].txtMaThe.getParent().getChildren().size };
		// A second show must leave all five counts as they were.
		onRenderThread(show);
		// one tap on the card code opens the keyboard once, and no label or button is doubled
		assertArrayEquals(before, new int[] { g2.txtMaThe.getListeners().size, g2.txtMaThe.getParent().getChildren().size,
				g2.btn_viettel.getParent().getChildren().size, g1[0].txtMaThe.getListeners().size,
				g1[0].txtMaThe.getParent().getChildren().size });
	}

	@Test
	public void inAppTabOffersItsFixedPacksBeforeTheStoreAnswers() throws Exception {
		MainScreen s = TestScreen.get();
		rates();
		// Opens the top-up dialog straight on the in-app tab.
		s.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
		Thread.sleep(700); // it pops in
		GroupInapp inApp = ((GroupNapTien2) s.dialogNapTien2.groupDialog).groupInapp;
		assertTrue(inApp.isVisible());
		// At least one pack must be on offer without any answer from a store.
		InAppItems pack = find(inApp, InAppItems.class);
		assertNotNull(pack);
		WidgetsTest.click(pack);
		onRenderThread(FRAME);
		// the desktop's stand-in billing answers unpaid
		boolean told = false;
		// The notice must carry the unpaid message as one of its labels.
		for (Actor a : s.dialogThongBao.groupDialog.getChildren())
			told |= a instanceof Label && ((Label) a).getText().toString().equals("Thanh toán không thành công.");
		assertTrue(told);
		// Hides the three dialogs so the shared screen starts the next test with them closed.
		s.dialogThongBao.onHide();
		s.dialogInAppPurchase.onHide();
		s.dialogNapTien2.onHide();
		Thread.sleep(700); // they pop out
	}
}
