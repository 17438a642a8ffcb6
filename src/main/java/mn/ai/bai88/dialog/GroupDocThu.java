/*
 * Shows a single message in a popup. initGroup builds the fixed parts once: the background, the
 * title, the close button, the envelope icon, the sender and time labels and an asterisk divider.
 * onShow fills in the content through createScollPane and posts a layout pass to a later frame.
 * That pass sizes the background to the measured message height and moves the other actors around
 * it. The close button clears Res.onClickOk and then hides the owning dialog.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.MessInfo;
import mn.ai.bai88.statics.Res;

public class GroupDocThu extends BaseGroup {

    private MyLabel lblFrom;
    private MyLabel lblTime;
    private MyLabel lblAsterisks;
    private MyLabel title;
    private MyLabel lblContent;
    private Image bkg;
    private Image img;
    private MyButton btnClose;
    private MyLabel lblmes;
    private ScrollPane scrollPane;

    public GroupDocThu(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * createScollPane runs first, in this call. The posted layout runs on a later frame, when
     * lblmes already holds the new text, so its preferred height is the message's.
     */
    public void onShow(final MessInfo info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The background height is the message's preferred height plus 250, so a message
                // 120 high gives a 370-high popup.
                bkg.setSize(bkg.getWidth(), lblmes.getPrefHeight() + 250);
                // This centres the resized background within the group's height. That height was
                // fixed from the original background size in initGroup, so a taller background
                // runs past both edges.
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                title.setY(bkg.getY() + bkg.getHeight() - 40);
                img.setPosition(20, bkg.getY(Align.top) - 75);
                lblFrom.setPosition(img.getX() + img.getWidth() + 5, img.getY() + 10);
                lblTime.setPosition(265, lblFrom.getY());
                lblAsterisks.setPosition(20, img.getY() - 25);
                // scrollPane here is the pane that createScollPane built earlier in the same
                // onShow call.
                lblContent.setPosition(20, scrollPane.getY(Align.top) - 70 - lblContent.getHeight());
            }
        });
        createScollPane(info);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                // Clears the shared flag that confirmation listeners, such as the gift one in
                // GroupDoiThuong, check before they act.
                Res.onClickOk = false;
                dialog.onHide();
            }
        };

        title = new MyLabel("TIN NHẮN", ResourceManager.shared().lblStyleTenGame2);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - 55);
        addActor(title);
        lblmes = new MyLabel("TIN NHẮN", ResourceManager.shared().lblStyleTahoma182);

        // Centres the close button on the top-right corner of the background, so it sticks out
        // half its size on each side.
        btnClose.setPosition(
                bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
        addActor(btnClose);

        img = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
        img.setPosition(22, bkg.getY(Align.top) - 85);
        addActor(img);

        lblFrom = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
        // The sender label and the icon together span 195 pixels.
        lblFrom.setWidth(195 - img.getWidth());
        addActor(lblFrom);
        lblFrom.setPosition(img.getX() + img.getWidth() - 4, img.getY() + 20);

        lblTime = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
        addActor(lblTime);
        lblTime.setPosition(215, lblFrom.getY());

        lblAsterisks = new MyLabel("*******************", ResourceManager.shared().lblStyleTahoma142);
        lblAsterisks.setAlignment(Align.center);
        lblAsterisks.setWidth(420);
        lblAsterisks.setPosition(20, img.getY() + 15);
        addActor(lblAsterisks);
    }

    public void createScollPane(MessInfo info) {
        mainGame.removeActor(scrollPane);

        // The "" + prefix turns a null noiDung into the text "null" rather than passing null.
        lblContent = new MyLabel("" + info.noiDung, ResourceManager.shared().lblStyleTahoma182);

        // lblmes is not added as an actor here. It holds the same text only so the posted layout
        // can read its preferred height.
        lblmes.setText(info.noiDung);
        scrollPane = new ScrollPane(lblContent);
        // The pane is 50 narrower than the background and 100 shorter than the group.
        scrollPane.setSize(bkg.getWidth() - 50, getHeight() - 100);
        scrollPane.setPosition(30, 5);
        // Only vertical scrolling is enabled, so wrapped long text scrolls up and down inside a
        // fixed width.
        scrollPane.setScrollingDisabled(true, false);
        // The label takes the pane's size before wrapping is turned on, so lines break at the pane
        // width.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setAlignment(Align.top);
        lblContent.setPosition(20, img.getY() - 50 - lblContent.getHeight());
        lblContent.setWrap(true);

        addActor(scrollPane);

        lblFrom.setText("Từ: " + info.guitu);
        lblTime.setText("Lúc: " + info.guiLuc);
    }
}
