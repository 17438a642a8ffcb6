/*
 * Dialog that shows a text through its GroupHetTien panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogHetTien extends BaseDialog {

    public DialogHetTien(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHetTien(mainGame, this);
    }

    /**
     * Sets the panel text synchronously, then posts the animated show.
     */
    public void onShow(String text) {
        ((GroupHetTien) groupDialog).show(text);
        onShow();
    }
}
