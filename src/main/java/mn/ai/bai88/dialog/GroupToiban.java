/*
 * Builds the content of a join-table dialog: a background box, a title, a table-name field, and
 * close, confirm and cancel buttons, with all actions handed to the owning dialog and to shared
 * dialogs on mainGame.mainScreen. Tapping a text field binds the shared on-screen keyboard to it.
 * The confirm button checks the table-name text, stores the parsed number in BaseInfo, sends a
 * join request through SendData, shows the waiting dialog and hides this one. Invalid input
 * instead opens the notice dialog with a message.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;

public class GroupToiban extends BaseGroup {
    private MyLabel lblToiban;
    private MyTextField txt_matkhau, txt_tenban;
    private MyLabel lbl_matkhau, lbl_tenban;
    private MyButton btnClose, btnOk, btnHuy;

    public GroupToiban(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void initGroup() {
        Image bkg = new Image(
                ResourceManager.shared().atlasThanbai
                        .findRegion("box"));
        // The box region is shrunk by 100 in each dimension, and the group takes the reduced size
        // so the centred origin set next makes scaling pivot around the middle of the box.
        bkg.setSize(bkg.getWidth() - 100, bkg.getHeight() - 100);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                // Close only hides the dialog, so any typed text stays in the fields for the next
                // opening, unlike the cancel button below.
                dialog.onHide();
            }
        };


        btnOk = new MyButton("Tới bàn", ResourceManager.shared().atlasThanbai.findRegion("btn_do")) {
            @Override
            public void precessClicked() {
                // Taps are ignored while the on-screen keyboard is showing, so the user must
                // dismiss it before the typed value is submitted.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    if (txt_tenban.getText().equals("")) {
                        // The empty-name notice is skipped if the notice dialog is already open;
                        // the invalid-number branch below opens it without that check.
                        if (!mainGame.mainScreen.dialogThongBao.isShowing)
                            mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");
                    } else if (!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
                        mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
                    } else {
                        try {
                            // Integer.parseInt throws for text that BaseInfo.checkNumber accepts
                            // but that does not fit an int, and the catch below turns that into a
                            // notice; the parsed value is narrowed to short for idTable and copied
                            // to idfake.
                            BaseInfo.gI().idTable = (short) Integer.parseInt(txt_tenban.getText());
                            BaseInfo.gI().idfake = BaseInfo.gI().idTable;
                            // The request is sent before the waiting dialog is shown and this
                            // dialog hidden; its second argument is the empty string.
                            SendData.onJoinTableForView(Integer.parseInt(txt_tenban.getText()), "");
                            mainGame.mainScreen.dialogWaitting.onShow();
                            dialog.onHide();
                        } catch (Exception e) {
                            mainGame.mainScreen.dialogThongBao.onShow("Tên bàn không hợp lệ");

                        }

                    }
                }

            }
        };
        btnHuy = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("btn_den")) {
            @Override
            public void precessClicked() {
                // Cancel clears both fields before hiding, so the next opening starts blank.
                txt_matkhau.setText("");
                txt_tenban.setText("");
                dialog.onHide();
            }
        };


        lblToiban = new MyLabel("Tới Bàn Chơi", ResourceManager.shared().lblStyleTenGame2);
        lblToiban.setTouchable(Touchable.disabled);
        lblToiban.setWidth(bkg.getWidth());
        lblToiban.setAlignment(Align.center);
        lbl_tenban = new MyLabel("Tên bàn: ", ResourceManager.shared().lblStyleTahoma222);
        lbl_matkhau = new MyLabel("Mật khẩu", ResourceManager.shared().lblStyleTahoma222);
        txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txt_matkhau.setPasswordMode(true);
        txt_matkhau.setPasswordCharacter('*');
        txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleEmail);
        txt_matkhau.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The shared keyboard is attached, bound to this field, then shown with this group
                // as its owner; the dismiss callback is empty, so nothing happens here when the
                // keyboard closes.
                mainGame.mainScreen.keyboard.onAddKeyBoard();

                mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });

        txt_tenban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();

                // Same sequence as the password field, bound to the table-name field instead.
                mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        // Only the width is fixed at 200; the height keeps the value that comes from the text
        // field style.
        txt_tenban.setSize(200, txt_tenban.getHeight());

        lblToiban.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblToiban.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - lblToiban.getHeight() - 10);

        lbl_matkhau.setPosition(bkg.getX() + 20, bkg.getY() + 70);
        txt_matkhau.setSize(200, 40);
        txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth() + 10,
                lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);
        // Placing the close button at the top-right corner of the box minus half its own size
        // centres it on that corner, so it overhangs the box.
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);

        // The right edge of the confirm button sits on the horizontal centre of the box, and the
        // cancel button starts 25 units to the right of it, so the pair straddles the centre.
        btnOk.setPosition(bkg.getX() + bkg.getWidth() / 2 - btnOk.getWidth(), bkg.getY() + 30);
        btnHuy.setPosition(btnOk.getX() + btnOk.getWidth() + 25, btnOk.getY());
        // The table-name label sits at the vertical centre of the box, indented 10 units from the
        // left edge of the confirm button.
        lbl_tenban.setPosition(btnOk.getX() + 10, bkg.getY(Align.center));
        // The field begins at the right edge of the label and is lowered by a quarter of its own
        // height relative to the label.
        txt_tenban.setPosition(lbl_tenban.getX(Align.right), lbl_tenban.getY() - txt_tenban.getHeight() / 4);

        addActor(btnClose);
        addActor(btnOk);
        addActor(btnHuy);
        addActor(txt_tenban);
        addActor(lblToiban);
        addActor(lbl_tenban);

    }
}
