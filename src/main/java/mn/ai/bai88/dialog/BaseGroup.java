/*
 * Animated content panel owned by a BaseDialog. show pops it from scale 0 to 1, overshoots to 1.1
 * and settles back at 1 over 0.5s; the timed variant then waits and runs closeAction, which calls
 * dialog.onHide. hide swells to 1.1, shrinks to 0 over 0.3s and then clears dialog.isShowing.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import mn.ai.bai88.MainGame;

public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    // Closes the owning dialog once the timed show sequence reaches it
    Action closeAction = new Action() {
        @Override
        public boolean act(float delta) {
            dialog.onHide();
            return true;
        }
    };

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        // Called before subclass fields are initialized, so subclasses build their children here.
        initGroup();
    }

    public abstract void initGroup();

    public void changedVolume(long value) {

    }

    public void show() {
        // Cancels any running pop or timed close, so a new show restarts from scale 0 and a
        // pending closeAction does not fire.
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.1f,
                Interpolation.linear), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear)));
    }

    public void show(float timeShow) {
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.1f,
                Interpolation.linear), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear), Actions.delay(timeShow),
                closeAction));
    }

    public void hide() {
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0f),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0f, 0f, 0.1f, Interpolation.linear), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dialog.isShowing = false;
                    }
                })));
    }
}
