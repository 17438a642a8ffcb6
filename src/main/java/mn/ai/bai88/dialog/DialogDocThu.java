/*
 * Dialog that displays one MessInfo through its GroupDocThu panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.MessInfo;

public class DialogDocThu extends BaseDialog {

    public DialogDocThu(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocThu(mainGame, this);
    }

    /**
     * Fills the panel from mess at once; only the animated show waits for the render thread.
     */
    public void onShow(MessInfo mess) {
        ((GroupDocThu) groupDialog).onShow(mess);
        onShow();
    }
}
