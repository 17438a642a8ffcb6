/*
 * Builds the login screen as a scene2d stage laid out in a 960 by 540 coordinate space, with three
 * modes switched purely by actor visibility: a default view of entry buttons, a login form and a
 * registration form. toLogin, toDangKy and toDefault2 each set the visibility of the same nine
 * controls, so calling any one of them fully defines the mode no matter which mode came before;
 * openStage and the back actions return to the default view. Clicking a text field routes typing
 * through screen.keyboard, passing groupScreen along with it. The login and register actions check
 * the fields, store the credentials in myPref and hand them to screen.game.ui, while static flags
 * on BaseInfo record which login path was taken.
 */
package mn.ai.bai88.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.GameStage;
import mn.ai.bai88.statics.CMDClient;
import mn.ai.bai88.statics.Res;

public class LoginStage extends GameStage {
    private Image background;
    /**
     * Parent of every actor the stage shows. It is also the group handed to the keyboard on each
     * field click, and keyDown moves it back to (0, 0).
     */
    private Group groupScreen;
    private MyLabel lblVersion;
    /**
     * The three text fields start hidden and only appear through toLogin or toDangKy.
     */
    private MyTextField txtUsername;
    private MyTextField txtPassword;
    private MyTextField txtRePassword;
    private MyButton btnChoiNgay;
    private MyButton btnLogin;
    private MyButton btnDangky;
    private MyButton btnLoginFB;
    private MyButton btnLogin2;
    private MyButton btnDangky2;
    private MyButton btnTrogiup;
    private MyButton btnSetting;
    private MyButton btnPhone;
    private MyButton btnBack;

    private MyLabel lblPhoneCSKH;

