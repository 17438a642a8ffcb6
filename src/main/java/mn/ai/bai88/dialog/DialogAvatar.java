/*
 * Dialog whose panel is a GroupAvatar; it keeps the base clickHide, so a backdrop tap closes it.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogAvatar extends BaseDialog {

    public DialogAvatar(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupAvatar(mainGame, this);
    }
}
