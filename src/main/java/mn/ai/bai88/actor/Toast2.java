/*
 * Slide-down banner with a centered, wrapping label, horizontally centered on x 480, resting at y
 * 543. showToast moves it down over 0.5 s until its top edge is at y 540, waits time - 2 seconds,
 * then calls hide, which clears the text and slides it back to y 543. Both calls post their work
 * to the render thread.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.controller.ResourceManager;

public class Toast2 extends Group {
    Label lb_thongbao;

    public Toast2() {
        setTouchable(Touchable.disabled);

        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Dien_thong_tin"));

        lb_thongbao = new Label("Lê Minh Hải", new Label.LabelStyle(ResourceManager.shared().fonttahoma18, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);

        setSize(bkg.getWidth(), bkg.getHeight());
        // Resting y of 543 is the position hide returns the banner to.
        setPosition(480 - getWidth() / 2, 543);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);
    }

    public void hide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The text is cleared before the move, so the banner slides back empty. The group
                // stays visible at its resting spot.
                lb_thongbao.setText("");
                setVisible(true);
                clearActions();
                addAction(Actions.sequence(Actions.moveTo(getX(), 543, .5f)));
            }
        });
    }

    public void showToast(final String mess, final int time) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                // Drops any slide still in progress, so the banner moves from wherever it is
                // toward the new target.
                clearActions();
                addAction(Actions.sequence(
                        Actions.moveTo(getX(), 540 - getHeight(), .5f),
                        Actions.delay(time-2),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // hide posts another runnable, so the slide back starts on a later
                                // frame rather than inside this action.
                                hide();
                            }
                        })
                ));
            }
        });
    }
}
