/*
 * Settings panel with four on/off toggles: invites, vibration, sound and auto-ready. A toggle's
 * disabled state stands for "on" and shows the radioBtn2 image. Each click flips its shared
 * BaseInfo flag, mirrors it in the button and saves it through mainGame.myPref. show() redraws the
 * invite, sound and auto-ready buttons from BaseInfo, and shows the logout button only on the menu
 * stage. changedVolume() turns a slider value into a 0..1 volume and saves it.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.RadioButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.MenuStage;

public class GroupSetting extends BaseGroup {

	private MyButton btnExit, btnQuit;
	private Image bkg ;
	private MyLabel lbl_amthanh, lbl_rung, lbl_setting, lbl_nhan_loi_moi, lbl_autosansang;
	private Image line1, line2, line3;
	/**
	 * For these buttons setDisabled(true) means the option is on; the disabled image is the "on"
	 * look.
	 */
	private RadioButton btnAmthanh2, btnRung, btnNhanLoiMoi, btn_autosansang;

	public GroupSetting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void show() {
		// Redraws three toggles from BaseInfo, so changes made elsewhere appear each time the
		// panel opens.
		super.show();

		if (BaseInfo.gI().isNhanLoiMoiChoi) {
			btnNhanLoiMoi.setDisabled(true);
		} else {
			btnNhanLoiMoi.setDisabled(false);
		}
		if (BaseInfo.gI().isAmThanh) {
			btnAmthanh2.setDisabled(true);
		} else {
			btnAmthanh2.setDisabled(false);
		}
		if (BaseInfo.gI().isAutoSS) {
			btn_autosansang.setDisabled(true);
		} else {
			btn_autosansang.setDisabled(false);
		}
		// Logout is offered only while the menu stage is current and is hidden in any other stage.
		if(mainGame.mainScreen.currenStage instanceof MenuStage)
			btnQuit.setVisible(true);
		else
			btnQuit.setVisible(false);
	}

	@Override
	public void initGroup() {
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		// The box is drawn 20 units taller than its image, and the group takes that same size.
		bkg.setHeight(bkg.getHeight() + 20);
		addActor(bkg);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		imgOverlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});

		imgOverlay.setPosition(getWidth() / 2 - imgOverlay.getWidth() / 2, getHeight() / 2 - imgOverlay.getHeight() / 2);

		// Placed so its centre sits on the box's top-right corner.
		btnExit = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		btnExit.setPosition(bkg.getX() + bkg.getWidth() - btnExit.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - btnExit.getHeight() / 2);

		btnQuit = new MyButton("Đăng Xuất", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"),
				ResourceManager.shared().lblStyleTenGame) {
			@Override
			public void precessClicked() {
				// This panel closes before the confirm dialog opens. The callback clears
				// BaseInfo.list and sends the logout request; dialogConfirm decides when it runs.
				dialog.onHide();
				mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn đăng xuất tài khoản?", "Đăng xuất", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						BaseInfo.gI().list.clear();
						SendData.onLogoutAPI();
					}
				});
			}
		};

		line1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("line"));
		line1.setAlign(Align.center);
		line2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("line"));
		line2.setAlign(Align.center);
		line3 = new Image(ResourceManager.shared().atlasThanbai.findRegion("line"));
		line3.setAlign(Align.center);

		lbl_setting = new MyLabel("CÀI ĐẶT", ResourceManager.shared().lblStyleTenGame2);
		lbl_setting.setWidth(bkg.getWidth());
		lbl_setting.setAlignment(Align.center);
		lbl_setting.setPosition(bkg.getX(), bkg.getY(Align.top) - lbl_setting.getHeight() - 18);
		addActor(lbl_setting);

		lbl_amthanh = new MyLabel("Âm thanh", ResourceManager.shared().lblStyleTahoma222);
		lbl_autosansang = new MyLabel("Tự động sẵn sàng", ResourceManager.shared().lblStyleTahoma222);
		lbl_rung = new MyLabel("Chế độ rung", ResourceManager.shared().lblStyleTahoma222);
		lbl_nhan_loi_moi = new MyLabel("Nhận lời mời chơi", ResourceManager.shared().lblStyleTahoma222);

		// The sound flag follows the choice saved by the toggle below, and is on while none is
		// saved. show() then draws the button from this value.
		BaseInfo.gI().isAmThanh = mainGame.myPref.getAmthanh();

		// radiogroup
		btnRung = new RadioButton(ResourceManager.shared().atlasThanbai.findRegion("radioBtn1")) {
			@Override
			public void precessClicked() {

				// Same pattern in every toggle: flip the shared flag, set the button's disabled
				// look to match, then save the new value.
				if (!BaseInfo.gI().isRung) {
					BaseInfo.gI().isRung = true;
					btnRung.setDisabled(true);
				} else {
					BaseInfo.gI().isRung = false;
					btnRung.setDisabled(false);
				}
				mainGame.myPref.putRung(BaseInfo.gI().isRung);
			}
		};
		btnRung.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn2")));
		addActor(btnRung);

		btnNhanLoiMoi = new RadioButton(ResourceManager.shared().atlasThanbai.findRegion("radioBtn1")) {
			@Override
			public void precessClicked() {

				if (!BaseInfo.gI().isNhanLoiMoiChoi) {
					BaseInfo.gI().isNhanLoiMoiChoi = true;
					btnNhanLoiMoi.setDisabled(true);
				} else {
					BaseInfo.gI().isNhanLoiMoiChoi = false;
					btnNhanLoiMoi.setDisabled(false);
				}
				mainGame.myPref.putNhanloimoi(BaseInfo.gI().isNhanLoiMoiChoi);
			}
		};

		btnAmthanh2 = new RadioButton(ResourceManager.shared().atlasThanbai.findRegion("radioBtn1")) {
			@Override
			public void precessClicked() {

				// A sound click changes both the shared flag and the stored choice that initGroup
				// reads back.
				if (!BaseInfo.gI().isAmThanh) {
					BaseInfo.gI().isAmThanh = true;
					btnAmthanh2.setDisabled(true);
				} else {
					BaseInfo.gI().isAmThanh = false;
					btnAmthanh2.setDisabled(false);
				}
				mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
			}
		};

		btn_autosansang = new RadioButton(ResourceManager.shared().atlasThanbai.findRegion("radioBtn1")) {
			@Override
			public void precessClicked() {

				if (!BaseInfo.gI().isAutoSS) {
					BaseInfo.gI().isAutoSS = true;
					btn_autosansang.setDisabled(true);
				} else {
					BaseInfo.gI().isAutoSS = false;
					btn_autosansang.setDisabled(false);
				}
				mainGame.myPref.putAutoSS(BaseInfo.gI().isAutoSS);
			}
		};

		// btnRung got its "on" image when it was created; these three get the same image here.
		btn_autosansang.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn2")));
		btnAmthanh2.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn2")));
		btnNhanLoiMoi.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn2")));
		addActor(btnAmthanh2);
		addActor(btnNhanLoiMoi);
		addActor(btn_autosansang);

		// Buttons form one column right of centre, top to bottom: invites, vibration, sound,
		// auto-ready, each 25 units below the one above.
		btnNhanLoiMoi.setPosition(bkg.getX() + bkg.getWidth() / 2 + btnNhanLoiMoi.getWidth() / 2 + 100,
				bkg.getY() + bkg.getHeight() / 2 + 60);
		btnRung.setPosition(btnNhanLoiMoi.getX(), btnNhanLoiMoi.getY(Align.bottom) - btnRung.getHeight() - 25);
		btnAmthanh2.setPosition(btnNhanLoiMoi.getX(),
				btnRung.getY(Align.bottom) - btnAmthanh2.getHeight() - 25);
		btn_autosansang.setPosition(btnNhanLoiMoi.getX(),
				btnAmthanh2.getY(Align.bottom) - btn_autosansang.getHeight() - 25);

		lbl_amthanh.setPosition(bkg.getX() + 60, btnRung.getY(Align.center) - lbl_amthanh.getPrefHeight() / 2 - 60);
		lbl_rung.setPosition(lbl_amthanh.getX(), btnRung.getY(Align.center) - lbl_rung.getPrefHeight() / 2 + 5);
		lbl_autosansang.setPosition(lbl_amthanh.getX(), btn_autosansang.getY(Align.center) - lbl_rung.getPrefHeight() / 2 + 5);
		lbl_nhan_loi_moi.setPosition(lbl_rung.getX(), btnNhanLoiMoi.getY(Align.center) - lbl_nhan_loi_moi.getPrefHeight() / 2);

		// One divider 10 units under each of the first three rows; the last row has none.
		line1.setPosition(bkg.getX(Align.center) - line1.getWidth() / 2, btnNhanLoiMoi.getY() - 10);
		line2.setPosition(bkg.getX(Align.center) - line2.getWidth() / 2, btnRung.getY() - 10);
		line3.setPosition(bkg.getX(Align.center) - line3.getWidth() / 2, btnAmthanh2.getY() - 10);

		btnQuit.setSize(158, 57);
		// Centres the logout button on the bottom edge of the box, so half of it hangs below.
		btnQuit.setPosition(bkg.getX(Align.center) - btnQuit.getWidth() / 2, bkg.getY() - btnQuit.getHeight() / 2);

		// Vibration's look is set only here, not in show(), so later changes are tracked only by
		// this panel's own clicks.
		if (BaseInfo.gI().isRung) {
			btnRung.setDisabled(true);
		} else {
			btnRung.setDisabled(false);
		}

		addActor(btnExit);

		addActor(lbl_rung);
		addActor(lbl_amthanh);
		addActor(lbl_nhan_loi_moi);
		addActor(lbl_autosansang);

		addActor(line1);
		addActor(line2);
		addActor(line3);
		addActor(btnQuit);
	}

	@Override
	public void changedVolume(long value) {
		super.changedVolume(value);
		// The value is divided by 100000, so 50000 becomes a volume of 0.5 and 100000 becomes 1.0.
		BaseInfo.gI().volume = value / 100000.0f;
		mainGame.myPref.putVolume(BaseInfo.gI().volume);
	}

}
