/*
 * Dialog whose panel is a GroupForgetPass; a backdrop tap closes it through the base clickHide.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogForgetPass extends BaseDialog {

    public DialogForgetPass(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupForgetPass(mainGame, this);
    }

}
