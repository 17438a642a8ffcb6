/*
 * Notification dialog built on a GroupNofify panel, whose tabs are built from a Vector of Notify
 * items.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.Vector;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.Notify;

public class DialogNofify extends BaseDialog {
    public DialogNofify(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNofify(mainGame, this);
    }

    /**
     * The panel runs its own onShow before the base posts the animated show.
     */
    @Override
    public void onShow() {
        ((GroupNofify) groupDialog).onShow();
        super.onShow();
    }

    /**
     * Builds the tabs on the caller's thread and leaves visibility unchanged.
     */
    public void createTabNoti(Vector<Notify> notifies) {
        ((GroupNofify) groupDialog).createTabNoti(notifies);
    }

}
