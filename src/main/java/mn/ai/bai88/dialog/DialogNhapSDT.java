/*
 * Dialog hosting a GroupNhapSDT panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogNhapSDT extends BaseDialog {

    public DialogNhapSDT(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhapSDT(mainGame, this);
    }

    /**
     * The panel's own onShow runs first, so it is ready before the base posts the pop-in.
     */
    @Override
    public void onShow() {
        ((GroupNhapSDT) groupDialog).onShow();
        super.onShow();
    }
}
