/*
 * Top-up dialog built on a GroupNapTien2 panel. Besides onShow, its methods forward setup data to
 * the panel or its sub-panels: Android product data goes to groupInapp, iOS product data to
 * groupInAppIOS, plus SMS options, loan rows and a card select box. These calls run on the
 * caller's thread and none of them shows the dialog, so they can fill the panel before or after
 * onShow.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.Map;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.ProductPurchase;
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.VayTienObject;

public class DialogNapTien2 extends BaseDialog {

    public DialogNapTien2(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapTien2(mainGame, this);
    }

    public void onShow(int charingType) {
        ((GroupNapTien2) groupDialog).onShow(charingType);
        onShow();
    }

    /**
     * A product map goes to createIAP and a ProductPurchase list to createIAP2 on the same
     * groupInapp sub-panel.
     */
    public void createIAP(MainGame mainGame, Map<String, String> productAndroidList) {
        ((GroupNapTien2) groupDialog).groupInapp.createIAP(mainGame, productAndroidList);
    }

    public void createIAP2(MainGame mainGame, ArrayList<ProductPurchase> productAndroidList) {
        ((GroupNapTien2) groupDialog).groupInapp.createIAP2(mainGame, productAndroidList);
    }

    /**
     * The iOS overloads differ only in argument type; both call groupInAppIOS.initInApp.
     */
    public void createINAPIOS(MainGame mainGame, Map<String, String> productIOSList) {
        ((GroupNapTien2) groupDialog).groupInAppIOS.initInApp(mainGame, productIOSList);
    }

    public void createINAPIOS(MainGame mainGame, ArrayList<ProductPurchase> productIOSList) {
        ((GroupNapTien2) groupDialog).groupInAppIOS.initInApp(mainGame, productIOSList);
    }

    public void initSMS9029(ArrayList<SMS9029> listSms9029) {
        ((GroupNapTien2) groupDialog).initSMS9029(listSms9029);
    }

    public void createScrollVayTien(ArrayList<VayTienObject> vayTienObjects, long tien) {
        ((GroupNapTien2) groupDialog).createScrollVayTien(vayTienObjects, tien);
    }

    /**
     * mapCards is passed unchanged to the panel, which builds the select box from it.
     */
    public void createSelectBox(Map<String, String> mapCards) {
        ((GroupNapTien2) groupDialog).createSelectBox(mapCards);
    }

    public void createSMS() {
        ((GroupNapTien2) groupDialog).createSMS();
    }
}
