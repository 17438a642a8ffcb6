package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.object.EventInfo;

public class DialogDocEvent extends BaseDialog {

    public DialogDocEvent(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocEvent(mainGame, this);
    }

    /**
     * The group is filled from eventInfo synchronously; the show is posted to the render thread.
     * action runs when the close button is clicked.
     */
    public void onShow(EventInfo eventInfo, ChildScrListener action) {
        ((GroupDocEvent) groupDialog).onShow(eventInfo);
        ((GroupDocEvent) groupDialog).clickClose = action;
        onShow();
    }
}
