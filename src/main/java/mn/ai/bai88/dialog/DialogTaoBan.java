/*
 * Dialog hosting a GroupTaoBan panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogTaoBan extends BaseDialog {

    public DialogTaoBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBan(mainGame, this);
    }

    /**
     * The panel's onShow runs before the base posts the animated show and hides the keyboard.
     */
    @Override
    public void onShow() {
        ((GroupTaoBan) groupDialog).onShow();
        super.onShow();
    }
}
