/*
 * Top-up dialog that either shows its GroupNapTien panel or, in one charging mode, routes to the
 * in-app purchase flow. Its other methods feed SMS and loan data straight to the panel.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.object.ProductID;
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.VayTienObject;

public class DialogNapTien extends BaseDialog {

    public DialogNapTien(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapTien(mainGame, this);
    }

    public void onShow(int charingType) {
        // With isCharging equal to 10 this panel is skipped: the waiting dialog is shown and ui
        // opens the in-app purchase screen. Any other value configures the panel with charingType
        // and shows it.
        if (BaseInfo.gI().isCharging != 10) {
            ((GroupNapTien) groupDialog).onShow(charingType);
            onShow();
        }else {
            mainGame.mainScreen.dialogWaitting.onShow();
            mainGame.ui.onShowInAppPurchase();
        }
    }

    public void createIAP(MainGame mainGame, ArrayList<ProductID> vector) {

    }

    /**
     * Forwards directly to the panel on the caller's thread, without posting to the render thread.
     */
    public void initSMS9029(ArrayList<SMS9029> listSms9029) {
        ((GroupNapTien) groupDialog).initSMS9029(listSms9029);
    }

    public void createScrollVayTien(ArrayList<VayTienObject> vayTienObjects, long tien) {
        ((GroupNapTien) groupDialog).createScrollVayTien(vayTienObjects, tien);
    }
}