    public LoginStage(final MainScreen screen) {
        super(screen);

        // Resets the shared screen offset to the origin whenever this stage is built.
        BaseInfo.screenX = 0f;
        BaseInfo.screenY = 0;

        background = new Image(ResourceManager.shared().atlasThanbai.findRegion("bglogin"));
        groupScreen = new Group();

        lblVersion = new MyLabel("Version " + Res.sub_version, ResourceManager.shared().lblStyleTahoma20);
        lblVersion.setWidth(960f);
        lblVersion.setAlignment(Align.left);
        {
            txtUsername = new MyTextField("", ResourceManager.shared().txtStyleLogin);
            txtUsername.setVisible(false);
            // Only the username field calls next(false); the two password fields keep their
            // default.
            txtUsername.next(false);

            txtUsername.setMessageText("  Tên đăng nhập");
            // Prefills the field from the saved username so a returning player does not retype it;
            // an empty saved value leaves the placeholder showing.
            if (screen.game.myPref.getUsername().length() > 0) {
                txtUsername.setText(screen.game.myPref.getUsername());
            }
            txtUsername.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // The keyboard is added before the field is bound and shown, and every field's
                    // listener uses this same three-step order.
                    screen.keyboard.onAddKeyBoard();

                    // set textfield vào keyboard
                    screen.keyboard.onSetTextField(txtUsername, false, "  Tên đăng nhập");
                    // Unlike the two password fields, which pass an empty label, the username
                    // field shows the keyboard with "Next" as its first argument.
                    screen.keyboard.onShow("Next", false, groupScreen,
                            new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                }
                            });
                }
            });
        }
        {
            txtPassword = new MyTextField("", ResourceManager.shared().txtStyleLogin);
            txtPassword.setVisible(false);
            txtPassword.setPasswordCharacter('*');
            txtPassword.setPasswordMode(true);

            txtPassword.setMessageText("  Mật khẩu");
            // Same prefill rule as the username: the stored password is copied in only when
            // non-empty.
            if (screen.game.myPref.getPassword().length() > 0)
                txtPassword.setText(screen.game.myPref.getPassword());
            txtPassword.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    screen.keyboard.onAddKeyBoard();

                    // set textfield vào keyboard
                    screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
                    screen.keyboard.onShow("", false, groupScreen,
                            new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {

                                }
                            });
                }
            });
        }
        {
            txtRePassword = new MyTextField("", ResourceManager.shared().txtStyleLogin);
            txtRePassword.setVisible(false);
            txtRePassword.setPasswordCharacter('*');
            txtRePassword.setPasswordMode(true);
            txtRePassword.setMessageText("  Nhập lại mật khẩu");

            // Nothing is prefilled here; toDangKy clears this field anyway each time the
            // registration form opens.
            txtRePassword.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    screen.keyboard.onAddKeyBoard();

                    // set textfield vào keyboard
                    screen.keyboard.onSetTextField(txtRePassword, true, "  Nhập lại mật khẩu");
                    screen.keyboard.onShow("", false, groupScreen,
                            new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {

                                }
                            });
                }
            });
        }

        btnChoiNgay = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("choingay"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Marks the session as not an account login, both in the static flag and in
                // myPref, before showing the waiting dialog and starting the Gmail login.
                BaseInfo.isLoginAcc = false;
                screen.game.myPref.puLoginAcc(false);
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginGmail();
            }
        };
        btnLogin = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dangnhap"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                toLogin();
            }
        };
        btnDangky = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dangky"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                toDangKy();
            }
        };
        btnLoginFB = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dangnhapfb"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Same as the button above, but it also sets isLoginFB before starting the
                // Facebook login.
                BaseInfo.isLoginAcc = false;
                screen.game.myPref.puLoginAcc(false);

                BaseInfo.isLoginFB = true;
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginFacebook();
            }
        };

        // Submit button of the login form; hidden until toLogin.
        btnLogin2 = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dangnhap"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Both fields must be non-empty; otherwise only a notice dialog appears and
                // nothing is sent or saved.
                if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
                    screen.dialogWaitting.onShow();

                    BaseInfo.gI().username = txtUsername.getText();
                    BaseInfo.gI().pass = txtPassword.getText();

                    // The credentials are sent from the BaseInfo copies set just above. myPref is
                    // written only after the call, so it is updated whatever the login outcome.
                    screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
                    screen.game.myPref.putUsername(txtUsername.getText());
                    screen.game.myPref.putPassword(txtPassword.getText());

                    // Account login is recorded only on this non-empty branch.
                    BaseInfo.isLoginAcc = true;
                    screen.game.myPref.puLoginAcc(true);
                } else {
                    screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
                }
            }
        };
        btnLogin2.setVisible(false);
        btnDangky2 = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dangky"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The account-login flag is set before doRegister runs, so it stays true even when
                // validation there fails and nothing is sent.
                BaseInfo.isLoginAcc = true;
                screen.game.myPref.puLoginAcc(true);
                doRegister();
            }
        };
        btnDangky2.setVisible(false);
        btnTrogiup = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("trogiup"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!screen.dialogHuongDan.isShowing) {
                    screen.dialogHuongDan.onShow();
                }
            }
        };

        btnSetting = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("caidat"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }
            }
        };
        btnPhone = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dt"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                screen.dialogThongBao.onShow("Số điện thoại CSKH: " + Res.TXT_PhoneNumber);
            }
        };
        // Pins the phone button to the top-left corner: y = 540 - height - 5 puts its top edge 5
        // units below the top of the 960 by 540 space.
        btnPhone.setPosition(5, 540f - btnPhone.getHeight() - 5);

        btnBack = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Button_Back"), ResourceManager.shared().fontarial18, Color.WHITE) {
            @Override
            public void precessClicked() {
                toDefault2();
            }
        };
        // Borrows the settings button's size so the back button matches it, then places it in the
        // bottom-right corner with a 5-unit margin.
        btnBack.setSize(btnSetting.getWidth(), btnSetting.getHeight());
        btnBack.setPosition(960f - btnBack.getWidth() - 5, 5);

        lblPhoneCSKH = new MyLabel("012345", ResourceManager.shared().lblStyleTahoma22);
        lblPhoneCSKH.setColor(Color.ORANGE);
        lblPhoneCSKH.setWidth(960f);
        lblPhoneCSKH.setAlignment(Align.left);
        lblPhoneCSKH.setPosition(15, 10);

        // Shares the (15, 10) position used for lblPhoneCSKH.
        lblVersion.setPosition(15, 10);

        // The text fields take their width from btnChoiNgay, and the form is stacked downward from
        // y = 310 with 5-unit gaps. With height 50 that gives password at y = 310 - 50 - 5 = 255
        // and re-password at 255 - 55 = 200.
        txtUsername.setSize(btnChoiNgay.getWidth(), 50f);
        txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtRePassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtUsername.setPosition(960f - txtUsername.getWidth() - 46, 310f);

        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 5);
        txtRePassword.setPosition(txtPassword.getX(), txtPassword.getY() - txtRePassword.getHeight() - 5);

        // btnLogin2 gets its width from btnDangky2, so both are 8 units wider than the fields. The
        // two lines below center them on the fields by subtracting half that shared width;
        // btnLogin2 sits 10 units below the password field and btnDangky2 10 units below the
        // re-password field. Both forms therefore put their submit button in the spot right under
        // their last field.
        btnDangky2.setWidth(txtUsername.getWidth() + 8f);
        btnLogin2.setWidth(btnDangky2.getWidth());
        btnLogin2.setPosition(txtUsername.getX(Align.center) - btnLogin2.getWidth() / 2, txtPassword.getY() - btnLogin2.getHeight() - 10);
        btnDangky2.setPosition(txtUsername.getX(Align.center) - btnLogin2.getWidth() / 2, txtRePassword.getY() - btnDangky2.getHeight() - 10);

        // The default buttons form a column anchored 50 units from the right edge: btnChoiNgay at
        // y = 120, btnLogin 10 units above its top, and btnDangky 10 units above that.
        btnChoiNgay.setPosition(960f - btnChoiNgay.getWidth() - 50, 120);
        btnLogin.setPosition(btnChoiNgay.getX(), btnChoiNgay.getY(Align.top) + 10);
        btnDangky.setPosition(btnLogin.getX(), btnLogin.getY(Align.top) + 10);
        btnLoginFB.setPosition(btnChoiNgay.getX(), 30);

        btnSetting.setPosition(960f - btnSetting.getWidth() - 10, 540f - btnSetting.getHeight() - 10);
        // btnTrogiup is right-aligned 5 units inside btnLoginFB's right edge, at the settings
        // button's height.
        btnTrogiup.setPosition(btnLoginFB.getX(Align.right) - btnTrogiup.getWidth() - 5, btnSetting.getY());

        // Caption placed 10 units above the Facebook button. Touch is disabled so clicks pass
        // through it.
        MyLabel lblLoginWith = new MyLabel("Đăng nhập với: ", ResourceManager.shared().lblStyleDam);
        lblLoginWith.setTouchable(Touchable.disabled);
        lblLoginWith.setPosition(btnLoginFB.getX(), btnLoginFB.getY(Align.top) + 10);

        // Add order is draw order: the background goes first so everything else is drawn over it,
        // and the form buttons, back and phone buttons are added last and end up on top.
        groupScreen.addActor(background);
        groupScreen.addActor(lblVersion);
        groupScreen.addActor(txtUsername);
        groupScreen.addActor(txtPassword);
        groupScreen.addActor(txtRePassword);
        groupScreen.addActor(btnLogin);
        groupScreen.addActor(btnDangky);
        groupScreen.addActor(lblLoginWith);
        groupScreen.addActor(btnLoginFB);
        groupScreen.addActor(btnChoiNgay);
        groupScreen.addActor(btnSetting);

        groupScreen.addActor(btnDangky2);
        groupScreen.addActor(btnLogin2);
        groupScreen.addActor(btnBack);
        groupScreen.addActor(btnPhone);

        addActor(groupScreen);

        // Copies the stored sound, volume and related preferences from myPref into the BaseInfo
        // singleton as the stage is created.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
        BaseInfo.gI().volume = screen.game.myPref.getVolume();

        System.out.println("Provider: " + (int) CMDClient.PROVIDER_ID);
    }

    @Override
    public void draw() {
        super.draw();

        // Compares before setting so the label text is rebuilt only when Res.TXT_PhoneNumber has
        // changed, not on every frame.
        if (!lblPhoneCSKH.getText().toString().equals("Hotline " + Res.TXT_PhoneNumber)) {
            lblPhoneCSKH.setText("Hotline " + Res.TXT_PhoneNumber);
        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        // On the device back key, the stage first drops back to the default view and resets the
        // group's position, then asks before quitting.
        if (keyCode == Input.Keys.BACK) {
            groupScreen.setPosition(0, 0);
            toDefault2();

            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    // Shutdown runs only when the dialog left Res.onClickOk true: the network is
                    // closed, then the asset manager is disposed if the game exists, and the app
                    // exits last.
                    if (Res.onClickOk) {
                        NetworkUtil.GI().close();
                        if (screen.game != null) {
                            screen.game.manager.dispose();
                        }
                        Gdx.app.exit();
                    }
                }
            });
        }
        // Returns false even after handling BACK, so the key is not reported as consumed.
        return false;
    }

    public void getInfoDevice() {
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {

        }
        // Only the Android branch does anything: it prints the app version, OS name and screen
        // size in pixels to standard output.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            System.out.println("Android");
            System.out.println("version: " + Gdx.app.getVersion());
            System.out.println("osname: " + System.getProperty("os.name"));
            System.out.println("width: " + Gdx.app.getGraphics().getWidth());
            System.out.println("height: " + Gdx.app.getGraphics().getHeight());
        }
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {

        }
    }

    /**
     * Switches to the login form: the default buttons are hidden, the two credential fields and
     * btnLogin2 are shown, and btnBack becomes the way back.
     */
    public void toLogin() {
        btnLogin.setVisible(false);
        btnDangky.setVisible(false);
        btnChoiNgay.setVisible(false);
        txtUsername.setVisible(true);
        txtPassword.setVisible(true);
        txtRePassword.setVisible(false);

        btnDangky2.setVisible(false);
        btnLogin2.setVisible(true);
        btnBack.setVisible(true);
        // Refills the fields from myPref on each entry, which replaces any text left by an earlier
        // registration attempt. An empty saved value leaves the current text in place.
        if (screen.game.myPref.getUsername().length() > 0) {
            txtUsername.setText(screen.game.myPref.getUsername());
        }
        if (screen.game.myPref.getPassword().length() > 0) {
            txtPassword.setText(screen.game.myPref.getPassword());
        }
    }

    /**
     * Switches to the registration form: all three fields are shown and cleared, so no saved
     * credentials carry over into a new account.
     */
    public void toDangKy() {
        btnLogin.setVisible(false);
        btnDangky.setVisible(false);
        btnChoiNgay.setVisible(false);
        txtUsername.setVisible(true);
        txtPassword.setVisible(true);
        txtRePassword.setVisible(true);

        btnDangky2.setVisible(true);
        btnLogin2.setVisible(false);
        btnBack.setVisible(true);

        txtUsername.setText("");
        txtPassword.setText("");
        txtRePassword.setText("");
    }

    public void toDefault() {

    }

    /**
     * Restores the default view. btnChoiNgay is first made visible along with the others, but the
     * final check on Res.isChoiNgay decides its real visibility, so with the flag false it ends
     * hidden.
     */
    public void toDefault2() {
        btnLogin.setVisible(true);
        btnDangky.setVisible(true);
        btnChoiNgay.setVisible(true);
        txtUsername.setVisible(false);
        txtPassword.setVisible(false);
        txtRePassword.setVisible(false);

        btnDangky2.setVisible(false);
        btnLogin2.setVisible(false);
        btnBack.setVisible(false);

        if (Res.isChoiNgay) {
            btnChoiNgay.setVisible(true);
        } else {
            btnChoiNgay.setVisible(false);
        }
    }

    public void doRegister() {
        // Any empty field stops registration first; only after that are the two passwords
        // compared. For example, "abc" with "abd" gives the mismatch notice, and nothing is saved
        // or sent.
        if (txtUsername.getText().equals("") || txtPassword.getText().equals("") || txtRePassword.getText().equals("")) {
            screen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin");
        } else {
            if (!txtPassword.getText().equals(txtRePassword.getText())) {
                screen.dialogThongBao.onShow("Mật khẩu không trùng nhau");
            } else {
                // The credentials are saved to myPref before onRegister is called, so a later
                // toLogin prefills the new account's name and password.
                screen.game.myPref.putUsername(txtUsername.getText());
                screen.game.myPref.putPassword(txtPassword.getText());
                screen.game.ui.onRegister(txtUsername.getText(), txtPassword.getText());
            }
        }
    }

    @Override
    public void openStage() {
        // Resets to the default view before the base class opens the stage, so the stage never
        // reopens on a form left from an earlier visit.
        toDefault2();
        super.openStage();
    }
}
