/*
 * Shows a phone-number prompt with a title, a wrapped explanatory message, a "SĐT:" text field and
 * OK/Cancel buttons on a popup background 320 units tall. Tapping the field opens the shared
 * on-screen keyboard bound to it. OK validates the text and calls the login action with the stored
 * username, password and the number only when it passes. Any validation message goes to the shared
 * notice dialog, and the prompt is hidden either way. onShow clears the field so a reopened prompt
 * starts empty.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;

public class GroupNhapSDT extends BaseGroup {

    private MyButton btnCancel, btnOk;
    private MyLabel lblSDT, lblInfo;

    private MyTextField txtSDT;

    public GroupNhapSDT(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }


    @Override
    public void initGroup() {

        Image img_bkg = new Image(ResourceManager.shared().atlasThanbai
                .findRegion("bkgwaiting3"));
        final Image bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(bkg.getWidth(), 320f);
        addActor(bkg);

        // The group is 30 units taller than the background, so the centered origin sits slightly
        // above the background's middle.
        this.setSize(bkg.getWidth(), bkg.getHeight() + 30f);
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        img_bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();
            }
        });

        img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2
                - img_bkg.getHeight() / 2);


        MyLabel lblTitle = new MyLabel("Thông Báo",
                ResourceManager.shared().lblStyleTahoma242);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        // The title is placed 65 units below the group's top edge, across its full width.
        lblTitle.setPosition(0, getHeight() - 65);
        lblTitle.setWrap(true);


        addActor(lblTitle);

        lblInfo = new MyLabel("Nhập số điện thoại để hoàn tất việc đăng ký. Lưu ý nhập đúng để lấy lại mật khẩu khi mất và các quyền lợi khác!",
                ResourceManager.shared().lblStyleTahoma202);
        lblInfo.setColor(Color.WHITE);
        lblInfo.setPosition(bkg.getX() + 28, 200);
        lblInfo.setWidth(bkg.getWidth() - 50);
        lblInfo.setWrap(true);

        // Lays out the label after width and wrap are set, so its glyph layout height reflects the
        // wrapped lines that the SĐT label is positioned from.
        lblInfo.layout();
        addActor(lblInfo);

        lblSDT = new MyLabel("SĐT:",
                ResourceManager.shared().lblStyleTahoma202);
        lblSDT.setColor(Color.WHITE);
        // Places the SĐT label 10 units below the bottom of the wrapped message text.
        lblSDT.setPosition(65, lblInfo.getY() - lblInfo.getGlyphLayout().height - 10);
        addActor(lblSDT);

        txtSDT = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtSDT.setSize(250f, 40f);
        // Shifts the field down by half the label's height so the two line up roughly on one row.
        txtSDT.setPosition(150, lblSDT.getY() - lblSDT.getHeight() / 2);

        txtSDT.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Order matters: the keyboard is added to the screen, bound to this field with its
                // hint, then shown. The dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "Số điện thoại");
                mainGame.mainScreen.keyboard.onShow("", false, GroupNhapSDT.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });

        addActor(txtSDT);

        btnOk = new MyButton("OK", ResourceManager.shared().atlasThanbai
                .findRegion("Button_Tao_ban")) {
            @Override
            public void precessClicked() {
                // Validation runs first. The dialog then hides even if the number was rejected,
                // and the error appears in the notice dialog instead.
                doSetPhoneNumber();
                dialog.onHide();
            }
        };

        addActor(btnOk);

        btnCancel = new MyButton("Cancel", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        addActor(btnCancel);

        btnCancel.setPosition(bkg.getX() + 85, bkg.getY() + 25);
        // OK sits 8 units to the right of Cancel, on the same baseline near the background's
        // bottom.
        btnOk.setPosition(btnCancel.getX() + btnCancel.getWidth() + 8, btnCancel.getY());

    }

    public void onShow() {
        txtSDT.setText("");
    }


    private void doSetPhoneNumber() {
        String phoneNumber = txtSDT.getText();

        String info = "";
        // An empty field is caught here, before checkSDT, so it gets its own message rather than
        // the length error.
        if (phoneNumber.equals("")) {
            info = "Nhập vào số điện thoại";
        } else if (checkSDT(phoneNumber) == -1) {
            info = "Sai định dạng số điện thoại!";
        } else if (checkSDT(phoneNumber) == -3) {
            info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự";
        } else {
            // Reached only when checkSDT returns 1. The stored credentials are passed along with
            // the flag 1 and the entered number.
            mainGame.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 1, phoneNumber);
        }

        if (info.length() > 0)
            mainGame.mainScreen.dialogThongBao.onShow(info);
    }

    // Returns 1 for a 10-11 digit number, -1 if it has non-digit characters, -3 for a wrong length
    private int checkSDT(String sdt) {

        // Length is checked before characters, so "123" gives -3, while "09a1234567" (10
        // characters) passes this test and then gives -1 at the 'a'.
        if (sdt.length() > 11 || sdt.length() < 10) {
            return -3;
        }

        for (int i = 0; i < sdt.length(); i++) {
            char c = sdt.charAt(i);
            if ('0' <= c && c <= '9') {
            } else {
                return -1;
            }
        }
        return 1;
    }


}
