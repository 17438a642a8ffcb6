/*
 * Dialog listing purchasable products: onShow hands the given list to its GroupInAppPurchase panel
 * and then posts the show. The panel is created in initGroup, which runs inside the base
 * constructor before this class's own field initializer.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.ProductPurchase;

public class DialogInAppPurchase extends BaseDialog {
    ArrayList<ProductPurchase> productPurchases = new ArrayList<>();

    public DialogInAppPurchase(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);

    }

    public void onShow(ArrayList<ProductPurchase> productPurchases) {
        ((GroupInAppPurchase) groupDialog).show(productPurchases);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupInAppPurchase(mainGame, this);
    }
}
