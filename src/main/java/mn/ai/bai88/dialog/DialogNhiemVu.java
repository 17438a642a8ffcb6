/*
 * Dialog whose GroupNhiemVu panel holds a scrolling list of MissionInfo entries.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.MissionInfo;

public class DialogNhiemVu extends BaseDialog {

    public DialogNhiemVu(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhiemVu(mainGame, this);
    }

    /**
     * Only rebuilds the panel's list; it does not show the dialog.
     */
    public void creatListNhiemvu(ArrayList<MissionInfo> mission) {
        ((GroupNhiemVu) groupDialog).createScollNV(mission);
    }
}
