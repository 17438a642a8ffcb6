/*
 * Dialog whose panel is a GroupHuongDan, using the base show and hide behaviour.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogHuongDan extends BaseDialog {

    public DialogHuongDan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHuongDan(mainGame, this);
    }

}
