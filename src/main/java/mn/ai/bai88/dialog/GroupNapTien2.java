/*
 * Builds a dialog's top-up panel from libGDX scene2d actors: a frame image, a scrolling strip of
 * tab buttons and one child Group per page (card top-up, SMS price lists, transfer to another user
 * ID, two currency exchanges, loans, banking, in-app products). Each tab handler, once any balance
 * check passes, shows its own page, hides the others, disables its own button and enables the
 * other nine. initGroup creates bkg, the pages and the fields that every other method reads, so it
 * has to run first. onShow fills isTab and resets the forms, and hideTab turns isTab into button
 * visibility and the strip.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Map;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyList;
import mn.ai.bai88.component.MySelectBox;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.object.ConvertToMd5;
import mn.ai.bai88.object.PaymentConfig;
import mn.ai.bai88.object.ProductPurchase;
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.Syntax;
import mn.ai.bai88.object.TyGia;
import mn.ai.bai88.object.VayTienObject;
import mn.ai.bai88.statics.CMDClient;
import mn.ai.bai88.statics.Res;

public class GroupNapTien2 extends BaseGroup {
	/**
	 * Static, so one flag is shared by every GroupNapTien2: hideTab builds the tab strip only
	 * while it is true and then sets it false, so later hideTab calls from any instance keep the
	 * existing strip and only change button visibility until something sets it back to true.
	 */
	public static boolean createTab = true;
	/**
	 * One flag per tab, in the index order hideTab uses: 0 btn_thecao, 1 btn_napSMS, 2
	 * btn_vayTien, 3 btn_sms9029, 4 btn_nap_xu_sang_nick_khac, 5 btn_doixu_sangchip, 6
	 * btn_doi_chip_sang_xu, 7 btnInappAndroid, 8 btnInappIOS, 9 btnBanking. Both branches of
	 * onShow overwrite all ten before calling hideTab, so the all-true start only counts if
	 * hideTab is called before onShow.
	 */
	public boolean[] isTab = { true, true, true, true, true, true, true, true, true, true };
	/**
	 * The page groups that the tab handlers and onShow switch between with setVisible; gr_menh_gia
	 * is not a page but the rate panel nested inside gr_thecao, so it follows that page's
	 * visibility.
	 */
	private Group gr_thecao, gr_napSMS, gr_banking, gr_nap_nick_khac, gr_menh_gia, gr_doixu_sangchip,
			gr_doi_chip_sang_xu;
	/**
	 * Tab buttons. initGroup sizes and places them, but they reach the stage only through the
	 * Table that hideTab builds, and that Table sets their final bounds when it lays out its
	 * cells.
	 */
	private MyButton btn_thecao, btn_nap_xu_sang_nick_khac, btn_napSMS, btn_doixu_sangchip, btn_doi_chip_sang_xu,
			btnInappAndroid, btnInappIOS, btn_sms9029, btn_vayTien, btnBanking;
	private MyButton btnClose;
	private Image bkg, bkg_menhgia, bkg_menhgia2;
	/**
	 * title heads the panel; lblMenhGia and the seven the_* labels form the rate list in
	 * gr_menh_gia, where each the_* label shows one entry of list_tygia, taken by index 0 to 6 in
	 * the order the fields are declared.
	 */
	private MyLabel title, lblMenhGia, the_10k, the_20k, the_50k, the_100k, the_200k, the_300k, the_500k;
	// thecao
	private MySelectBox<String> dropdown, dropdownSMS;
	/**
	 * Package-private and created lazily by initThecao, which reuses the same two instances on
	 * each of its repeated calls.
	 */
	MyTextField txtSeri, txtMaThe;
	// Nap nick khac
	private MyLabel lblID, lblSoXuchuyennickkhac;
	/**
	 * txtID takes the receiving user ID through the keyboard of mainScreen; txtsoXu is disabled
	 * and only mirrors slider_nap_nick_khac.
	 */
	private MyTextField txtID, txtsoXu;
	private MyButton btnNapxu_nickkhac, btn_tuchoi_napnickkhac;
	/**
	 * Built with step 10; each time the transfer page opens its range is reset to 0..(money / 10)
	 * × 10, so with a minimum of 0 every position is a multiple of 10, e.g. a money balance of
	 * 1,234 gives 0..1,230.
	 */
	private Slider slider_nap_nick_khac;
	// dropdownSMS
	public ScrollPane smsViettel, smsViNaMobi;
	public MyButton btn_viettel, btn_vinal, btn_mobi;
	/**
	 * limit_num_sms lives on gr_napSMS and limit_money_sms on gr_sms9029; onShow rewrites both
	 * from BaseInfo's limit_Num_SMS and limit_Money_SMS each time the panel opens.
	 */
	private MyLabel limit_money_sms, limit_num_sms;
	// doi xu sang chip
	private MyTextField txtDoixu;
	private MyLabel lbl_soxu_canchuyen, lbl_chip_nhanduoc, tyledoixusangchip;
	private MyButton btnDoiXu_sangChip, btnTuchoi;
	/**
	 * Range 0..money with step 1; moving it writes the value into txtDoixu and amount ×
	 * tyle_xu_sang_chip into lbl_chip_nhanduoc.
	 */
	private Slider slider_xu_chuyen;
	// doi chip sang xu
	private MyTextField txtDoichip;
	private MyLabel lbl_sochip_canchuyen, lbl_xu_nhanduoc, tyledoichipsangxu;
	private MyButton btnDoichipsangxu, btnTuchoi_chipsangxu;
	/**
	 * Its step is tyle_chip_sang_xu and its range the chip balance rounded down to a multiple of
	 * it, so each position divides by the rate with no remainder; e.g. chip 2,550 at rate 100
	 * gives 0..2,500 in steps of 100.
	 */
	private Slider slider_chip_chuyen;

	private Group gr_sms9029;
	/**
	 * Each pane is replaced by a new one on every rebuild: scrollTab by hideTab, scrollSMS9029 by
	 * initSMS9029 and scrollVaytien by createScrollVayTien.
	 */
	private ScrollPane scrollTab, scrollSMS9029, scrollVaytien;

	private Group gr_vayTien;
	private MyLabel lblSoxudavay;
	private MyButton btnTratienvay;

	/**
	 * Android in-app page; its class is defined outside this file, and here only its creation,
	 * position and visibility are handled.
	 */
	public GroupInapp groupInapp;
	public GroupInAppIOS groupInAppIOS;

	/**
	 * Builds no actors itself; the panel's children come from initGroup.
	 */
	public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Order matters here: bkg comes first because this group takes its size and most positions
	 * below are measured from it; the tab buttons follow; the page groups are then created before
	 * the init* helpers size and fill them; children are added last, and since later addActor
	 * calls draw above earlier ones, groupInapp, added last, covers the other pages.
	 */
	@Override
	public void initGroup() {
		// Created before the pages because initNapSMS and initNap9029 add these labels to their
		// groups and position them.
		limit_money_sms = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		limit_num_sms = new MyLabel("", ResourceManager.shared().lblStyleTahoma18);

		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_huong_dan"));
		addActor(bkg);
		// The group takes the frame's size, so getWidth and getHeight of this group match bkg;
		// setOrigin(Align.center) after it puts the origin at the middle of that size, which
		// scaling and rotation of the whole panel use.
		this.setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0, 0);
		this.setOrigin(Align.center);
		title = new MyLabel("NẠP TIỀN", ResourceManager.shared().lblStyleTenGame2);
		// The title ignores touches so they reach the actors underneath it.
		title.setTouchable(Touchable.disabled);
		title.setWidth(bkg.getWidth());
		title.setAlignment(Align.center);
		title.setColor(Color.WHITE);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Centred on the frame's top-right corner: x is the right edge minus half the button width
		// and y the top edge minus half its height, so half the close button lies outside bkg.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
		// Placed 20 pixels plus its preferred height below the frame top, spanning the full frame
		// width with centred text.
		title.setPosition(bkg.getX(), bkg.getY(Align.top) - title.getPrefHeight() - 20);
		title.layout();
		// Opening the SMS tab also resets the operator choice to the state createSMS and
		// initNapSMS leave: smsViNaMobi shown, smsViettel hidden, btn_mobi disabled as the chosen
		// operator and btn_viettel and btn_vinal enabled.
		btn_napSMS = new MyButton("SMS", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(true);
				if (smsViettel != null)
					smsViettel.setVisible(false);
				if (smsViNaMobi != null)
					smsViNaMobi.setVisible(true);
				btn_viettel.setDisabled(false, false);
				btn_vinal.setDisabled(false, false);
				btn_mobi.setDisabled(true, false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(true, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				gr_doixu_sangchip.setVisible(false);
				gr_banking.setVisible(false);
				btnInappAndroid.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);

				btnBanking.setDisabled(false, false);
			}
		};
		// Each tab button gets its own drawable for the disabled state, the state every handler
		// gives the chosen tab; btn_thecao uses btn_table_tt and the others btn_table_tt1.
		btn_napSMS.setImgDisable(
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// Shows only gr_thecao and leaves txtMaThe and txtSeri as they were, unlike the transfer
		// and exchange tabs, which clear their inputs when opened.
		btn_thecao = new MyButton("Thẻ cào",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(true);
				gr_napSMS.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				gr_doixu_sangchip.setVisible(false);
				gr_banking.setVisible(false);
				btnInappAndroid.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);

				btnBanking.setDisabled(false, false);

			}
		};
		btn_thecao.setImgDisable(
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		// Opens only with a money balance above 0; with 0 or less a notice is shown and the
		// current page and tab states are left untouched.
		btn_nap_xu_sang_nick_khac = new MyButton("Chuyển Chip",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (BaseInfo.gI().mainInfo.money > 0) {
					txtsoXu.setText("0");
					txtID.setText("");
					slider_nap_nick_khac.setValue(0);
					// The maximum is money rounded down to a multiple of 10, matching the slider
					// step of 10; e.g. money 1,234 gives 0..1,230 and money 5 gives 0..0.
					// setValue(0) comes first, so the slider starts at 0 under the new range.
					slider_nap_nick_khac
							.setRange(0, (BaseInfo.gI().mainInfo.money / 10) * 10);
					gr_nap_nick_khac.setVisible(true);
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_doi_chip_sang_xu.setVisible(false);
					btn_napSMS.setDisabled(false, true);
					btn_nap_xu_sang_nick_khac.setDisabled(true, true);
					btn_thecao.setDisabled(false, true);
					btn_doi_chip_sang_xu.setDisabled(false, true);
					btn_doixu_sangchip.setDisabled(false, true);
					gr_doixu_sangchip.setVisible(false);
					gr_banking.setVisible(false);
					btnInappAndroid.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);

					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);

					btnInappIOS.setDisabled(false, false);
					groupInAppIOS.setVisible(false);
					btnBanking.setDisabled(false, false);

				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn Chip để chuyển!");
				}
			}
		};
		btn_nap_xu_sang_nick_khac
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		btn_doixu_sangchip = new MyButton("Đổi Gold",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// This page uses the full money balance as the maximum with step 1, so nothing is
				// rounded, e.g. money 1,234 gives 0..1,234.
				if (BaseInfo.gI().mainInfo.money > 0) {
					txtDoixu.setText("");
					slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
					slider_xu_chuyen.setValue(0);
					gr_nap_nick_khac.setVisible(false);
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_doi_chip_sang_xu.setVisible(false);
					btn_napSMS.setDisabled(false, true);
					btn_nap_xu_sang_nick_khac.setDisabled(false, true);
					btn_thecao.setDisabled(false, true);
					btn_doi_chip_sang_xu.setDisabled(false, true);
					btn_doixu_sangchip.setDisabled(true, true);
					gr_doixu_sangchip.setVisible(true);
					gr_banking.setVisible(false);
					btnInappAndroid.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);

					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);

					btnInappIOS.setDisabled(false, false);
					groupInAppIOS.setVisible(false);
					btnBanking.setDisabled(false, false);

				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn Chip để đổi!");
				}
			}
		};
		btn_doixu_sangchip
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		btn_doi_chip_sang_xu = new MyButton("Đổi Chip",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The chip balance must be strictly greater than tyle_chip_sang_xu; with a balance
				// equal to or below the rate the notice is shown instead, e.g. rate 100 needs at
				// least 101 chips.
				if (BaseInfo.gI().mainInfo.chip > BaseInfo.gI().tyle_chip_sang_xu) {
					txtDoichip.setText("");
					// The maximum is chip rounded down to a multiple of the rate by long division:
					// chip 2,550 at rate 100 gives (2,550 / 100) × 100 = 2,500.
					slider_chip_chuyen
							.setRange(0, (BaseInfo.gI().mainInfo.chip / BaseInfo.gI().tyle_chip_sang_xu)
									* BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);
					// Setting the step to the rate keeps every slider value a whole multiple of
					// it, so the division in the slider listener drops nothing.
					slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
					gr_nap_nick_khac.setVisible(false);
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_doixu_sangchip.setVisible(false);
					btn_napSMS.setDisabled(false, true);
					btn_nap_xu_sang_nick_khac.setDisabled(false, true);
					btn_thecao.setDisabled(false, true);
					btn_doixu_sangchip.setDisabled(false, true);
					btn_doi_chip_sang_xu.setDisabled(true, true);
					gr_doi_chip_sang_xu.setVisible(true);
					btnInappAndroid.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);

					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);
					gr_banking.setVisible(false);
					btnInappIOS.setDisabled(false, false);
					groupInAppIOS.setVisible(false);
					btnBanking.setDisabled(false, false);

				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ Gold để đổi!");
				}
			}
		};
		btn_doi_chip_sang_xu
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// The product request is made only while BaseInfo.isRequestIapp is 0, together with the
		// waiting dialog; with any other value the handler only switches pages.
		btnInappAndroid = new MyButton("In-App(Android)",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_banking.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(true, true);
				groupInapp.setVisible(true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);
				btnBanking.setDisabled(false, false);

				groupInAppIOS.setVisible(false);

				if (BaseInfo.isRequestIapp == 0) {
					mainGame.ui.onShowInAppPurchase();

					mainGame.mainScreen.dialogWaitting.onShow();
				}
			}
		};
		btnInappAndroid
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// Shows gr_sms9029, whose price grid is filled separately by initSMS9029; nothing is
		// requested here.
		btn_sms9029 = new MyButton("SMS (9029)",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_banking.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				gr_sms9029.setVisible(true);

				groupInapp.setVisible(false);

				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(true, true);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);
				btnBanking.setDisabled(false, false);

			}
		};
		btn_sms9029
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// Shows gr_vayTien, whose offer list comes from createScrollVayTien; this handler sends
		// nothing.
		btn_vayTien = new MyButton("Vay Chip",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_banking.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				gr_sms9029.setVisible(false);

				groupInapp.setVisible(false);

				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				btn_vayTien.setDisabled(true, false);
				gr_vayTien.setVisible(true);

				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);
				btnBanking.setDisabled(false, false);

			}
		};
		btn_vayTien
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// Unlike the Android tab, this handler calls mainGame.ui.onShowInAppPurchase and shows the
		// waiting dialog on every press, without reading isRequestIapp.
		btnInappIOS = new MyButton("In-App(IOS)",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_banking.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				gr_sms9029.setVisible(false);

				groupInapp.setVisible(false);

				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

				btnInappIOS.setDisabled(true, false);
				groupInAppIOS.setVisible(true);

				btnBanking.setDisabled(false, false);

				mainGame.ui.onShowInAppPurchase();

				mainGame.mainScreen.dialogWaitting.onShow();

			}
		};
		btnInappIOS
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// Only shows gr_banking; the payment link is built when the button inside that page is
		// pressed.
		btnBanking = new MyButton("Banking",
				ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_banking.setVisible(true);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				gr_sms9029.setVisible(false);
				groupInapp.setVisible(false);

				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

				btnInappIOS.setDisabled(false, false);
				groupInAppIOS.setVisible(false);
				btnBanking.setDisabled(true, true);

			}
		};
		btnBanking
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// All tab sizes derive from btn_thecao at 130 x 45: most others are 150 wide,
		// btnInappAndroid 195, btnInappIOS 152 and btnBanking 145, all 45 high. setTextPos shifts
		// the captions of btn_sms9029 and btn_nap_xu_sang_nick_khac by 5 and 3 pixels.
		btn_thecao.setSize(130, 45);
		btn_vayTien.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_napSMS.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_sms9029.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_sms9029.setTextPos(5, 0);
		btn_nap_xu_sang_nick_khac.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_nap_xu_sang_nick_khac.setTextPos(3, 0);
		btn_doixu_sangchip.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_doi_chip_sang_xu.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btnInappAndroid.setSize(btn_thecao.getWidth() + 65, btn_thecao.getHeight());

		btnInappIOS.setSize(btn_thecao.getWidth() + 22, btn_thecao.getHeight());
		btnBanking.setSize(btn_thecao.getWidth() + 15, btn_thecao.getHeight());

		// Chained left to right with 3-pixel gaps starting at x −20, each x being the previous
		// button's x plus its width plus 3, at 60 pixels plus half a button below the frame top;
		// the Table built in hideTab later places these buttons by its own layout.
		btn_thecao.setPosition(-20, bkg.getY(Align.top) - btn_thecao.getHeight() / 2 - 60);
		btn_napSMS.setPosition(btn_thecao.getX() + btn_thecao.getWidth() + 3, btn_thecao.getY());
		btn_nap_xu_sang_nick_khac.setPosition(btn_napSMS.getX() + btn_napSMS.getWidth() + 3, btn_napSMS.getY());
		btn_doixu_sangchip.setPosition(btn_nap_xu_sang_nick_khac.getX() + btn_nap_xu_sang_nick_khac.getWidth() + 3,
				btn_nap_xu_sang_nick_khac.getY());
		btn_doi_chip_sang_xu.setPosition(btn_doixu_sangchip.getX() + btn_doixu_sangchip.getWidth() + 3,
				btn_doixu_sangchip.getY());
		btnInappAndroid.setPosition(btn_doi_chip_sang_xu.getX() + btn_doi_chip_sang_xu.getWidth() + 3,
				btn_doi_chip_sang_xu.getY());

		// gr_napSMS, gr_banking and gr_vayTien are not hidden here, so they start visible until a
		// tab handler or onShow hides them.
		gr_thecao = new Group();
		gr_banking = new Group();
		gr_napSMS = new Group();
		gr_nap_nick_khac = new Group();
		gr_menh_gia = new Group();
		gr_doixu_sangchip = new Group();
		gr_doi_chip_sang_xu = new Group();
		gr_sms9029 = new Group();
		gr_vayTien = new Group();
		gr_thecao.setVisible(false);
		gr_nap_nick_khac.setVisible(false);
		gr_doixu_sangchip.setVisible(false);
		gr_doi_chip_sang_xu.setVisible(false);
		gr_sms9029.setVisible(false);

		// null keeps the placeholder texts of the rate labels; onShow calls initThecao again with
		// BaseInfo.gI().list_tygia to show the real rates.
		initThecao(null);
		initNapnickkhac();
		initNapSMS();
		initdoiXusangChip();
		initdoiChipsangXu();
		initNap9029();
		initGroupVayTien();
		initGroupBanking();
		// Added to this group last of all, 5 pixels right of the frame's left edge and 30 above
		// its bottom.
		groupInapp = new GroupInapp(mainGame);
		groupInapp.setVisible(false);
		groupInapp.setPosition(bkg.getX() + 5, 30);

		// An inner class whose constructor reads bkg, so it can only be built after bkg exists;
		// added before every other child except bkg, it is drawn under the close button, the title
		// and the pages.
		groupInAppIOS = new GroupInAppIOS();
		addActor(groupInAppIOS);
		groupInAppIOS.setVisible(false);

		// Added after groupInAppIOS, so the close button, title and every page are drawn and
		// hit-tested above it.
		addActor(btnClose);
		addActor(title);
		addActor(gr_napSMS);
		addActor(gr_nap_nick_khac);
		addActor(gr_thecao);
		addActor(gr_doixu_sangchip);
		addActor(gr_doi_chip_sang_xu);
		addActor(gr_sms9029);
		addActor(gr_vayTien);
		addActor(gr_banking);
		addActor(groupInapp);
	}

	/**
	 * Runs once from initGroup with null and again on every onShow; the null guards create each
	 * widget once, while colours, sizes and positions are applied again on each call. A non-null
	 * list must hold at least seven TyGia entries, since indices 0 to 6 are read and get throws
	 * IndexOutOfBoundsException for fewer.
	 */
	private void initThecao(ArrayList<TyGia> list_tygia) {

		if (txtSeri == null) {
			txtSeri = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		}
		if (txtMaThe == null) {
			txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		}
		gr_thecao.setSize(662, 303);
		gr_thecao.setPosition(bkg.getX(), bkg.getY() + 20);
		// gr_menh_gia is a child of gr_thecao, so the rate panel shows and hides together with the
		// card page.
		gr_thecao.addActor(gr_menh_gia);

		if (bkg_menhgia == null) {
			bkg_menhgia = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_menh_gia_the_cao"));
		}
		if (lblMenhGia == null) {
			lblMenhGia = new MyLabel("MỆNH GIÁ THẺ CÀO", ResourceManager.shared().lblStyleTahoma162);
			lblMenhGia.setColor(Color.WHITE);
		}
		if (the_10k == null) {
			the_10k = new MyLabel("Nạp 10.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_20k == null) {
			the_20k = new MyLabel("Nạp 20.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_50k == null) {
			the_50k = new MyLabel("Nạp 50.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_100k == null) {
			the_100k = new MyLabel("Nạp 100.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_200k == null) {
			the_200k = new MyLabel("Nạp 200.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_300k == null) {
			the_300k = new MyLabel("Nạp 300.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		if (the_500k == null) {
			the_500k = new MyLabel("Nạp 500.000 vnđ = 500.000Chip", ResourceManager.shared().lblStyleTahoma142);
		}
		// Each label is rebuilt as formatMoney(menhgia), then " VNĐ = ", then formatMoney(xu) and
		// " Chip"; entry 0 goes to the_10k and entry 6 to the_500k, whatever amounts the entries
		// hold.
		if (list_tygia != null) {
			the_10k.setText(BaseInfo.formatMoney(list_tygia.get(0).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(0).xu) + " " + "Chip");
			the_20k.setText(BaseInfo.formatMoney(list_tygia.get(1).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(1).xu) + " " + "Chip");
			the_50k.setText(BaseInfo.formatMoney(list_tygia.get(2).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(2).xu) + " " + "Chip");
			the_100k.setText(BaseInfo.formatMoney(list_tygia.get(3).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(3).xu) + " " + "Chip");
			the_200k.setText(BaseInfo.formatMoney(list_tygia.get(4).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(4).xu) + " " + "Chip");
			the_300k.setText(BaseInfo.formatMoney(list_tygia.get(5).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(5).xu) + " " + "Chip");
			the_500k.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia) + " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(6).xu) + " " + "Chip");
		}
		// Applied on each call, so this orange replaces the white that lblMenhGia was given when
		// it was created.
		lblMenhGia.setColor(Color.valueOf("F4A22C"));
		the_10k.setColor(Color.valueOf("F4A22C"));
		the_200k.setColor(Color.valueOf("F4A22C"));
		the_20k.setColor(Color.valueOf("F4A22C"));
		the_100k.setColor(Color.valueOf("F4A22C"));
		the_300k.setColor(Color.valueOf("F4A22C"));
		the_500k.setColor(Color.valueOf("F4A22C"));
		the_50k.setColor(Color.valueOf("F4A22C"));
		bkg_menhgia.setSize(250, 305);

		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		// With bkg at the origin this is y −14 inside gr_thecao, which itself sits 20 above the
		// frame, so the 305-high panel starts 6 pixels above the frame bottom.
		gr_menh_gia.setPosition(5, bkg.getY() - 14);
		lblMenhGia.setWidth(gr_menh_gia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		// gr_menh_gia's top is −14 + 305 = 291, and the heading goes its preferred height below
		// that plus 3 pixels.
		lblMenhGia.setPosition(0, gr_menh_gia.getY(Align.top) - lblMenhGia.getPrefHeight() + 3);
		// The first rate row sits 45 below the heading and each next row 30 lower, so the seventh
		// row is 45 + 6 × 30 = 225 below the heading.
		the_10k.setPosition(12, lblMenhGia.getY() - 45);
		the_20k.setPosition(the_10k.getX(), the_10k.getY() - 30);
		the_50k.setPosition(the_20k.getX(), the_20k.getY() - 30);
		the_100k.setPosition(the_50k.getX(), the_50k.getY() - 30);
		the_200k.setPosition(the_100k.getX(), the_100k.getY() - 30);
		the_300k.setPosition(the_200k.getX(), the_200k.getY() - 30);
		the_500k.setPosition(the_300k.getX(), the_300k.getY() - 30);

		gr_menh_gia.addActor(bkg_menhgia);
		gr_menh_gia.addActor(the_10k);
		gr_menh_gia.addActor(the_20k);
		gr_menh_gia.addActor(the_50k);
		gr_menh_gia.addActor(the_100k);
		gr_menh_gia.addActor(the_200k);
		gr_menh_gia.addActor(the_300k);
		gr_menh_gia.addActor(the_500k);
		gr_menh_gia.addActor(lblMenhGia);
		// Thẻ cào: made once; on a later call the code field already sits in the group
		if (txtMaThe.hasParent())
			return;
		// The form column starts at x 285; the labels at y 230, 165 and 105 line up with the
		// dropdown at 220, txtMaThe at 155 and txtSeri at 95.
		MyLabel lblNhaMang = new MyLabel("Chọn mạng", ResourceManager.shared().lblStyleTahoma182);
		lblNhaMang.setPosition(285, 230);
		gr_thecao.addActor(lblNhaMang);
		MyLabel lblMaThe = new MyLabel("Mã thẻ", ResourceManager.shared().lblStyleTahoma182);
		lblMaThe.setPosition(285, 165);
		gr_thecao.addActor(lblMaThe);
		MyLabel lblSeri = new MyLabel("Số Seri", ResourceManager.shared().lblStyleTahoma182);
		lblSeri.setPosition(285, 105);
		gr_thecao.addActor(lblSeri);

		txtMaThe.setPosition(390, 155);
		txtMaThe.setSize(250, 40);

		// A tap calls mainGame.mainScreen.keyboard's onAddKeyBoard, then onSetTextField with this
		// field, then onShow with this group, in that order; the empty dismiss listener means
		// closing the keyboard triggers no check here, unlike the exchange fields.
		txtMaThe.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		gr_thecao.addActor(txtMaThe);

		// 60 pixels below txtMaThe with the same x and width, so at y 95.
		txtSeri.setPosition(txtMaThe.getX(), txtMaThe.getY() - 60);
		txtSeri.setSize(txtMaThe.getWidth(), 40);

		txtSeri.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		gr_thecao.addActor(txtSeri);
		// Checks run in order: code non-blank and at most 15 characters, serial non-blank, type
		// not negative; only then does doRequestChargeMoneySimCard send. The processing notice is
		// shown straight after sending, without waiting for any reply.
		MyButton btnNapxu = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The 15-character limit counts the untrimmed text while the blank test trims it,
				// so surrounding spaces count toward the limit; e.g. a 14-character code plus two
				// trailing spaces is refused.
				if (txtMaThe.getText().toString() != null && !txtMaThe.getText().toString().trim().equals("")
						&& txtMaThe.getText().toString().length() <= 15) {
					if (txtSeri.getText().toString().trim().equals("")) {
						mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập vào số Serial", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
					} else {
						if (type < 0) {
							mainGame.mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!",
									new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {

										}
									});
							return;
						}
						// cardType and telcoName come from createSelectBox's default or the
						// dropdown's last change; telcoName is sent with its display padding of
						// leading spaces, while cardType was looked up by the trimmed name.
						doRequestChargeMoneySimCard(cardType, telcoName, txtMaThe.getText().toString(),
								txtSeri.getText().toString());
						mainGame.mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
					}
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Mã số thẻ không hợp lệ!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				}
			}
		};
		gr_thecao.addActor(btnNapxu);

		// Clears both inputs and sends nothing.
		MyButton btn_tuchoi = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtMaThe.setText("");
				txtSeri.setText("");
			}
		};
		gr_thecao.addActor(btn_tuchoi);
		// The send button's right edge lines up with txtMaThe's right edge at x 640, and the
		// reject button sits 20 pixels to its left, both 10 above the page bottom.
		btnNapxu.setPosition(txtMaThe.getX(Align.right) - btnNapxu.getWidth(), 10);
		btn_tuchoi.setPosition(btnNapxu.getX() - btn_tuchoi.getWidth() - 20, 10);
	}

	/**
	 * Writes four UTF strings in a fixed order, card type, operator name, code, serial, into a
	 * CMDClient.PAYCARD message and hands it to NetworkUtil, so this order is the order on the
	 * wire. Any exception is printed and swallowed, so the caller goes on to show its processing
	 * notice.
	 */
	private void doRequestChargeMoneySimCard(String cardType, String telcoName, String cardCode, String cardSeri) {
		Message m = new Message(CMDClient.PAYCARD);
		try {
			m.writer().writeUTF(cardType);
			m.writer().writeUTF(telcoName);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(cardSeri);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Index of the chosen dropdown item; it starts at 0, so a top-up is allowed before any change
	 * event has fired.
	 */
	private int type = 0;
	/**
	 * Set to the first map entry by createSelectBox and on each dropdown change; both stay empty
	 * strings until createSelectBox gets a non-empty map.
	 */
	private String cardType = "";
	private String telcoName = "";
	/**
	 * The map from the latest createSelectBox call, read by the dropdown listener to turn a
	 * trimmed display name into its card type.
	 */
	private Map<String, String> cards;

	/**
	 * Fills the operator dropdown from cardList: each key becomes a display item and its value the
	 * cardType sent with a top-up. The first call builds the dropdown with its listener and adds
	 * it to gr_thecao; later calls only replace the items. Item order is the map's keySet order,
	 * so which entry becomes the default depends on the map passed in.
	 */
	public void createSelectBox(Map<String, String> cardList) {
		cards = cardList;
		// Tạo ScrollPane Style
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_chon_mang")), null,
				null, null, null);
		// Tạo List style
		MyList.ListStyle styleList = new MyList.ListStyle(ResourceManager.shared().fonttahoma18, Color.WHITE,
				Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu1")));
		// Tạo SelectBox chọn mạng
		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(ResourceManager.shared().fonttahoma18,
				Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_chon_mang")),
				styleScroll, styleList);
		// Each key gets 18 leading spaces for display, and trim() removes them again before
		// lookup; e.g. key "A" is shown as 18 spaces then "A" and maps back to cardList.get("A").
		String[] telcos = new String[cardList.size()];
		int i = 0;
		for (String key : cardList.keySet()) {
			telcos[i] = "                  " + key;
			i++;
		}
		// With at least one key, the first padded name and its card type become the defaults; an
		// empty map leaves both as they were.
		if (telcos.length > 0) {
			telcoName = telcos[0];
			cardType = cardList.get(telcoName.trim());
		}
		if (dropdown == null) {
			dropdown = new MySelectBox<>(style);
			dropdown.setPosition(390, 220);
			dropdown.setSize(250, 45);

			dropdown.setItems(telcos);
			dropdown.setMaxListCount(4);
			dropdown.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// The items and the map are those of the latest call; an empty list leaves
					// type at -1, which the top-up refuses.
					type = dropdown.getSelectedIndex();
					if (type < 0)
						return;
					telcoName = dropdown.getSelected();
					System.out.println("Tel:" + telcoName);
					cardType = cards.get(telcoName.trim());
				}
			});
			gr_thecao.addActor(dropdown);
			dropdown.setVisible(true);
		} else {
			dropdown.setItems(telcos);
			// The shown choice goes back to the first operator, as telcoName did above.
			if (telcos.length > 0)
				dropdown.setSelectedIndex(0);
		}
	}

	/**
	 * Builds the transfer page: txtID takes the receiving user ID, the amount comes only from
	 * slider_nap_nick_khac, and btnNapxu_nickkhac passes both to SendData.onXuToNick after
	 * checking them.
	 */
	private void initNapnickkhac() {
		gr_nap_nick_khac.setSize(620, 303);
		gr_nap_nick_khac.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		lblID = new MyLabel("UserID", ResourceManager.shared().lblStyleTahoma202);
		lblID.setColor(Color.WHITE);
		lblSoXuchuyennickkhac = new MyLabel("Số Chip chuyển", ResourceManager.shared().lblStyleTahoma202);
		lblSoXuchuyennickkhac.setColor(Color.WHITE);
		btnNapxu_nickkhac = new MyButton("Chuyển Xu", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// BaseInfo's checkNumber must accept the amount text first; rejected text shows
				// the input-error notice and stops here.
				if (!BaseInfo.gI().checkNumber(txtsoXu.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				} else {
					// Needs a non-empty ID and an amount above 0 that does not exceed the money
					// balance. The ID is parsed inside the try, so a non-numeric ID throws
					// NumberFormatException and shows the UserID notice instead of sending
					// anything.
					if (txtID.getText().length() > 0 && txtsoXu.getText().length() > 0
							&& Long.parseLong(txtsoXu.getText().trim()) > 0) {
						if (BaseInfo.gI().mainInfo.money < Long.parseLong(txtsoXu.getText().trim())) {
							mainGame.mainScreen.dialogThongBao.onShow("Chip của bạn không đủ để chuyển!");
						} else {

							try {
								SendData.onXuToNick(Long.parseLong(txtID.getText().trim()),
										Long.parseLong(txtsoXu.getText().trim()));
								// After sending, the range shrinks locally to the remaining money
								// rounded down to 10, computed from the balance held before the
								// send, e.g. money 1,000 and amount 250 give 0..750.
								slider_nap_nick_khac.setRange(0,
										((BaseInfo.gI().mainInfo.money
												- Long.parseLong(txtsoXu.getText().toString())) / 10) * 10);
								slider_nap_nick_khac.setValue(0);
							} catch (Exception e) {
								mainGame.mainScreen.dialogThongBao.onShow(
										"Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
										new ChildScrListener() {
											@Override
											public void onChildScrDismiss() {
											}
										});
							}
						}
					} else
						mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
				}
			}
		};
		// Returns the page to its opening state: empty ID, amount "0" and the slider at 0.
		btn_tuchoi_napnickkhac = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtID.setText("");
				txtsoXu.setText("0");
				slider_nap_nick_khac.setValue(0);
			}
		};
		// Padding is set on the style's background drawable, not on the field itself.
		txtID = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		txtID.getStyle().background.setLeftWidth(10);
		txtID.getStyle().background.setRightWidth(10);
		txtsoXu = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		txtsoXu.getStyle().background.setLeftWidth(10);
		txtsoXu.getStyle().background.setRightWidth(10);
		txtsoXu.getStyle().background.setBottomHeight(10);
		txtID.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtID, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		// Typing is blocked; the text comes only from the slider listener and the reset code.
		txtsoXu.setDisabled(true);
		txtID.setSize(220, 56);
		txtsoXu.setSize(220, 56);
		// Built with range 0..1000 and step 10; the range is replaced each time the page opens.
		slider_nap_nick_khac = new Slider(0, 1000, 10, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_nap_nick_khac.setWidth(490);
		slider_nap_nick_khac.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Writes the slider value cast to int, so the disabled field shows a whole number.
				txtsoXu.setText("" + (int) slider_nap_nick_khac.getValue());
			}
		});
		txtID.setPosition(80, 170);
		txtsoXu.setPosition(txtID.getWidth() + txtID.getX() + 50, txtID.getY());
		lblID.setPosition(txtID.getX(), txtID.getY() + txtID.getHeight() + 5);
		lblSoXuchuyennickkhac.setPosition(txtsoXu.getX(), txtsoXu.getY() + txtsoXu.getHeight() + 5);
		slider_nap_nick_khac.setPosition(txtID.getX(), txtID.getY() - 70);

		// btn_tuchoi_napnickkhac sits left of the frame centre and btnNapxu_nickkhac mirrors it:
		// its x is the frame width minus the first button's right edge, so both keep the same
		// distance from their nearest frame side when they are equally wide.
		btn_tuchoi_napnickkhac.setPosition(bkg.getX(Align.center) - btn_tuchoi_napnickkhac.getWidth() * 2 + 80, 15);

		btnNapxu_nickkhac.setPosition(bkg.getX() + bkg.getWidth()
				- (btn_tuchoi_napnickkhac.getX() + btn_tuchoi_napnickkhac.getWidth()), btn_tuchoi_napnickkhac.getY());
		// Add vào group
		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);
		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		gr_nap_nick_khac.addActor(slider_nap_nick_khac);

	}

	/**
	 * Runs from initGroup and again on each onShow. Every call adds limit_num_sms and bkg_menhgia2
	 * to gr_napSMS and applies their sizes and positions again, while the dropdown and the
	 * operator buttons are built only on the first call.
	 */
	private void initNapSMS() {
		gr_napSMS.setSize(620, 303);
		gr_napSMS.addActor(limit_num_sms);
		if (bkg_menhgia2 == null) {
			bkg_menhgia2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_menh_gia_the_cao"));
		}
		bkg_menhgia2.setSize(250, 305);

		gr_napSMS.addActor(bkg_menhgia2);
		bkg_menhgia2.setPosition(7, 7);
		limit_num_sms.setFontScale(0.9f);
		limit_num_sms.setAlignment(Align.left);
		limit_num_sms.setColor(Color.valueOf("EA892B"));
		// 10 pixels right of the panel and 25 below its top: with bkg_menhgia2 at (7, 7) and 250 x
		// 305, x is 267 and y is 312 minus the label height minus 25.
		limit_num_sms.setPosition(bkg_menhgia2.getX(Align.right) + 10,
				bkg_menhgia2.getY(Align.top) - limit_num_sms.getHeight() - 25);
		// Unlike the other pages, gr_napSMS sits right on the frame origin with no 20-pixel
		// offset.
		gr_napSMS.setPosition(bkg.getX(), bkg.getY());
		MyLabel lbl = new MyLabel("Chọn mạng", ResourceManager.shared().lblStyleTenGame);
		lbl.setTouchable(Touchable.disabled);
		lbl.setPosition(60, 275);

		// The label and the operator buttons go in on the first call only.
		if (btn_viettel == null)
			gr_napSMS.addActor(lbl);

		// Tạo ScrollPane Style
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_chon_mang")), null,
				null, null, null);
		// Tạo List style
		MyList.ListStyle styleList = new MyList.ListStyle(ResourceManager.shared().fonttahoma18, Color.WHITE,
				Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu1")));
		// Tạo SelectBox chọn mạng
		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(ResourceManager.shared().fonttahoma18,
				Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_chon_mang")),
				styleScroll, styleList);
		if (dropdownSMS == null) {
			dropdownSMS = new MySelectBox<>(style);
			dropdownSMS.setPosition(185, 245);
			dropdownSMS.setSize(250, 40);

			dropdownSMS.setItems(new String[] { "    Mobifone", "    Vinaphone", "    Viettel" });
			dropdownSMS.setMaxListCount(8);
			dropdownSMS.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					if (dropdownSMS.getSelectedIndex() == 2) {
						if (smsViettel != null)
							smsViettel.setVisible(true);
						if (smsViNaMobi != null)
							smsViNaMobi.setVisible(false);

					} else {
						if (smsViettel != null)
							smsViettel.setVisible(false);
						if (smsViNaMobi != null)
							smsViNaMobi.setVisible(true);

					}
				}
			});

		} else {
			dropdownSMS.setItems(new String[] { "     Mobifone", "     Vinaphone", "     Viettel" });
		}
		if (btn_viettel != null)
			return;

		// The three operator buttons act as a radio group: the pressed one is disabled and the
		// other two enabled. btn_viettel shows smsViettel, while btn_vinal and btn_mobi both show
		// smsViNaMobi, so those two share one syntax list.
		btn_viettel = new MyButton("Viettel", ResourceManager.shared().atlasThanbai.findRegion("mang1"),
				ResourceManager.shared().fontTenGame, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (smsViettel != null)
					smsViettel.setVisible(true);
				if (smsViNaMobi != null)
					smsViNaMobi.setVisible(false);
				btn_viettel.setDisabled(true, false);
				btn_vinal.setDisabled(false, false);
				btn_mobi.setDisabled(false, false);
			}
		};

		btn_viettel
				.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("mang2")));
		btn_vinal = new MyButton("Vinaphone", ResourceManager.shared().atlasThanbai.findRegion("mang1"),
				ResourceManager.shared().fontTenGame, Color.WHITE) {
			@Override
			public void precessClicked() {

				if (smsViettel != null)
					smsViettel.setVisible(false);
				if (smsViNaMobi != null)
					smsViNaMobi.setVisible(true);
				btn_viettel.setDisabled(false, false);
				btn_vinal.setDisabled(true, false);
				btn_mobi.setDisabled(false, false);
			}
		};
		btn_vinal.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("mang2")));
		btn_mobi = new MyButton("Mobifone", ResourceManager.shared().atlasThanbai.findRegion("mang1"),
				ResourceManager.shared().fontTenGame, Color.WHITE) {
			@Override
			public void precessClicked() {

				if (smsViettel != null)
					smsViettel.setVisible(false);
				if (smsViNaMobi != null)
					smsViNaMobi.setVisible(true);
				btn_viettel.setDisabled(false, false);
				btn_vinal.setDisabled(false, false);
				btn_mobi.setDisabled(true, false);
			}
		};
		btn_mobi.setTextPos(12, 0);
		btn_viettel.setTextPos(15, 0);
		btn_vinal.setTextPos(13, 0);
		btn_mobi.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("mang2")));

		// Stacked from the bottom of the panel: btn_viettel 40 above it, btn_vinal 15 above
		// btn_viettel's top, btn_mobi 15 above btn_vinal's top.
		btn_viettel.setPosition(bkg_menhgia2.getX() + 15, bkg_menhgia2.getY() + 40);
		btn_vinal.setPosition(btn_viettel.getX(), btn_viettel.getY(Align.top) + 15);
		btn_mobi.setPosition(btn_viettel.getX(), btn_vinal.getY(Align.top) + 15);
		// Add vào group
		gr_napSMS.addActor(btn_viettel);
		gr_napSMS.addActor(btn_mobi);
		gr_napSMS.addActor(btn_vinal);

		// Starts with btn_mobi chosen, matching createSMS, which leaves smsViNaMobi visible.
		btn_mobi.setDisabled(true, false);

	}

	/**
	 * Rebuilds both syntax lists from PaymentConfig.syntaxViettel and syntaxMobiViNa; each Syntax
	 * gives a row with a 150-wide button captioned with its note and a label with its conversion.
	 * A press opens dialogConfirm, and on dismissal, only when Res.onClickOk is set, passes the
	 * text and the entry's number to mainGame.ui.onSendSMS.
	 */
	public void createSMS() {
		if (smsViettel != null) {
			mainGame.removeActor(smsViettel);
		}
		if (smsViNaMobi != null) {
			mainGame.removeActor(smsViNaMobi);
		}
		Table tbViettel = new Table();
		tbViettel.align(Align.center);
		Table tbVinaMobi = new Table();
		tbVinaMobi.align(Align.center);
		for (int i = 0; i < PaymentConfig.syntaxViettel.size(); i++) {
			// Final, so each button's handler keeps the entry of its own iteration.
			final Syntax syntax = PaymentConfig.syntaxViettel.get(i);
			MyButton btn = new MyButton(syntax.note, ResourceManager.shared().atlasThanbai.findRegion("bg_sms"),
					ResourceManager.shared().lblStyleArial18) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(syntax.conversion)
							+ " Chip (phí " + syntax.note + ")?", "", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										// The text joins syntax, the user ID,
										// CMDClient.PROVIDER_ID and 1 with slashes, e.g. syntax S,
										// user ID 123 and provider P give "S/123/P/1".
										mainGame.ui.onSendSMS(syntax.syntax + "/" + BaseInfo.gI().mainInfo.userID + "/"
												+ CMDClient.PROVIDER_ID + "/" + 1, syntax.number);
									}
								}
							});
				}
			};
			MyLabel lbl = new MyLabel(" = " + syntax.conversion + " Chip", ResourceManager.shared().lblStyleArial18);
			btn.setWidth(150);
			btn.setTextPos(0, -3);
			tbViettel.add(btn).padBottom(8);
			tbViettel.add(lbl);
			tbViettel.row();
		}
		// Scrolls vertically only; 450 x 250 with its left edge at the right side of bkg_menhgia2,
		// and y is bkg.getX() + 10, which is 10 with bkg at the origin.
		smsViettel = new ScrollPane(tbViettel);
		smsViettel.setScrollingDisabled(true, false);
		smsViettel.setSize(450, 250);
		smsViettel.setPosition(bkg_menhgia2.getX(Align.right), bkg.getX() + 10);

		gr_napSMS.addActor(smsViettel);

		for (int i = 0; i < PaymentConfig.syntaxMobiViNa.size(); i++) {
			final Syntax syntax = PaymentConfig.syntaxMobiViNa.get(i);
			MyButton btn = new MyButton(syntax.note, ResourceManager.shared().atlasThanbai.findRegion("bg_sms"),
					ResourceManager.shared().lblStyleArial18) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(syntax.conversion)
							+ " Chip (phí " + syntax.note + ")?", "", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(syntax.syntax + "/" + BaseInfo.gI().mainInfo.userID + "/"
												+ CMDClient.PROVIDER_ID + "/" + 1, syntax.number);
									}
								}
							});
				}
			};
			MyLabel lbl = new MyLabel(" = " + syntax.conversion + " Chip", ResourceManager.shared().lblStyleArial18);
			btn.setWidth(150);
			btn.setTextPos(0, -3);
			tbVinaMobi.add(btn).padBottom(8);
			tbVinaMobi.add(lbl);
			tbVinaMobi.row();
		}
		smsViNaMobi = new ScrollPane(tbVinaMobi);
		smsViNaMobi.setScrollingDisabled(true, false);
		smsViNaMobi.setSize(450, 250);
		smsViNaMobi.setPosition(bkg_menhgia2.getX(Align.right), bkg.getX() + 10);

		gr_napSMS.addActor(smsViNaMobi);
		// Opens on the second list, in line with btn_mobi being the chosen operator.
		smsViNaMobi.setVisible(true);
		smsViettel.setVisible(false);
	}

	/**
	 * Builds the money-to-chip page: the amount comes from txtDoixu through the keyboard or from
	 * slider_xu_chuyen, the preview shows amount × tyle_xu_sang_chip, and btnDoiXu_sangChip sends
	 * the amount through SendData.onXuToChip.
	 */
	private void initdoiXusangChip() {
		gr_doixu_sangchip.setSize(620, 303);
		gr_doixu_sangchip.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		lbl_soxu_canchuyen = new MyLabel("Số Chip đổi: ", ResourceManager.shared().lblStyleTahoma202);
		lbl_soxu_canchuyen.setColor(Color.WHITE);
		lbl_chip_nhanduoc = new MyLabel("Gold= ", ResourceManager.shared().lblStyleTahoma202);
		lbl_chip_nhanduoc.setColor(Color.WHITE);
		txtDoixu = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		txtDoixu.getStyle().background.setLeftWidth(10);
		txtDoixu.getStyle().background.setRightWidth(10);
		txtDoixu.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoixu, false, "");
				// This field passes true as the second onShow argument where the card and ID
				// fields pass false, and its dismiss listener checks the input when the keyboard
				// closes.
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						if (!BaseInfo.gI().checkNumber(txtDoixu.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {

								}
							});
						} else {

							// Empty text is skipped. Otherwise the preview uses the typed amount
							// and the slider follows it, capped at its maximum; setValue fires the
							// slider's change listener when the value changes, which rewrites both
							// text and preview. E.g. maximum 500 and typed 800: the slider moves
							// to 500, so the field then reads 500 and the preview 500 × rate.
							if (!txtDoixu.getText().equals("")) {
								lbl_chip_nhanduoc.setText("CHIP= " + BaseInfo.formatMoney(Long
										.parseLong(txtDoixu.getText().toString()) * BaseInfo.gI().tyle_xu_sang_chip));
								long amount = Long.parseLong(txtDoixu.getText().toString());
								if (amount < slider_xu_chuyen.getMaxValue()) {
									slider_xu_chuyen.setValue(Long.parseLong(txtDoixu.getText().toString()));
								} else
									slider_xu_chuyen.setValue(slider_xu_chuyen.getMaxValue());
							}
						}

					}
				});
			}
		});

		txtDoixu.setSize(220, 56);
		btnDoiXu_sangChip = new MyButton("Đổi Chip", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {

				if (!BaseInfo.gI().checkNumber(txtDoixu.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				} else {
					// Needs non-empty text above 0 and no more than the money balance before
					// onXuToChip is sent; afterwards the range shrinks locally to money minus
					// amount, e.g. 1,000 − 300 gives 0..700.
					if (!txtDoixu.getText().toString().equals("") && Long.parseLong(txtDoixu.getText().toString()) > 0) {
						if (Long.parseLong(txtDoixu.getText().toString()) > BaseInfo.gI().mainInfo.money) {
							mainGame.mainScreen.dialogThongBao.onShow("Số xu chuyển phải <= số xu hiện tại!",
									new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {

										}
									});
						} else {

							SendData.onXuToChip(Long.parseLong(txtDoixu.getText().toString()));
							slider_xu_chuyen.setRange(0,
									BaseInfo.gI().mainInfo.money - Long.parseLong(txtDoixu.getText().toString()));
							slider_xu_chuyen.setValue(0);
						}
					} else {
						mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
					}
				}
			}
		};
		// Also rewrites the heading label. setValue(0) fires the slider listener if the slider was
		// not already at 0, which writes "0" back into txtDoixu and recomputes the preview for 0.
		btnTuchoi = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtDoixu.setText("");
				lbl_soxu_canchuyen.setText("Số Chip chuyển ");
				slider_xu_chuyen.setValue(0);
			}
		};
		// Built with range 0..1000 and step 1; the range is replaced each time the page opens.
		slider_xu_chuyen = new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_xu_chuyen.setWidth(470);
		slider_xu_chuyen.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Both outputs come from the slider value cast to long, so moving the slider
				// replaces whatever was typed.
				txtDoixu.setText("" + (long) slider_xu_chuyen.getValue());
				lbl_chip_nhanduoc.setText(
						"Gold= " + BaseInfo.formatMoney((long) slider_xu_chuyen.getValue() * BaseInfo.gI().tyle_xu_sang_chip));

			}
		});
		// Rate text, filled by onShow from tyle_xu_sang_chip; it takes no touches.
		tyledoixusangchip = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		tyledoixusangchip.setColor(Color.WHITE);
		tyledoixusangchip.setTouchable(Touchable.disabled);

		// Field at (80, 170) with its heading 5 above it; the preview and rate labels sit 20 to
		// the right of the field, just above and just below its middle; the slider is 70 below the
		// field.
		txtDoixu.setPosition(80, 170);
		lbl_soxu_canchuyen.setPosition(txtDoixu.getX(), txtDoixu.getY() + txtDoixu.getHeight() + 5);

		lbl_chip_nhanduoc.setPosition(txtDoixu.getX() + txtDoixu.getWidth() + 20,
				txtDoixu.getY() + txtDoixu.getHeight() / 2 + 5);

		tyledoixusangchip.setPosition(txtDoixu.getX() + txtDoixu.getWidth() + 20,
				txtDoixu.getY() + txtDoixu.getHeight() / 2 - 10);
		slider_xu_chuyen.setPosition(txtDoixu.getX(), txtDoixu.getY() - 70);

		// Same mirrored button layout as the transfer page: reject left of centre, confirm at the
		// matching distance from the right side.
		btnTuchoi.setPosition(bkg.getX(Align.center) - btnTuchoi.getWidth() * 2 + 80, 15);

		btnDoiXu_sangChip.setPosition(bkg.getX() + bkg.getWidth() - (btnTuchoi.getX() + btnTuchoi.getWidth()),
				btnTuchoi.getY());
		// Add vào group
		gr_doixu_sangchip.addActor(lbl_soxu_canchuyen);
		gr_doixu_sangchip.addActor(lbl_chip_nhanduoc);
		gr_doixu_sangchip.addActor(txtDoixu);
		gr_doixu_sangchip.addActor(btnDoiXu_sangChip);
		gr_doixu_sangchip.addActor(btnTuchoi);
		gr_doixu_sangchip.addActor(slider_xu_chuyen);
		gr_doixu_sangchip.addActor(tyledoixusangchip);
	}

	/**
	 * Builds the chip-to-money page, the counterpart of the money-to-chip page: the preview is
	 * amount / tyle_chip_sang_xu in long division, so a remainder is dropped, e.g. 2,550 at rate
	 * 100 shows 25, and btnDoichipsangxu sends through SendData.onChipToXu.
	 */
	private void initdoiChipsangXu() {
		gr_doi_chip_sang_xu.setSize(620, 303);
		gr_doi_chip_sang_xu.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		lbl_sochip_canchuyen = new MyLabel("Số Gold đổi ", ResourceManager.shared().lblStyleTahoma202);
		lbl_sochip_canchuyen.setColor(Color.WHITE);
		lbl_xu_nhanduoc = new MyLabel("Chip= ", ResourceManager.shared().lblStyleTahoma202);
		lbl_xu_nhanduoc.setColor(Color.WHITE);
		txtDoichip = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		txtDoichip.getStyle().background.setLeftWidth(10);
		txtDoichip.getStyle().background.setRightWidth(10);
		txtDoichip.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoichip, false, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						if (!BaseInfo.gI().checkNumber(txtDoichip.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {

								}
							});
						} else {

							// Same capping as the money-to-chip field, after which the slider
							// listener rewrites the field and preview. The libGDX slider also
							// rounds a set value to its step, e.g. 2,550 at step 100 becomes 2,600
							// when that lies under the maximum.
							if (!txtDoichip.getText().equals("")) {
								lbl_xu_nhanduoc.setText("Chip= " + BaseInfo.formatMoney(Long.parseLong(txtDoichip.getText().toString())
										/ BaseInfo.gI().tyle_chip_sang_xu));

								long amount = Long.parseLong(txtDoichip.getText().toString());
								if (amount < slider_chip_chuyen.getMaxValue()) {
									slider_chip_chuyen.setValue(Long.parseLong(txtDoichip.getText().toString()));

								} else
									slider_chip_chuyen.setValue(slider_chip_chuyen.getMaxValue());
							}
						}

					}
				});
			}
		});
		txtDoichip.setSize(220, 56);
		btnDoichipsangxu = new MyButton("Đổi Xu", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (!BaseInfo.gI().checkNumber(txtDoichip.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				} else {
					// Needs a positive amount no larger than mainInfo.chip; after onChipToXu the
					// range becomes the remaining chips rounded down to the rate, e.g. chip 2,550,
					// amount 1,000 and rate 100 give (1,550 / 100) × 100 = 1,500.
					if (!txtDoichip.getText().toString().equals("") && Long.parseLong(txtDoichip.getText().toString()) > 0) {
						if (Long.parseLong(txtDoichip.getText().toString()) > BaseInfo.gI().mainInfo.chip) {
							mainGame.mainScreen.dialogThongBao.onShow("Số Gold chuyển phải <= số Gold hiện tại!");
						} else {
							SendData.onChipToXu(Long.parseLong(txtDoichip.getText().toString()));
							slider_chip_chuyen
									.setRange(0,
											((BaseInfo.gI().mainInfo.chip
													- Long.parseLong(txtDoichip.getText().toString()))
													/ BaseInfo.gI().tyle_chip_sang_xu)
													* BaseInfo.gI().tyle_chip_sang_xu);
							slider_chip_chuyen.setValue(0);

						}

					} else {
						mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
					}
				}
			}
		};
		// Resets the field, heading and slider; as on the other page, setValue(0) fires the slider
		// listener unless the slider is already at 0.
		btnTuchoi_chipsangxu = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtDoichip.setText("");
				lbl_sochip_canchuyen.setText("Số Gold chuyển ");
				slider_chip_chuyen.setValue(0);
			}
		};
		// Built with range 0..10,000 and step 1,000; onShow and the tab handler replace both range
		// and step with rate-based values.
		slider_chip_chuyen = new Slider(0, 10000, 1000, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_chip_chuyen.setWidth(470);
		slider_chip_chuyen.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Long division of the slider value by the rate, e.g. 2,500 at rate 100 shows 25.
				txtDoichip.setText("" + (long) slider_chip_chuyen.getValue());
				lbl_xu_nhanduoc.setText(
						"Chip= " + BaseInfo.formatMoney((long) slider_chip_chuyen.getValue() / BaseInfo.gI().tyle_chip_sang_xu));

			}
		});
		tyledoichipsangxu = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		tyledoichipsangxu.setColor(Color.WHITE);
		tyledoichipsangxu.setTouchable(Touchable.disabled);

		txtDoichip.setPosition(80, 170);
		lbl_sochip_canchuyen.setPosition(txtDoichip.getX(), txtDoichip.getY() + txtDoichip.getHeight() + 5);
		lbl_xu_nhanduoc.setPosition(txtDoichip.getX() + txtDoichip.getWidth() + 20,
				txtDoichip.getY() + txtDoichip.getHeight() / 2 + 5);
		tyledoichipsangxu.setPosition(txtDoichip.getX() + txtDoichip.getWidth() + 20,
				txtDoichip.getY() + txtDoichip.getHeight() / 2 - 10);
		slider_chip_chuyen.setPosition(txtDoichip.getX(), txtDoichip.getY() - 70);
		// Same mirrored layout but shifted 20 pixels further left than the other pages; the
		// confirm button takes its y from btn_tuchoi_napnickkhac, which is 15, so initNapnickkhac
		// must run before this, as it does in initGroup.
		btnTuchoi_chipsangxu.setPosition(bkg.getX(Align.center) - btnTuchoi_chipsangxu.getWidth() * 2 + 60, 15);
		btnDoichipsangxu.setPosition(bkg.getX() + bkg.getWidth() - (btnTuchoi_chipsangxu.getX() + btnTuchoi_chipsangxu.getWidth()),
				btn_tuchoi_napnickkhac.getY());
		// Add vào group
		gr_doi_chip_sang_xu.addActor(lbl_sochip_canchuyen);
		gr_doi_chip_sang_xu.addActor(lbl_xu_nhanduoc);
		gr_doi_chip_sang_xu.addActor(txtDoichip);
		gr_doi_chip_sang_xu.addActor(btnDoichipsangxu);
		gr_doi_chip_sang_xu.addActor(btnTuchoi_chipsangxu);
		gr_doi_chip_sang_xu.addActor(slider_chip_chuyen);
		gr_doi_chip_sang_xu.addActor(tyledoichipsangxu);

	}

	/**
	 * Values for onShow's tab argument; any other value takes the default branch, which changes no
	 * page but still runs the form resets and hideTab after the switch.
	 */
	public static final int TAB_THE_CAO = 1;
	public static final int TAB_SMS = 2;
	public static final int TAB_CHUYEN_XU = 3;
	public static final int TAB_DOI_CHIP = 4;
	public static final int TAB_DOI_XU = 5;
	public static final int TAB_IAPP = 6;

	/**
	 * Refreshes the panel for a chosen tab. When mainGame.ui.getcountry() returns 0, isTab comes
	 * from PaymentConfig and BaseInfo, the switch opens the requested page, and the card, SMS,
	 * transfer and exchange forms are reset from current balances and rates; any other value
	 * leaves only the Android in-app tab. hideTab applies isTab in both branches.
	 */
	public void onShow(int tab) {

		// Both limit labels are rewritten on every call, before the branch, whichever tab is
		// requested.
		limit_money_sms.setText("(Bạn chỉ được nạp tối đa " + BaseInfo.formatMoney(BaseInfo.gI().limit_Money_SMS)
				+ " VNĐ mỗi ngày)");
		limit_num_sms.setText(
				"Chú ý: Bạn chỉ được nạp tối đa " + BaseInfo.formatMoney(BaseInfo.gI().limit_Num_SMS) + " SMS mỗi ngày.");
		if (mainGame.ui.getcountry() == 0) {
			isTab[0] = PaymentConfig.enableTelco;
			isTab[1] = PaymentConfig.enableSMS;
			// Index 2 drives btn_vayTien from BaseInfo's isMoneyOWE; index 3 is false in both
			// branches, so btn_sms9029 is hidden whenever onShow runs.
			isTab[2] = BaseInfo.gI().isMoneyOWE;
			isTab[3] = false;// sms9029
			isTab[4] = PaymentConfig.xu_to_nick;
			isTab[5] = PaymentConfig.xu_to_chip;
			isTab[6] = PaymentConfig.chip_to_xu;
			isTab[7] = PaymentConfig.enableAndroidIAP;
			isTab[8] = PaymentConfig.enableIOSIAP;
			isTab[9] = PaymentConfig.enableBanking;
			// The switch reads only flags 0, 1, 4, 5, 6, 7 and 8; the loan and banking buttons get
			// their visibility from hideTab alone.
			switch (tab) {
			case TAB_THE_CAO:
				// With card top-up off, both the page and its button are hidden, and this case
				// makes no other page visible.
				if (isTab[0] == false) {
					gr_thecao.setVisible(false);
					btn_thecao.setVisible(false);
				} else {
					gr_thecao.setVisible(true);
					btn_thecao.setVisible(true);
				}

				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_banking.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btnBanking.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_SMS:
				gr_thecao.setVisible(false);

				// Same pattern for SMS: with the flag off, the page and its button are hidden and
				// this case makes no other page visible.
				if (isTab[1] == false) {
					gr_napSMS.setVisible(false);
					btn_napSMS.setVisible(false);
				} else {
					gr_napSMS.setVisible(true);
					btn_napSMS.setVisible(true);
				}
				gr_nap_nick_khac.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(true, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_CHUYEN_XU:
				// For the transfer and exchange tabs only the page follows the flag; the button's
				// visibility is left to hideTab, and the balance checks made by the tab handlers
				// are not repeated here.
				if (isTab[4]) {
					gr_nap_nick_khac.setVisible(true);
					btn_nap_xu_sang_nick_khac.setDisabled(true, true);
				} else {
					gr_nap_nick_khac.setVisible(false);
					btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				}
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_DOI_CHIP:
				if (isTab[5]) {
					gr_doixu_sangchip.setVisible(true);
					btn_doixu_sangchip.setDisabled(true, true);
				} else {
					gr_doixu_sangchip.setVisible(false);
					btn_doixu_sangchip.setDisabled(false, true);
				}

				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_DOI_XU:
				if (isTab[6]) {
					gr_doi_chip_sang_xu.setVisible(true);
					btn_doi_chip_sang_xu.setDisabled(true, true);
				} else {
					gr_doi_chip_sang_xu.setVisible(false);
					btn_doi_chip_sang_xu.setDisabled(false, true);
				}
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btnInappAndroid.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			// Both in-app pages are first shown with both buttons disabled, then narrowed: the
			// Android flag wins over the iOS flag, and with neither flag set both pages stay
			// visible together.
			case TAB_IAPP:

				gr_thecao.setVisible(false);

				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btnBanking.setDisabled(false, true);
				gr_banking.setVisible(false);

				btnInappIOS.setDisabled(true, true);
				groupInAppIOS.setVisible(true);

				groupInapp.setVisible(true);
				btnInappAndroid.setDisabled(true, true);
				if (isTab[7]) {
					System.out.println("1");
					btnInappIOS.setDisabled(false, true);
					groupInAppIOS.setVisible(false);
					btnInappAndroid.setDisabled(true, true);
					groupInapp.setVisible(true);
				} else if (isTab[8]) {

					btnInappIOS.setDisabled(true, true);
					groupInAppIOS.setVisible(true);
					btnInappAndroid.setDisabled(false, true);
					groupInapp.setVisible(false);
					System.out.println("2");
				}

				// The waiting dialog opens at once, while the product request is posted with
				// Gdx.app.postRunnable and runs later on the render thread.
				if (BaseInfo.isRequestIapp == 0) {
					mainGame.mainScreen.dialogWaitting.onShow();
					Gdx.app.postRunnable(new Runnable() {

						@Override
						public void run() {
							mainGame.ui.onShowInAppPurchase();

						}
					});
				}

				break;

			default:
				break;
			}
			// These run after the switch on every call, so the rate labels follow the latest
			// list_tygia, which then needs at least seven entries when not null; the card fields
			// are emptied afterwards.
			initThecao(BaseInfo.gI().list_tygia);
			initNapSMS();
			txtMaThe.setText("");
			txtSeri.setText("");

			txtDoixu.setText("");
			// Same ranges the tab handlers use; setRange throws IllegalArgumentException when the
			// maximum is below the minimum of 0, so these lines expect balances of 0 or more.
			slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
			slider_xu_chuyen.setValue(0);
			tyledoixusangchip.setText("(Tỷ lệ: 1 Chip = " + BaseInfo.gI().tyle_xu_sang_chip + " Gold )");

			txtDoichip.setText("");
			// With chip below the rate the range is 0..0, e.g. chip 80 at rate 100 gives (80 /
			// 100) × 100 = 0.
			slider_chip_chuyen
					.setRange(0, (BaseInfo.gI().mainInfo.chip / BaseInfo.gI().tyle_chip_sang_xu)
							* BaseInfo.gI().tyle_chip_sang_xu);
			slider_chip_chuyen.setValue(0);
			slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
			tyledoichipsangxu.setText("(Tỷ lệ: " + BaseInfo.gI().tyle_chip_sang_xu + " Gold = 1 Chip)");

			txtsoXu.setText("0");
			txtID.setText("");
			slider_nap_nick_khac.setValue(0);
			slider_nap_nick_khac
					.setRange(0, (BaseInfo.gI().mainInfo.money / 10) * 10);

			hideTab();
		} else {
			// For any non-zero getcountry() result only isTab[7] is true, so hideTab leaves
			// btnInappAndroid as the only visible tab button; groupInapp is shown and
			// groupInAppIOS hidden.
			isTab[0] = false;
			isTab[1] = false;
			isTab[2] = false;
			isTab[3] = false;
			isTab[4] = false;
			isTab[5] = false;
			isTab[6] = false;
			isTab[7] = true;
			isTab[8] = false;
			isTab[9] = false;
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_sms9029.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			gr_vayTien.setVisible(false);
			groupInapp.setVisible(true);
			groupInAppIOS.setVisible(false);

			btnInappIOS.setDisabled(false, true);
			btn_thecao.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			btn_nap_xu_sang_nick_khac.setDisabled(false, true);
			btn_doixu_sangchip.setDisabled(false, true);
			btn_doi_chip_sang_xu.setDisabled(false, true);
			btnInappAndroid.setDisabled(true, true);
			// Here the isRequestIapp check is inside the runnable, so the flag is read when the
			// runnable runs rather than when onShow is called; the list field of BaseInfo.gI() is
			// cleared before the request, and the waiting dialog opens only when the request is
			// made.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					if (BaseInfo.isRequestIapp == 0) {
						BaseInfo.gI().list.clear();
						mainGame.ui.onShowInAppPurchase();

						mainGame.mainScreen.dialogWaitting.onShow();
					}

				}
			});

		}

	}

	/**
	 * Sets every tab button's visibility from isTab on each call, but builds the strip only while
	 * createTab is true. The strip is a Table holding only the enabled buttons in isTab index
	 * order inside a ScrollPane; every button except btn_thecao gets padLeft(-15), so neighbouring
	 * buttons overlap by 15 pixels.
	 */
	public void hideTab() {
		btn_vayTien.setVisible(isTab[2]);
		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		btn_sms9029.setVisible(isTab[3]);
		btn_nap_xu_sang_nick_khac.setVisible(isTab[4]);
		btn_doixu_sangchip.setVisible(isTab[5]);
		btn_doi_chip_sang_xu.setVisible(isTab[6]);
		btnInappAndroid.setVisible(isTab[7]);
		btnInappIOS.setVisible(isTab[8]);
		btnBanking.setVisible(isTab[9]);
		if (createTab) {
			createTab = false;
			// The previous strip is detached from this group before its replacement is added.
			if (scrollTab != null) {
				scrollTab.remove();
			}
			Table table = new Table();
			table.align(Align.topLeft);
			// Cell order follows the isTab index, so btn_vayTien (index 2) sits right after
			// btn_napSMS, not where initGroup first placed it.
			for (int i = 0; i < isTab.length; i++) {
				if (isTab[i])
					switch (i) {
					case 0:
						table.add(btn_thecao);
						break;
					case 1:
						table.add(btn_napSMS).padLeft(-15);
						break;
					case 2:
						table.add(btn_vayTien).padLeft(-15);
						break;
					case 3:
						table.add(btn_sms9029).padLeft(-15);
						break;
					case 4:
						table.add(btn_nap_xu_sang_nick_khac).padLeft(-15);
						break;
					case 5:
						table.add(btn_doixu_sangchip).padLeft(-15);
						break;
					case 6:
						table.add(btn_doi_chip_sang_xu).padLeft(-15);
						break;
					case 7:
						table.add(btnInappAndroid).padLeft(-15);
						break;
					case 8:
						table.add(btnInappIOS).padLeft(-15);
						break;
					case 9:
						table.add(btnBanking).padLeft(-15);
						break;
					default:
						break;
					}
			}
			// Tạo ScrollPane
			scrollTab = new ScrollPane(table, ResourceManager.shared().skinThanbai);
			// One button high and 660 wide; y is the frame top minus a button height minus 65,
			// e.g. a frame of height H at y 0 gives H − 45 − 65.
			scrollTab.setSize(660, btn_thecao.getHeight());
			scrollTab.setPosition(5, (bkg.getY() + bkg.getHeight() - btn_thecao.getHeight()) - 65);
			// Scrolls horizontally only, so tabs past 660 pixels are reached by dragging sideways.
			scrollTab.setScrollingDisabled(false, true);
			addActor(scrollTab);
		}
	}

	/**
	 * Only places limit_money_sms, centred across the page 60 pixels up; the price grid is added
	 * later by initSMS9029.
	 */
	private void initNap9029() {
		gr_sms9029.setSize(620, 303);
		gr_sms9029.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		gr_sms9029.addActor(limit_money_sms);
		limit_money_sms.setWidth(gr_sms9029.getWidth());
		limit_money_sms.setAlignment(Align.center);
		limit_money_sms.setPosition(0, 60);
	}

	/**
	 * Builds a two-column grid: row() before every even index starts a new row, so entries 0 and 1
	 * share the first row and 2 and 3 the second. Each name must parse as a long because it is
	 * shown as a formatted price, so a non-numeric name throws NumberFormatException during the
	 * build.
	 */
	public void initSMS9029(final ArrayList<SMS9029> listSms9029) {
		if (scrollSMS9029 != null) {
			mainGame.removeActor(scrollSMS9029);
		}
		final Table table = new Table();
		table.top();
		table.left();

		for (int i = 0; i < listSms9029.size(); i++) {
			// Final copy of the index so each handler reads its own entry of listSms9029 when
			// pressed.
			final int x = i;
			if (i % 2 == 0) {
				table.row();
			}
			Group group = new Group();
			MyButton btn = new MyButton("Nạp "
					+ BaseInfo.formatMoney(Long.parseLong(listSms9029.get(i).name)) + " vnđ",
					ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "
							+ BaseInfo.formatMoney(listSms9029.get(x).money) + " Chip(phí "
							+ BaseInfo.formatMoney(Long.parseLong(listSms9029.get(x).name)) + ")?", "",
							new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										// The text is the entry's syntax, "##" and the user ID,
										// and the port is cast to int and turned into a string,
										// e.g. syntax S, user ID 123 and port 7.0 give "S##123"
										// sent with "7".
										mainGame.ui.onSendSMS9029(
												listSms9029.get(x).syntax + "##" + BaseInfo.gI().mainInfo.userID,
												"" + (int) listSms9029.get(x).port);
									}
								}
							});
				}
			};

			group.addActor(btn);
			MyLabel xu = new MyLabel("= " + BaseInfo.formatMoney(listSms9029.get(i).money) + " Chip",
					ResourceManager.shared().lblStyleArial182);
			xu.setAlignment(Align.left);
			group.addActor(xu);

			// Each cell is 1.6 button widths wide and 10 taller than the button; the button sits
			// 10 from the left and centred vertically, with the price label 5 to its right.
			group.setSize(btn.getWidth() * 1.6f, btn.getHeight() + 10);
			btn.setPosition(10, group.getHeight() / 2 - btn.getHeight() / 2);
			xu.setPosition(btn.getX() + btn.getWidth() + 5, btn.getY() + 15);

			table.add(group);
		}

		// Scrolls vertically only, as wide as gr_sms9029 and 250 high, 35 above the page bottom.
		scrollSMS9029 = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollSMS9029.setScrollingDisabled(true, false);
		scrollSMS9029.setSize(gr_sms9029.getWidth(), 250);
		scrollSMS9029.setPosition(0, 35);
		gr_sms9029.addActor(scrollSMS9029);
	}

	/**
	 * iOS product page: a 620 x 303 group placed 20 from the frame corner like the other pages,
	 * holding a centred, horizontally scrolling Table. The two initInApp overloads refill that
	 * table, one from a map of product id to caption and one from a ProductPurchase list, and each
	 * button passes its id to mainGame.ui.onPayment.
	 */
	public class GroupInAppIOS extends Group {
		private Table table;
		private ScrollPane scrollPane;

		public GroupInAppIOS() {
			setSize(620, 303);
			this.setPosition(bkg.getX() + 20, bkg.getY() + 20);
			table = new Table();
			scrollPane = new ScrollPane(table);
			// The pane is 50 narrower and 30 lower than the group and centred in it: 570 x 273 at
			// (25, 15).
			scrollPane.setSize(getWidth() - 50, getHeight() - 30);
			scrollPane.setPosition((getWidth() / 2 - scrollPane.getWidth() / 2),
					getHeight() / 2 - scrollPane.getHeight() / 2);
			scrollPane.setScrollingDisabled(false, true);
			addActor(scrollPane);
		}

		public void initInApp(final MainGame mainGame, Map<String, String> productIOSList) {
			table.clear();
			table.clearChildren();

			// One button per key in the map's iteration order; the key is the id passed on a press
			// and its value the caption drawn 30 below the button top.
			for (final String key : productIOSList.keySet()) {

				MyButton btn = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("coin1"),
						ResourceManager.shared().fonttahoma18, Color.WHITE) {
					@Override
					public void precessClicked() {
						mainGame.ui.onPayment(key);

					}
				};
				MyLabel lbl1 = new MyLabel(productIOSList.get(key), ResourceManager.shared().lblStyleTahoma182);
				lbl1.setTouchable(Touchable.disabled);
				lbl1.setWidth(btn.getWidth());
				lbl1.setAlignment(Align.center);
				lbl1.setPosition(0, btn.getHeight() - 30);
				btn.addActor(lbl1);
				table.add(btn).pad(15);
			}

		}

		public void initInApp(final MainGame mainGame, final ArrayList<ProductPurchase> list) {
			table.clear();
			table.clearChildren();

			// One button per entry in list order, with the product name near the top and its value
			// 2 pixels above the bottom; a press reads the entry at that index of the list when
			// clicked.
			for (int i = 0; i < list.size(); i++) {

				final int index = i;
				MyButton btn = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("coin1"),
						ResourceManager.shared().fonttahoma18, Color.WHITE) {
					@Override
					public void precessClicked() {
						System.out.println("id ios: " + list.get(index).id);
						mainGame.ui.onPayment(list.get(index).id);

					}
				};
				MyLabel lbl1 = new MyLabel(list.get(index).name, ResourceManager.shared().lblStyleTahoma182);
				lbl1.setTouchable(Touchable.disabled);
				lbl1.setWidth(btn.getWidth());
				lbl1.setAlignment(Align.center);
				lbl1.setPosition(0, btn.getHeight() - 30);
				btn.addActor(lbl1);
				MyLabel lbl2 = new MyLabel(list.get(index).value, ResourceManager.shared().lblStyleTahoma182);
				lbl2.setTouchable(Touchable.disabled);
				lbl2.setWidth(btn.getWidth());
				lbl2.setAlignment(Align.center);
				lbl2.setPosition(0, 2);
				btn.addActor(lbl2);
				table.add(btn).pad(15);
			}

		}

	}

	/**
	 * The page holds a heading and one button; pressing it fills infoBankSend through getInfoBank
	 * and then opens PaymentConfig.urlBanking with those fields as query parameters through
	 * Gdx.net.openURI.
	 */
	private void initGroupBanking() {
		gr_banking.setSize(662, 303);
		gr_banking.setPosition(bkg.getX(), bkg.getY() + 20);
		MyLabel lbl1 = new MyLabel("Nạp tiền qua ngân hàng", ResourceManager.shared().lblStyleTahoma242);
		btn_dongybanking = new MyButton("Nạp", ResourceManager.shared().atlasThanbai.findRegion("btn_do")) {
			@Override
			public void precessClicked() {
				// getInfoBank must run before the link is built, since the link reads the fields
				// it sets; clientdevice, clientosversion and clientscreen are set only on Desktop,
				// so elsewhere they keep whatever they held before.
				getInfoBank();
				String link = PaymentConfig.urlBanking + "?" + "userid=" + BaseInfo.gI().infoBankSend.userid + "&"
						+ "username=" + BaseInfo.gI().infoBankSend.username + "&" + "transactionid="
						+ BaseInfo.gI().infoBankSend.transactionid + "&" + "accesstoken=" + BaseInfo.gI().infoBankSend.accesstoken
						+ "&" + "extradata=" + BaseInfo.gI().infoBankSend.extradata + "&" + "appid=" + BaseInfo.gI().infoBankSend.appid
						+ "&" + "sign=" + BaseInfo.gI().infoBankSend.sign + "&" + "cpid=" + BaseInfo.gI().infoBankSend.cpid
						+ "&" + "clientos=" + BaseInfo.gI().infoBankSend.clientos + "&" + "clientdevice="
						+ BaseInfo.gI().infoBankSend.clientdevice + "&" + "clientosversion=" + BaseInfo.gI().infoBankSend.clientosversion
						+ "&" + "clientscreen=" + BaseInfo.gI().infoBankSend.clientscreen + "&" + "lang="
						+ BaseInfo.gI().infoBankSend.lang;

				Gdx.net.openURI(link);

			}
		};

		// Heading and button are centred horizontally on the frame, the button 20 pixels below the
		// heading.
		lbl1.setPosition(bkg.getX(Align.center) - lbl1.getWidth() / 2, bkg.getY(Align.center) - lbl1.getWidth() / 2 + 80);
		btn_dongybanking.setPosition(bkg.getX(Align.center) - btn_dongybanking.getWidth() / 2,
				lbl1.getY() - 20 - btn_dongybanking.getHeight());
		// Add vào group
		gr_banking.addActor(lbl1);
		gr_banking.addActor(btn_dongybanking);
	}

	/**
	 * Unlike the other pages, gr_vayTien sits at a fixed y of 65; its heading is 10 below the page
	 * top, and btnTratienvay stays hidden until createScrollVayTien reports a loan above 0.
	 */
	private void initGroupVayTien() {
		gr_vayTien.setSize(620, 303);
		gr_vayTien.setPosition(bkg.getX() + 20, 65);
		MyLabel lbl = new MyLabel("Vay Chip từ hệ thống", ResourceManager.shared().lblStyleTahoma202);
		lbl.setWidth(gr_vayTien.getWidth());
		lbl.setAlignment(Align.center);
		lbl.setY(gr_vayTien.getHeight() - 10);
		lbl.setTouchable(Touchable.disabled);
		gr_vayTien.addActor(lbl);

		// Sends SendData.onreturnMoneyOWE straight from the press, with no confirmation step.
		btnTratienvay = new MyButton("Trả nợ", ResourceManager.shared().atlasThanbai.findRegion("Button_Cam")) {

			@Override
			public void precessClicked() {
				SendData.onreturnMoneyOWE();

			}
		};
		gr_vayTien.addActor(btnTratienvay);
		btnTratienvay.setVisible(false);
		btnTratienvay.setPosition(gr_vayTien.getX(Align.center) - btnTratienvay.getWidth(), 35);
		lblSoxudavay = new MyLabel("Số Chip đã vay:", ResourceManager.shared().lblStyleTahoma182);
		lblSoxudavay.setWidth(gr_vayTien.getWidth());
		lblSoxudavay.setAlignment(Align.center);
		gr_vayTien.addActor(lblSoxudavay);
		lblSoxudavay.setPosition(8, 100);

	}

	/**
	 * Updates the loan total and shows btnTratienvay only when sotiendavay is above 0, then
	 * rebuilds the offer list as a three-column grid, with row() before indices 0, 3, 6 and so on.
	 * A press opens dialogConfirm, whose dismiss listener sends SendData.onMoneyOWE with that
	 * offer's id without reading Res.onClickOk. The method ends by hiding the waiting dialog.
	 */
	public void createScrollVayTien(ArrayList<VayTienObject> vayTienObjects, long sotiendavay) {
		lblSoxudavay.setText("Số Chip đã vay: " + BaseInfo.formatMoney(sotiendavay) + " Chip");
		if (sotiendavay > 0) {
			btnTratienvay.setVisible(true);
		} else {
			btnTratienvay.setVisible(false);
		}
		if (scrollVaytien != null) {
			mainGame.removeActor(scrollVaytien);
		}
		final Table table = new Table();
		table.top();
		table.left();

		for (int i = 0; i < vayTienObjects.size(); i++) {
			final int index = i;
			if (i % 3 == 0) {
				table.row();
			}
			Group group = new Group();
			MyButton btn = new MyButton("Vay " + BaseInfo.formatMoney(vayTienObjects.get(i).tienvay) + " Chip",
					ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn vay " + BaseInfo.formatMoney(vayTienObjects.get(index).tienvay)
									+ " Chip từ hệ thống không?", "", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									SendData.onMoneyOWE(vayTienObjects.get(index).id);
								}
							});
				}
			};

			group.addActor(btn);
			// Each cell is 15 wider and 15 taller than its button, which sits at the cell's left
			// edge and is centred vertically.
			group.setSize(btn.getWidth() + 15, btn.getHeight() + 15);
			btn.setPosition(0, group.getHeight() / 2 - btn.getHeight() / 2);

			table.add(group);
		}

		scrollVaytien = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollVaytien.setScrollingDisabled(true, false);
		// 780 x 130 at (20, 100) inside gr_vayTien, scrolling vertically only.
		scrollVaytien.setSize(780, 130);
		scrollVaytien.setPosition(20, 100);
		gr_vayTien.addActor(scrollVaytien);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Assigned in initGroupBanking, where the button is built and added to gr_banking.
	 */
	private MyButton btn_dongybanking;

	/**
	 * Fills BaseInfo.gI().infoBankSend from mainInfo and the platform; transactionid and extradata
	 * are reset to empty on each call. sign is ConvertToMd5.md5 of username, userid, appid and
	 * serviceKey joined with no separator, so changing any of those fields or their order changes
	 * the signature.
	 */
	public void getInfoBank() {
		BaseInfo.gI().infoBankSend.userid = String.valueOf(BaseInfo.gI().mainInfo.userID);
		BaseInfo.gI().infoBankSend.username = BaseInfo.gI().mainInfo.nick;
		BaseInfo.gI().infoBankSend.accesstoken = BaseInfo.gI().mainInfo.logintoken;
		BaseInfo.gI().infoBankSend.transactionid = "";
		BaseInfo.gI().infoBankSend.extradata = "";
		BaseInfo.gI().infoBankSend.appid = "YOUR_APP_ID";
		BaseInfo.gI().infoBankSend.serviceKey = "YOUR_SERVICE_KEY";

		BaseInfo.gI().infoBankSend.cpid = CMDClient.PROVIDER_ID + "";

		BaseInfo.gI().infoBankSend.sign = ConvertToMd5.md5(
				BaseInfo.gI().infoBankSend.username + BaseInfo.gI().infoBankSend.userid + BaseInfo.gI().infoBankSend.appid
						+ BaseInfo.gI().infoBankSend.serviceKey);
		BaseInfo.gI().infoBankSend.lang = "vn";
		// Desktop and any type not listed both send "3"; only Desktop also fills device name, OS
		// version and screen size, from the os.name and os.version system properties and
		// getScreenSizeInches.
		switch (Gdx.app.getType()) {
		case Android:
			BaseInfo.gI().infoBankSend.clientos = "1";// 1,2,3 (Android, IOS và
														// Windows)
			break;
		case Desktop:
			BaseInfo.gI().infoBankSend.clientos = "3";
			String name = "os.name";
			String version = "os.version";
			BaseInfo.gI().infoBankSend.clientdevice = System.getProperty(name);
			BaseInfo.gI().infoBankSend.clientosversion = System.getProperty(version);
			BaseInfo.gI().infoBankSend.clientscreen = getScreenSizeInches() + "";// 600x400
			break;
		case iOS:
			BaseInfo.gI().infoBankSend.clientos = "2";
			break;
		default:
			BaseInfo.gI().infoBankSend.clientos = "3";
			break;
		}
	}

	/**
	 * Returns the Gdx.graphics width and height in whole pixels as "WxH", e.g. a 1280 by 720
	 * window gives "1280x720"; no inch figure enters the result.
	 */
	public String getScreenSizeInches() {
		float ppi = 160f * Gdx.graphics.getDensity();
		float widthPixels;
		float heightPixels;
		widthPixels = Gdx.graphics.getWidth();

		heightPixels = Gdx.graphics.getHeight();
		return ("" + (int) widthPixels) + "x" + (int) heightPixels;

	}
}
