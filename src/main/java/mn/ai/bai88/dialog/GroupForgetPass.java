/*
 * Asks for a username to start password recovery. initGroup lays out a box, a title, a username
 * field and OK and Cancel buttons. Tapping the field opens the shared on-screen keyboard bound to
 * that field. OK with a non-empty name connects through NetworkUtil using the message from
 * SendData.onGetMessagePass and shows the waiting dialog. An empty name shows a notice instead. OK
 * hides the dialog in both cases, and Cancel only hides it.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.NetworkUtil;

public class GroupForgetPass extends BaseGroup {

    private MyButton btnOK;
    private MyButton btnCancel;
    private MyTextField txtUsername;
    private MyLabel lblUsername;

    public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        final Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
        bkg.setSize(452, 248);

        addActor(bkg);
        // The group is 30 taller than the box, and that extra space lies above the box's top.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);
        MyLabel lblTitle = new MyLabel("Lấy Lại Mật Khẩu", ResourceManager.shared().lblStyleTahoma242);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getHeight() - 35);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);
        lblUsername = new MyLabel("Tên đăng nhập:", ResourceManager.shared().lblStyleTahoma202);
        lblUsername.setPosition(45, bkg.getHeight() / 2);
        addActor(lblUsername);
        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtUsername.setSize(200, 40);
        // The field starts at x 210 and sits half a label height lower than the label.
        txtUsername.setPosition(210, lblUsername.getY() - lblUsername.getHeight() / 2);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "Tên đăng nhập");
                // The keyboard is shown with a dismiss listener that does nothing, so typing only
                // updates txtUsername.
                mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtUsername);

        btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe")) {
            @Override
            public void precessClicked() {
                if (txtUsername.getText().toString() != null &&
                        !txtUsername.getText().toString().equals("")) {
                            NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
                            mainGame.mainScreen.dialogWaitting.onShow();
                } else {
                    mainGame.mainScreen.dialogThongBao.onShow("Nhập vào tên đăng nhập!");
                }
                // This runs after both branches, so the form closes even when the empty-name
                // notice is shown, and the user must reopen it to try again.
                dialog.onHide();
            }
        };
        addActor(btnOK);


        btnCancel = new MyButton("Cancel", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        btnCancel.setPosition(bkg.getX(Align.center) - btnCancel.getWidth() - 20, 25);
        // Cancel ends 20 left of the box's centre, and OK mirrors it to start 20 right of it. With
        // the centre at 226, Cancel ends at 206 and OK starts at 246.
        btnOK.setPosition(bkg.getX(Align.center) + (bkg.getX(Align.center) - btnCancel.getX(Align.right)), btnCancel.getY());
    }
}
