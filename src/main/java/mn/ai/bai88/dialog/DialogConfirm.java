/*
 * Confirmation dialog: each onShow fills its GroupConfirm with a message and title, stores the OK
 * and optional cancel callbacks on the panel, then posts the show. Backdrop taps are ignored.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ChildScrListener;

public class DialogConfirm extends BaseDialog {

    public DialogConfirm(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame, this);
    }

    /**
     * Replaces only clickOK, so any clickCancel stored by an earlier two-callback call stays on
     * the panel.
     */
    public void onShow(String msg, String title, ChildScrListener action) {
        ((GroupConfirm) groupDialog).show(msg, title);
        ((GroupConfirm) groupDialog).clickOK = action;
        onShow();
    }

    public void onShow(String msg, String title, ChildScrListener actionOk, ChildScrListener actionCanel) {
        ((GroupConfirm) groupDialog).show(msg, title);
        ((GroupConfirm) groupDialog).clickOK = actionOk;
        ((GroupConfirm) groupDialog).clickCancel = actionCanel;
        onShow();
    }
}
