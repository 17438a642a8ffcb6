/*
 * Dialog whose panel is a GroupDatTen, using the base show and hide behaviour.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogDatTen extends BaseDialog {

    public DialogDatTen(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatTen(mainGame, this);
    }
}
