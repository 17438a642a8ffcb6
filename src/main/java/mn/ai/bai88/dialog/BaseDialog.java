/*
 * Base for modal popups on the main screen's dialog stage. The constructor builds a 960x540 window
 * with a tappable backdrop, then calls the subclass's initGroup, which must assign groupDialog
 * before the panel is centered and added. onShow and onHide only post their work with
 * Gdx.app.postRunnable, so the panel animation, keyboard hiding and stage show or hide happen on
 * the render thread in a later frame. isShowing turns true when the posted show runs and false
 * when BaseGroup's hide animation ends.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ResourceManager;

public abstract class BaseDialog extends Dialog {
    protected MainGame mainGame;
    protected BaseGroup groupDialog;
    public boolean isShowing = false;
    protected boolean clickHide = true;

    public BaseDialog(Window.WindowStyle style, final MainGame mainGame) {
        super("", style);
        this.mainGame = mainGame;
        setSize(960, 540);
        clickHide = true;

        // Full-screen backdrop; tapping it closes the dialog when clickHide is set
        Image backdrop = new Image(
                ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
        backdrop.setSize(1060, 640);
        // The 1060x640 image sits at (-50, -50), overhanging the 960x540 window by 50 on every
        // side, so taps anywhere around the panel land on it.
        backdrop.setPosition(480 - backdrop.getWidth() / 2, 270 - backdrop.getHeight() / 2);
        backdrop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (clickHide)
                    onHide();
            }
        });
        Group group = new Group();
        group.setSize(960, 540);
        group.addActor(backdrop);
        add(group);

        // Runs inside the super constructor, before subclass field initializers and constructor
        // bodies, so initGroup can rely only on mainGame and inherited state.
        initGroup();
        groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2, getHeight() / 2
                - groupDialog.getHeight() / 2);
        addActor(groupDialog);
    }

    public abstract void initGroup();

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }


    /**
     * Same as onShow, but the panel closes itself through onHide once timeShow seconds pass after
     * its 0.5s pop-in.
     */
    public void onShow(final float timeShow) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show(timeShow);
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A hide request made while the on-screen keyboard is visible is dropped, not
                // retried later.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    groupDialog.hide();
                    hide();
                    mainGame.mainScreen.keyboard.onHide();
                }
            }
        });
    }
}
