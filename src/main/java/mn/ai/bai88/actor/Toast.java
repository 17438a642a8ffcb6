/*
 * Pop-up notice: a background image with a centered, wrapping label, horizontally centered on x
 * 480 at y 200, and not touchable. showToast posts to the render thread, sets the text, fades in
 * over 0.5 s, holds for 3 s, fades out over 0.5 s, and then hides itself.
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
import mn.ai.bai88.screens.MainScreen;

public class Toast extends Group {
    Label lb_thongbao;
    MainScreen screen;

    public Toast(MainScreen screen) {
        this.screen = screen;

        setTouchable(Touchable.disabled);

        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Dien_thong_tin"));

        // The label's text is replaced by each showToast before the group becomes visible.
        lb_thongbao = new Label("Lê Minh Hải",new Label.LabelStyle(ResourceManager.shared().fonttahoma18, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(bkg.getWidth(),bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);

        setSize(bkg.getWidth(),bkg.getHeight());
        // The left edge at 480 - width / 2 centers the group on x 480. For example, a width of 400
        // gives 280.
        setPosition(480-getWidth()/2,200);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);
    }
    /**
     * Hides at once. Any running fade sequence continues and hides the group again when it
     * finishes.
     */
    public void hide(){
        setVisible(false);
    }
    public void showToast(final String mess) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                // Cancels an earlier toast's sequence, so a new message gets the full 4-second
                // cycle instead of being hidden by the older one.
                clearActions();
                // The instant alpha 0 makes each fade start from transparent, even if a previous
                // fade was interrupted midway.
                addAction(Actions.sequence(
                        Actions.alpha(0),
                        Actions.alpha(1, .5f),
                        Actions.delay(3f),
                        Actions.alpha(0, .5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setVisible(false);
                            }
                        })
                ));
            }
        });
    }
}
