/*
 * Dialog listing messages and events together in one GroupHomThu panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.EventInfo;
import mn.ai.bai88.object.MessInfo;

public class DialogHomThu extends BaseDialog {

    public DialogHomThu(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu(mainGame, this);
    }

    /**
     * Both lists go to the panel in one call before the show is posted, so the panel is filled
     * when the pop-in starts.
     */
    public void onShow(ArrayList<MessInfo> mess, ArrayList<EventInfo> events) {
        ((GroupHomThu) groupDialog).show(mess, events);
        onShow();
    }
}
