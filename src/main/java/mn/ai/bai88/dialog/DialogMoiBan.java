/*
 * Invitation dialog whose GroupMoiBan panel is filled from a list of InProfile entries.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.InProfile;

public class DialogMoiBan extends BaseDialog {

    public DialogMoiBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    /**
     * The panel is filled from tableInFo on the caller's thread; the show follows on the render
     * thread.
     */
    public void onShow(ArrayList<InProfile> tableInFo) {
        ((GroupMoiBan) groupDialog).show(tableInFo);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, this);
    }
}
