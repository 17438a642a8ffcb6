/*
 * Builds the notice box content for a dialog: a title, a wrapped message, a close button and two
 * buttons that open other screens. initGroup creates and lays out every actor, and show only
 * replaces the message text. Each button first hides the owning dialog and then opens its target,
 * which depends on BaseInfo's isCharging value for the top-up button.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class GroupHetTien extends BaseGroup {
    private Image bkg;
    private MyButton btn_close, btn_kiemtien, btn_naptien;
    /**
     * Both labels are null until initGroup runs, so show must not be called before then.
     */
    public MyLabel text, title;

    public GroupHetTien(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(String txt) {
        text.setText(txt);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
        // Shrinks the box to the atlas region's size minus 120 in width and 50 in height.
        bkg.setSize(bkg.getWidth() - 120, bkg.getHeight() - 50);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        // Centering the origin makes any scale or rotation on this group pivot about the box's
        // middle.
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        btn_close = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Centers the close button on the box's top-right corner, so half of it hangs outside the
        // box.
        btn_close.setPosition(bkg.getX() + bkg.getWidth() - btn_close.getWidth() / 2f, bkg.getY() + bkg.getHeight() - btn_close.getHeight() / 2f);

        btn_kiemtien = new MyButton("Kiếm tiền",
                ResourceManager.shared().atlasThanbai.findRegion("btn_den"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
                mainGame.mainScreen.dialogNhiemVu.onShow();
            }
        };

        btn_naptien = new MyButton("Nạp tiền",
                ResourceManager.shared().atlasThanbai.findRegion("btn_do"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
                // When isCharging is not 10, the top-up dialog opens on its TAB_IAPP tab; when it
                // is 10, a waiting dialog shows and the UI's in-app purchase call is made instead.
                if(BaseInfo.gI().isCharging != 10){
                    mainGame.mainScreen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
                }else{
                    mainGame.mainScreen.dialogWaitting.onShow();
                    mainGame.mainScreen.game.ui.onShowInAppPurchase();
                }
            }
        };

        title = new MyLabel("Thông Báo", ResourceManager.shared().lblStyleTenGame2);
        title.setWidth(bkg.getWidth());
        title.setAlignment(Align.center);

        // Starts empty; show fills it in.
        text = new MyLabel("", ResourceManager.shared().lblStyleTahoma20);
        text.setWidth(bkg.getWidth());
        text.setWrap(true);
        text.setAlignment(Align.center);
        text.setTouchable(Touchable.disabled);

        title.setPosition(bkg.getX(), bkg.getY(Align.top) - title.getHeight() - 13);
        // Placed once, using the preferred height of the empty text, so later show calls change
        // the text without moving the label.
        text.setPosition(bkg.getX(), bkg.getY(Align.center) - text.getPrefHeight() / 2f + 30);
        // The two buttons sit 20 apart around the box's center: the top-up button's right edge is
        // at center minus 10 and the other button's left edge is at center plus 10, both 20 above
        // the bottom.
        btn_naptien.setPosition(bkg.getX(Align.center) - btn_naptien.getWidth() - 10,
                bkg.getY() + 20);
        btn_kiemtien.setPosition(bkg.getX(Align.center) + 10,
                btn_naptien.getY());
        addActor(btn_close);
        addActor(title);
        addActor(btn_kiemtien);
        addActor(btn_naptien);
        // Added last so it draws on top. Its touch is disabled, so taps pass through to the
        // buttons under it.
        addActor(text);
    }
}
