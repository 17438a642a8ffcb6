package mn.ai.bai88.dialog;

import static mn.ai.bai88.TestScreen.recv;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.WidgetsTest;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

public class DialogsTest extends GdxTest {

	static final Runnable FRAME = new Runnable() {
		@Override
		public void run() {
		}
	};

	/** the actor a touch at a's centre reaches */
	static Actor hit(Actor a) {
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		return a.getStage().hit(p.x, p.y, true);
	}

	@Test
	public void helpTabsTakeTheClickAndSwitchTheRules() throws Exception {
		MainScreen s = TestScreen.get();
		s.dialogHuongDan.onShow();
		Thread.sleep(700); // the dialog pops in
		onRenderThread(FRAME);
		Table tabs = null;
		Label content = null;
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
		Actor touched = hit(tienLen);
		assertTrue(touched == tienLen || touched.isDescendantOf(tienLen));
		String before = content.getText().toString();
		WidgetsTest.click(tienLen);
		assertNotEquals(before, content.getText().toString());

		Actor close = s.dialogHuongDan.groupDialog.getChildren().peek();
		assertSame(close, hit(close));
		WidgetsTest.click(close);
		Thread.sleep(700); // it pops out
		assertFalse(s.dialogHuongDan.isShowing);
	}

	@Test
	public void mailboxShowsTheEventTabWhenTheLoginSaysSo() throws Exception {
		MainScreen s = TestScreen.get();
		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 1);
		recv(CMDClient.CMD_LIST_EVENT, 1, 5, "Sự kiện", "Nạp thẻ nhận quà");
		s.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
		Thread.sleep(700); // it pops in
		MyButton eventTab = null;
		for (Actor a : s.dialogHomThu.groupDialog.getChildren())
			if (a instanceof MyButton && ((MyButton) a).label != null && ((MyButton) a).getText().equals("EVENT"))
				eventTab = (MyButton) a;
		assertTrue(eventTab.isVisible());
		WidgetsTest.click(eventTab);
		ScrollPane list = (ScrollPane) s.dialogHomThu.groupDialog.getChildren().peek();
		Actor row = ((Group) ((Table) list.getActor()).getChildren().get(0)).getChildren().get(0);
		WidgetsTest.click(row);
		onRenderThread(FRAME);
		assertTrue(s.dialogDocEvent.isShowing);

		recv(CMDClient.CMD_LOGIN, (byte) 1, (byte) 0);
		s.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
		assertFalse(eventTab.isVisible());
	}
}
