/*
 * Single-callback confirm dialog: onShow fills GroupConfirm3 with the text and stores action as
 * clickOK before posting the show. Unlike DialogConfirm, it keeps clickHide true.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ChildScrListener;

public class DialogConfirm3 extends BaseDialog {

    public DialogConfirm3(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm3(mainGame, this);
    }

    public void onShow(String content, ChildScrListener action) {
        ((GroupConfirm3) groupDialog).show(content);
        ((GroupConfirm3) groupDialog).clickOK = action;
        onShow();
    }
}
