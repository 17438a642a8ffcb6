package mn.ai.bai88.dialog;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import mn.ai.bai88.GdxTest;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.actor.WidgetsTest;
import mn.ai.bai88.screens.MainScreen;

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
}
