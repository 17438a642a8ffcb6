/*
 * Dialog whose panel is a GroupChangePass; backdrop taps are ignored.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogChangePass extends BaseDialog {

    public DialogChangePass(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        // Set after the super constructor returns, so from then on only onHide calls close this
        // dialog.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupChangePass(mainGame, this);
    }

}
