/*
 * Builds and drives a top-up panel inside a dialog. A strip of tab buttons selects one of several
 * content groups: scratch-card payment, two kinds of SMS payment, transfers to another user,
 * two-way currency exchange driven by sliders, loans, and an in-app purchase group. initGroup
 * creates the widgets once, and tab click handlers swap which group is visible. onShow reads
 * flags, balances and rates from the BaseInfo singleton, decides through isTab which tabs exist,
 * opens the requested tab and resets every form, then hideTab lays the visible tab buttons into a
 * scrollable row when the static createTab flag asks for it. Form buttons check the typed values
 * against the balances and send requests through SendData or a network Message, while initSMS9029
 * and createScrollVayTien rebuild their offer lists from the list each is called with.
 */
package mn.ai.bai88.dialog;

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
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.TyGia;
import mn.ai.bai88.object.VayTienObject;
import mn.ai.bai88.statics.CMDClient;
import mn.ai.bai88.statics.Res;

/**
 * The mainGame and dialog references used throughout are inherited, as this class declares
 * neither.
 */
public class GroupNapTien extends BaseGroup {

	private MyButton btnClose;
	private Image bkg;

	private MyButton btn_napSMS;
	private MyButton btn_thecao;
	private MyButton btn_nap_xu_sang_nick_khac;
	private MyButton btn_doixu_sangchip;
	private MyButton btn_doi_chip_sang_xu;
	private MyButton btn_inapp;
	private MyButton btn_sms9029;
	private MyButton btn_vayTien;
	private Image bgtop;
	private Image bgtop2;
	private MyLabel title;
	private MyLabel note;
	private Group gr_thecao;
	private Group gr_napSMS;
	private Group gr_nap_nick_khac;
	private ScrollPane scrollTab;
	private ScrollPane scrollSMS9029;
	private ScrollPane scrollVaytien;
	private Group gr_menh_gia;
	private Group gr_doixu_sangchip;
	private Group gr_doi_chip_sang_xu;
	private Group gr_sms9029;
	private Group gr_vayTien;
	private Image bkg_menhgia;
	private MySelectBox<String> dropdown;
	MyTextField txtSeri;
	private MyButton btnNapxu_nickkhac;
	private MyButton btnDoiXu_sangChip;
	private MyButton btnSMS10;
	private MyButton btnSMS15;

	private MyButton btnTuchoi;
	private MyButton btnDoichipsangxu;
	private MyButton btnTuchoi_chipsangxu;
	private MyButton btnTratienvay;
	private MyButton btn_tuchoi_napnickkhac;
	private MyLabel lbl_soxu_canchuyen;
	private MyLabel lbl_sochip_canchuyen;
	private MyLabel lbl_chip_nhanduoc;
	private MyLabel lbl_xu_nhanduoc;
	private MyLabel lbl_sms10;
	private MyLabel lbl_sms15;
	private MyTextField txtDoixu;
	private MyTextField txtDoichip;
	private Slider slider_xu_chuyen;
	private Slider slider_chip_chuyen;
	private MyTextField txtID;
	private MyTextField txtsoXu;
	private Slider slider_nap_nick_khac;
	private MyLabel tyledoixusangchip;
	private MyLabel tyledoichipsangxu;
	private MyLabel lblID;
	private MyLabel lblSoXuchuyennickkhac;
	private MyLabel lblMenhGia;
	private MyLabel lblSoxudavay;

	private MyLabel limit_money_sms;
	private MyLabel limit_num_sms;

	private MyLabel the_10k;
	private MyLabel the_20k;
	private MyLabel the_50k;
	private MyLabel the_100k;
	private MyLabel the_200k;
	private MyLabel the_300k;
	private MyLabel the_500k;
	/**
	 * Shared by every instance; hideTab rebuilds the tab strip only while this is true and clears
	 * it afterwards, so other code sets it to ask for exactly one rebuild.
	 */
	public static boolean createTab = false;
	// Tab visibility: 0 card, 1 SMS, 2 loan, 3 SMS 9029, 4 transfer, 5 chip to gold, 6 gold to chip, 7 in-app
	public boolean[] isTab = { true, true, true, true, true, true, true, true };

	public GroupNapTien(MainGame game, BaseDialog baseDialog) {
		super(game, baseDialog);
	}

	/**
	 * Values for onShow's tab argument: 4 opens gr_doixu_sangchip and 5 opens gr_doi_chip_sang_xu,
	 * matching isTab[5] and isTab[6].
	 */
	public static final int TAB_THE_CAO = 1;
	public static final int TAB_SMS = 2;
	public static final int TAB_CHUYEN_XU = 3;
	public static final int TAB_DOI_CHIP = 4;
	public static final int TAB_DOI_XU = 5;
	/**
	 * Public so other code can reach the in-app purchase group; it is created near the end of
	 * initGroup, and the tab handlers touch it only when clicked, after that point.
	 */
	public GroupInapp groupInapp;

	@Override
	public void initGroup() {

		// Full-size backdrop whose click hides the whole dialog; it is centred on this group
		// further down.
		Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		limit_money_sms = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		limit_num_sms = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_huong_dan"));
		addActor(bkg);
		// The frame image fixes this group's size, and the panels below are placed in coordinates
		// relative to it.
		setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0, 0);
		// A centred origin makes any scale or rotation applied to the group pivot about its
		// middle.
		setOrigin(Align.center);

		img_bkg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			};

		});
		img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2 - img_bkg.getHeight() / 2);

		bgtop = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgtopnapthe"));
		bgtop2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgtopnapthe2"));
		// The header strip sits flush with the frame's top edge; bgtop2 hangs 59 px in from its
		// left and overlaps it by 11 px.
		bgtop.setPosition(0, bkg.getY(Align.top) - bgtop.getHeight());
		bgtop2.setPosition(bgtop.getX() + 59, bgtop.getY() - bgtop2.getHeight() + 11);
		title = new MyLabel("NẠP TIỀN", ResourceManager.shared().lblStyleTahoma242);
		title.setTouchable(Touchable.disabled);
		title.setWidth(bkg.getWidth());
		title.setAlignment(Align.center);
		title.setColor(Color.WHITE);
		note = new MyLabel("(Lưu ý: Nạp qua thẻ cào sẽ được nhiều Chip hơn)", ResourceManager.shared().lblStyleArial182);
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// The back button is shrunk by 10 px each way and centred vertically on the header strip.
		btnClose.setSize(btnClose.getWidth() - 10, btnClose.getHeight() - 10);
		btnClose.setPosition(bgtop.getX() + 7, bgtop.getY(Align.center) - btnClose.getHeight() / 2);
		title.setPosition(bkg.getX(), bgtop.getY(Align.top) - title.getPrefHeight());

		// layout() computes the title's glyph layout now, so the note can be placed using the
		// measured text width plus 5 px.
		title.layout();
		note.setPosition(title.getX() + title.getGlyphLayout().width + 5, bgtop.getY(Align.center) - note.getPrefHeight() / 2 - 5);
		// SMS tab: its panel appears only when isCharging is neither 0 nor 5, the same rule onShow
		// uses for isTab[1]; every other panel is hidden and every other tab button enabled.
		btn_napSMS = new MyButton("SMS", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
					gr_napSMS.setVisible(false);
				} else {
					gr_napSMS.setVisible(true);
				}

				gr_doi_chip_sang_xu.setVisible(false);

				btn_napSMS.setDisabled(true, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				gr_doixu_sangchip.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
			}
		};
		// The disabled-state image doubles as the selected-tab look, because each handler puts
		// only the clicked tab button into the disabled state.
		btn_napSMS.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// Card tab: its panel stays hidden when isCharging is 3 or 5, the same values onShow uses
		// to drop the card tab.
		btn_thecao = new MyButton("Thẻ cào", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				if (BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5) {
					gr_thecao.setVisible(false);
				} else {
					gr_thecao.setVisible(true);

				}
				gr_napSMS.setVisible(false);

				gr_doi_chip_sang_xu.setVisible(false);

				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				gr_doixu_sangchip.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
			}
		};
		btn_thecao.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		// Transfer tab opens only with a positive money balance; otherwise a notice is shown and
		// the current tab and panel stay as they were.
		btn_nap_xu_sang_nick_khac = new MyButton("Chuyển Chip", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (BaseInfo.gI().mainInfo.money > 0) {
					txtsoXu.setText("0");
					txtID.setText("");
					slider_nap_nick_khac.setValue(0);
					// Dividing and then multiplying by 10 trims a whole-number balance to a
					// multiple of the slider step of 10, so a balance of 1,234 gives a maximum of
					// 1,230.
					slider_nap_nick_khac.setRange(0, (BaseInfo.gI().mainInfo.money / 10) * 10);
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
					btn_inapp.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);
					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn Chip để chuyển!");

				}
			};

		};
		btn_nap_xu_sang_nick_khac.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// Opens gr_doixu_sangchip only with a positive money balance, with the slider spanning the
		// whole balance.
		btn_doixu_sangchip = new MyButton("Đổi Gold", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {

				if (BaseInfo.gI().mainInfo.money > 0) {
					txtDoixu.setText("");
					slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
					// Changing the slider value fires its change listener, which rewrites
					// txtDoixu, so the empty text set above becomes "0" whenever the slider was
					// away from zero.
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
					btn_inapp.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);
					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn Chip để đổi!");
				}

			};

		};
		btn_doixu_sangchip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		btn_doi_chip_sang_xu = new MyButton("Đổi Chip", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Needs strictly more chip than one exchange unit: with tyle_chip_sang_xu of
				// 1,000, a chip balance of exactly 1,000 is refused with a notice.
				if (BaseInfo.gI().mainInfo.chip > BaseInfo.gI().tyle_chip_sang_xu) {
					txtDoichip.setText("");
					// With whole numbers, dividing and multiplying by the ratio trims the balance
					// to whole units, and the step is one unit: chip 4,500 at a ratio of 1,000
					// gives 0 to 4,000 in steps of 1,000.
					slider_chip_chuyen.setRange(0, BaseInfo.gI().mainInfo.chip / BaseInfo.gI().tyle_chip_sang_xu * BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);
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
					btn_inapp.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);
					btn_vayTien.setDisabled(false, false);
					gr_vayTien.setVisible(false);
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ Gold để đổi!");
				}
			};

		};
		btn_doi_chip_sang_xu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// In-app tab shows groupInapp and hides every other panel; it is also the only tab onShow
		// offers when getcountry() is not 0.
		btn_inapp = new MyButton("IAP", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {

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
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

			};
		};
		bgtop2.setSize(bgtop2.getWidth(), bgtop2.getHeight() - 11);
		btn_inapp.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));

		// SMS (9029) tab opens gr_sms9029, whose offer buttons are filled in by initSMS9029.
		btn_sms9029 = new MyButton("SMS (9029)", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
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
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(true, true);
				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);

			};
		};
		btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// Loan tab shows gr_vayTien, whose offers, debt text and repay button are set by
		// createScrollVayTien.
		btn_vayTien = new MyButton("Vay Chip", ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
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
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				btn_vayTien.setDisabled(true, false);
				gr_vayTien.setVisible(true);
			};
		};
		btn_vayTien.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// The tab buttons share the card button's height of 45; all but the card and loan buttons
		// are 20 px wider than the card's 110.
		btn_vayTien.setSize(btn_vayTien.getWidth() * 3 / 4 - 27 + 17, btn_vayTien.getHeight() + 11);
		btn_thecao.setSize(110, 45);
		btn_napSMS.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_sms9029.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_sms9029.setTextPos(5, 0);
		btn_nap_xu_sang_nick_khac.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_nap_xu_sang_nick_khac.setTextPos(3, 0);
		btn_doixu_sangchip.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_doi_chip_sang_xu.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());
		btn_inapp.setSize(btn_thecao.getWidth() + 20, btn_thecao.getHeight());

		// Buttons are chained left to right with 3 px gaps; once hideTab puts them into its table,
		// the table lays them out again.
		btn_thecao.setPosition(10, bgtop2.getX(Align.center) - btn_thecao.getHeight() / 2 - 3);
		btn_napSMS.setPosition(btn_thecao.getX() + btn_thecao.getWidth() + 3, btn_thecao.getY());
		btn_nap_xu_sang_nick_khac.setPosition(btn_napSMS.getX() + btn_napSMS.getWidth() + 3, btn_napSMS.getY());
		btn_doixu_sangchip.setPosition(btn_nap_xu_sang_nick_khac.getX() + btn_nap_xu_sang_nick_khac.getWidth() + 3, btn_nap_xu_sang_nick_khac.getY());
		btn_doi_chip_sang_xu.setPosition(btn_doixu_sangchip.getX() + btn_doixu_sangchip.getWidth() + 3, btn_doixu_sangchip.getY());
		btn_inapp.setPosition(btn_doi_chip_sang_xu.getX() + btn_doi_chip_sang_xu.getWidth() + 3, btn_doi_chip_sang_xu.getY());

		// The panel groups must exist before the init methods below fill them and before any tab
		// handler runs.
		gr_thecao = new Group();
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
		// Called with null so the card panel is built with its default rate texts; onShow calls it
		// again with the rate list.
		initThecao(null);
		// initNapnickkhac must run before initdoiChipsangXu, which takes its confirm button's y
		// from the transfer panel's Reject button.
		initNapnickkhac();

		// initNapSMS and initNap9029 add limit_num_sms and limit_money_sms, which were created at
		// the top of this method.
		initNapSMS();
		initdoiXusangChip();
		initdoiChipsangXu();

		initNap9029();
		initGroupVayTien();
		groupInapp = new GroupInapp(mainGame);
		addActor(groupInapp);
		groupInapp.setVisible(false);
		// Centred horizontally on the frame, 55 px above its bottom.
		groupInapp.setPosition(bkg.getX() + bkg.getWidth() / 2 - groupInapp.getWidth() / 2, 55);
		// Children draw in the order added, so groupInapp is drawn first, then the title, then the
		// panels, with the loan panel on top.
		addActor(title);
		addActor(gr_napSMS);
		addActor(gr_nap_nick_khac);
		addActor(gr_thecao);
		addActor(gr_doixu_sangchip);

		addActor(gr_doi_chip_sang_xu);
		addActor(gr_sms9029);
		addActor(gr_vayTien);
	}

	/**
	 * Operator index copied from the dropdown: 0, 1 or 2 in the order the operators are listed; it
	 * is sent to the server as the card type.
	 */
	private int type = 0;
	MyTextField txtMaThe;

	/**
	 * Called with null from initGroup and again from every onShow with the rate list. Widgets held
	 * in fields are created once and reused across calls; later calls refresh the rates and the
	 * operator list only.
	 */
	private void initThecao(ArrayList<TyGia> list_tygia) {
		if (txtSeri == null) {
			txtSeri = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		}
		if (txtMaThe == null) {
			txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		}

		gr_thecao.setSize(620, 303);
		gr_thecao.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		// Adding an actor again under the same parent does not duplicate it, since a scene2d actor
		// has one parent; the same holds for the column children re-added below on every call.
		gr_thecao.addActor(gr_menh_gia);
		if (bkg_menhgia == null) {
			bkg_menhgia = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_menh_gia_the_cao"));
		}
		if (lblMenhGia == null) {
			lblMenhGia = new MyLabel("MỆNH GIÁ THẺ CÀO", ResourceManager.shared().lblStyleTahoma162);
			lblMenhGia.setColor(Color.WHITE);

		}

		// Default texts shown until a rate list arrives; each is replaced from the matching rate
		// entry below.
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
		// Entries 0 to 6 feed the seven labels in order, so a non-null list needs at least seven
		// entries; an entry with menhgia 10000 and xu 500000 shows both amounts through
		// formatMoney around " VNĐ = " and " Chip".
		if (list_tygia != null) {
			the_10k.setText(BaseInfo.formatMoney(list_tygia.get(0).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(0).xu) + " " + "Chip");
			the_20k.setText(BaseInfo.formatMoney(list_tygia.get(1).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(1).xu) + " " + "Chip");
			the_50k.setText(BaseInfo.formatMoney(list_tygia.get(2).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(2).xu) + " " + "Chip");
			the_100k.setText(BaseInfo.formatMoney(list_tygia.get(3).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(3).xu) + " " + "Chip");
			the_200k.setText(BaseInfo.formatMoney(list_tygia.get(4).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(4).xu) + " " + "Chip");
			the_300k.setText(BaseInfo.formatMoney(list_tygia.get(5).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(5).xu) + " " + "Chip");
			the_500k.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia) + " VNĐ = " + BaseInfo.formatMoney(list_tygia.get(6).xu) + " " + "Chip");

		}
		// The rate column is 232 px wide and as tall as the 303 px card panel.
		bkg_menhgia.setSize(232, gr_thecao.getHeight());

		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		gr_menh_gia.setPosition(0, 0);
		lblMenhGia.setWidth(gr_menh_gia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		// The heading sits 10 px below the column top; the seven rate lines start 45 px below it
		// and step down 30 px each.
		lblMenhGia.setPosition(0, gr_menh_gia.getY(Align.top) - lblMenhGia.getPrefHeight() - 10);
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

		// Runs on every call: the first call creates the dropdown, later calls only reset its
		// items.
		createSelectBox(gr_thecao);
		// The labels, the fields' keyboard listeners and the buttons below are made once: on a
		// later call the code field already sits in the group.
		if (txtMaThe.hasParent())
			return;
		MyLabel lblNhaMang = new MyLabel("Chọn mạng", ResourceManager.shared().lblStyleTahoma182);
		lblNhaMang.setPosition(242, 250);
		gr_thecao.addActor(lblNhaMang);

		MyLabel lblMaThe = new MyLabel("Mã thẻ", ResourceManager.shared().lblStyleTahoma182);
		lblMaThe.setPosition(242, 168);
		gr_thecao.addActor(lblMaThe);
		MyLabel lblSeri = new MyLabel("Số Seri", ResourceManager.shared().lblStyleTahoma182);
		lblSeri.setPosition(242, 108);
		gr_thecao.addActor(lblSeri);

		// The code and serial fields line up under the dropdown and take its width, so
		// createSelectBox must run before this point.
		txtMaThe.setPosition(dropdown.getX(), 160);
		txtMaThe.setSize(dropdown.getWidth(), 40);

		// Tapping the field hands it to the shared on-screen keyboard; the dismiss callback is
		// empty, so the text is checked only when the card button is pressed.
		txtMaThe.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}

				});
			};

		});
		gr_thecao.addActor(txtMaThe);
		txtSeri.setPosition(dropdown.getX(), 100);
		txtSeri.setSize(dropdown.getWidth(), 40);
		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			};
		});
		gr_thecao.addActor(txtSeri);
		MyButton btnNapxu = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Checks stop at the first failure: the code must be non-blank and at most 15
				// characters, then the serial must be non-blank, then the operator index must be 0
				// or more.
				if (txtMaThe.getText().toString() == null || txtMaThe.getText().toString().trim().equals("") || txtMaThe.getText().toString().length() > 15) {
					mainGame.mainScreen.dialogThongBao.onShow("Mã số thẻ không hợp lệ!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				} else if (txtSeri.getText().toString().trim().equals("")) {

					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập vào số Serial", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				} else if (type < 0) {

					mainGame.mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				} else {

					// The request goes out before the notice is shown; the fields are not cleared
					// here, so the same values remain for a retry.
					doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, type, txtMaThe.getText().toString(), txtSeri.getText().toString());
					mainGame.mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});

				}
			};
		};
		gr_thecao.addActor(btnNapxu);

		MyButton btn_tuchoi = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Reject clears both card fields but keeps the selected operator.
				txtMaThe.setText("");
				txtSeri.setText("");

			};
		};
		gr_thecao.addActor(btn_tuchoi);
		btn_tuchoi.setPosition(lblNhaMang.getX() + 20, 10);
		// Confirm sits 105 px right of Reject's right edge, on the same y of 10.
		btnNapxu.setPosition(btn_tuchoi.getX(Align.right) + 105, btn_tuchoi.getY());
	}

	/**
	 * Writes nick, type as a 16-bit short, card code and serial, each string as UTF, in that
	 * order, which the receiving side must read the same way. A failure while writing or sending
	 * is dropped without a notice, so the caller's processing message appears regardless.
	 */
	private void doRequestChargeMoneySimCard(String userName, int type, String cardCode, String series) {
		Message m = new Message(CMDClient.PAYCARD);
		try {
			m.writer().writeUTF(userName);
			m.writer().writeShort((short) type);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(series);

			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}

	/**
	 * All three styles are built on each call, but they are used only when the dropdown is first
	 * created.
	 */
	private void createSelectBox(final Group group) {
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_chon_mang")), null, null,
				null, null);
		MyList.ListStyle styleList = new MyList.ListStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu1")));
		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(ResourceManager.shared().fonttahoma18, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_chon_mang")), styleScroll, styleList);

		if (dropdown == null) {
			dropdown = new MySelectBox<String>(style);
			dropdown.setPosition(360, 240);
			dropdown.setSize(250, 40);

			// Item order fixes the type value sent with a card: 0 for the first operator, 1 for
			// the second, 2 for the third.
			dropdown.setItems(new String[] { "Mobifone", "Vinaphone", "Viettel" });
			dropdown.setMaxListCount(8);
			dropdown.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeListener.ChangeEvent event, Actor actor) {
					// The index is copied into type on each change, so type stays 0 until a
					// different operator is picked.
					type = dropdown.getSelectedIndex();
				}
			});
			group.addActor(dropdown);
			dropdown.setVisible(true);
		} else {
			// Later calls replace the items with the same three names, each with a leading space.
			dropdown.setItems(new String[] { " Mobifone", " Vinaphone", " Viettel" });
		}

	}

	/**
	 * Called once from initGroup; every widget here is created fresh, unlike the null-checked card
	 * widgets.
	 */
	private void initNapnickkhac() {
		gr_nap_nick_khac.setSize(620, 303);
		gr_nap_nick_khac.setPosition(bkg.getX() + 20, bkg.getY() + 20);
		lblID = new MyLabel("UserID", ResourceManager.shared().lblStyleTahoma202);
		lblID.setColor(Color.WHITE);
		lblSoXuchuyennickkhac = new MyLabel("Số Chip chuyển", ResourceManager.shared().lblStyleTahoma202);
		lblSoXuchuyennickkhac.setColor(Color.WHITE);
		btnNapxu_nickkhac = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Validation order: numeric text per checkNumber, then a non-empty recipient and a
				// positive amount, then an amount no larger than the money balance.
				if (!BaseInfo.gI().checkNumber(txtsoXu.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				}
				if (txtID.getText().length() <= 0 || txtsoXu.getText().length() <= 0 || Long.parseLong(txtsoXu.getText().trim()) <= 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
					return;
				} else {
					if (BaseInfo.gI().mainInfo.money < Long.parseLong(txtsoXu.getText().trim())) {
						mainGame.mainScreen.dialogThongBao.onShow("Chip của bạn không đủ để chuyển!");

						return;
					}
					// A recipient that does not parse as a long lands in the catch and shows the
					// UserID hint, and no request is sent.
					try {
						SendData.onXuToNick(Long.parseLong(txtID.getText().trim()), Long.parseLong(txtsoXu.getText().trim()));

						// The range is cut by the amount just sent, as the local balance is not
						// changed here: money 1,230 after sending 500 gives a maximum of 730,
						// trimmed to the step of 10.
						slider_nap_nick_khac.setRange(0, (BaseInfo.gI().mainInfo.money - Long.parseLong(txtsoXu.getText().toString())) / 10 * 10);
						slider_nap_nick_khac.setValue(0);

					} catch (Exception e) {
						mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
									}
								});
						return;
					}

					return;

				}
			}
		};

		btn_tuchoi_napnickkhac = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Reject resets the amount to "0" rather than empty, matching what onShow and the
				// tab button set.
				txtID.setText("");
				txtsoXu.setText("0");
				slider_nap_nick_khac.setValue(0);
			};
		};
		txtID = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		// The 10 px left and right widths on the field background inset the text from the field's
		// edges.
		txtID.getStyle().background.setLeftWidth(10);
		txtID.getStyle().background.setRightWidth(10);
		txtsoXu = new MyTextField("", ResourceManager.shared().txtStyleNapTien);
		txtsoXu.getStyle().background.setLeftWidth(10);
		txtsoXu.getStyle().background.setRightWidth(10);
		txtsoXu.getStyle().background.setBottomHeight(10);
		txtID.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtID, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}

				});
			};

		});

		// The amount field takes no typing; it is filled only by the slider's change listener.
		txtsoXu.setDisabled(true);
		txtID.setSize(220, 56);
		txtsoXu.setSize(220, 56);

		// The initial range is replaced by the tab button and by onShow with one taken from the
		// balance; the step of 10 stays.
		slider_nap_nick_khac = new Slider(0, 1000, 10, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_nap_nick_khac.setWidth(490);
		slider_nap_nick_khac.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {

				// Casting to int drops the fractional part of the slider value before it becomes
				// the amount text.
				txtsoXu.setText((int) slider_nap_nick_khac.getValue() + "");

			}
		});

		// Recipient field at (80, 170), amount field 50 px to its right, each label 5 px above its
		// field, slider 70 px below.
		txtID.setPosition(80, 170);
		txtsoXu.setPosition(txtID.getWidth() + txtID.getX() + 50, txtID.getY());
		lblID.setPosition(txtID.getX(), txtID.getY() + txtID.getHeight() + 5);
		lblSoXuchuyennickkhac.setPosition(txtsoXu.getX(), txtsoXu.getY() + txtsoXu.getHeight() + 5);
		slider_nap_nick_khac.setPosition(txtID.getX(), txtID.getY() - 70);
		// With Align.center, x is measured from the middle of the frame. The confirm button's x
		// is the frame width minus Reject's right edge, which mirrors Reject around the centre
		// when both buttons are the same width. For example, with a width of 660 and Reject at 200
		// to 300, confirm lands at 360.
		btn_tuchoi_napnickkhac.setPosition(bkg.getX(Align.center) - btn_tuchoi_napnickkhac.getWidth() * 2 + 60, 15);
		btnNapxu_nickkhac.setPosition(bkg.getX() + bkg.getWidth() - (btn_tuchoi_napnickkhac.getX() + btn_tuchoi_napnickkhac.getWidth()),
				btn_tuchoi_napnickkhac.getY());

		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);
		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		gr_nap_nick_khac.addActor(slider_nap_nick_khac);

	}

	/**
	 * Runs from initGroup and again from each onShow; buttons and labels are made once, while the
	 * chip amounts in the labels are refreshed on every call.
	 */
	private void initNapSMS() {
		gr_napSMS.setSize(620, 303);
		// limit_num_sms is re-added on each call without being duplicated.
		gr_napSMS.addActor(limit_num_sms);
		limit_num_sms.setWidth(gr_napSMS.getWidth());
		limit_num_sms.setAlignment(Align.center);
		limit_num_sms.setPosition(0, 60);
		gr_napSMS.setPosition(bkg.getX() + 20, bkg.getY() + 20);

		if (btnSMS10 == null) {

			btnSMS10 = new MyButton("Nạp 10.000 vnđ", ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {

					// The confirm result is read from Res.onClickOk when the dialog closes; only
					// when it is true is the SMS sent, with syntax10, a space and the user id as
					// the body, and port10 as the destination.
					mainGame.mainScreen.dialogConfirm
							.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + " Chip (phí 10k)?", "", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(BaseInfo.gI().syntax10 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
									}
								}
							});

				};

			};
			btnSMS10.setPosition(200, gr_napSMS.getHeight() / 2 + 45);
			gr_napSMS.addActor(btnSMS10);

		}

		if (btnSMS15 == null) {
			btnSMS15 = new MyButton("Nạp 15.000 vnđ", ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {

					// Same flow as the 10k button, using sms15, syntax15 and port15.
					mainGame.mainScreen.dialogConfirm
							.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + " Chip (phí 15k)?", "", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(BaseInfo.gI().syntax15 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
									}
								}
							});

				};

			};

			// The second button stacks 10 px under the first; both amount labels sit 10 px right
			// of the first button and 13 px above their button's base.
			btnSMS15.setPosition(btnSMS10.getX(), btnSMS10.getY() - btnSMS15.getHeight() - 10);
			gr_napSMS.addActor(btnSMS15);
		}
		if (lbl_sms10 == null) {
			lbl_sms10 = new MyLabel("= 4.000 Chip", ResourceManager.shared().lblStyleTahoma182);
			lbl_sms10.setColor(Color.WHITE);
			lbl_sms10.setPosition(btnSMS10.getX() + btnSMS10.getWidth() + 10, btnSMS10.getY() + 13);
			gr_napSMS.addActor(lbl_sms10);
		}
		if (lbl_sms15 == null) {
			lbl_sms15 = new MyLabel("= 6.000 Chip", ResourceManager.shared().lblStyleTahoma182);
			lbl_sms15.setColor(Color.WHITE);
			lbl_sms15.setPosition(btnSMS10.getX() + btnSMS10.getWidth() + 10, btnSMS15.getY() + 13);
			gr_napSMS.addActor(lbl_sms15);

		}

		lbl_sms10.setText("= " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + " Chip");
		lbl_sms15.setText("= " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + " Chip");
	}

	/**
	 * Builds gr_doixu_sangchip, where the slider and the text field set an amount of money and a
	 * label shows that amount times tyle_xu_sang_chip.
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
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoixu, false, "");
				// The keyboard is shown with its second argument true, unlike the card fields; on
				// dismiss the text is checked and mirrored into the label and slider.
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (!BaseInfo.gI().checkNumber(txtDoixu.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
								}
							});
							return;
						}
						if (txtDoixu.getText().equals("")) {
							return;
						} else {

							// Example: 20 typed with tyle_xu_sang_chip of 3 shows 60 through
							// formatMoney.
							lbl_chip_nhanduoc
									.setText("CHIP= " + BaseInfo.formatMoney(Long.parseLong(txtDoixu.getText().toString()) * BaseInfo.gI().tyle_xu_sang_chip));
							long amount = Long.parseLong(txtDoixu.getText().toString());
							// Amounts at or above the slider maximum are clamped to it; when the
							// slider value changes its listener rewrites the field and label, so
							// typing 5,000 against a maximum of 3,000 leaves 3,000.
							if (amount < slider_xu_chuyen.getMaxValue()) {
								slider_xu_chuyen.setValue(Long.parseLong(txtDoixu.getText().toString()));
							} else {
								slider_xu_chuyen.setValue(slider_xu_chuyen.getMaxValue());
							}
						}
					}
				});
			};

		});
		txtDoixu.setSize(220, 56);
		btnDoiXu_sangChip = new MyButton("Đổi Chip", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Checks in order: numeric text, then a non-empty positive amount, then an amount
				// within the money balance; only then is the exchange sent.
				if (!BaseInfo.gI().checkNumber(txtDoixu.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				}
				if (txtDoixu.getText().toString().equals("") || Long.parseLong(txtDoixu.getText().toString()) <= 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				} else if (Long.parseLong(txtDoixu.getText().toString()) > BaseInfo.gI().mainInfo.money) {
					mainGame.mainScreen.dialogThongBao.onShow("Số xu chuyển phải <= số xu hiện tại!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;

				} else {

					SendData.onXuToChip(Long.parseLong(txtDoixu.getText().toString()));

					// As in the transfer panel, the range is cut by the amount sent because the
					// local balance is untouched here: money 800 after exchanging 300 leaves a
					// maximum of 500.
					slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money - Long.parseLong(txtDoixu.getText().toString()));
					slider_xu_chuyen.setValue(0);

				}
			}
		};
		btnTuchoi = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtDoixu.setText("");
				lbl_soxu_canchuyen.setText("Số Chip chuyển ");
				slider_xu_chuyen.setValue(0);
			};
		};

		// A step of 1 lets any whole amount of the balance be picked.
		slider_xu_chuyen = new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_xu_chuyen.setWidth(470);
		slider_xu_chuyen.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {

				txtDoixu.setText((long) slider_xu_chuyen.getValue() + "");
				// Example: the slider at 250 with tyle_xu_sang_chip of 2 shows 500.
				lbl_chip_nhanduoc.setText("Gold= " + BaseInfo.formatMoney((long) slider_xu_chuyen.getValue() * BaseInfo.gI().tyle_xu_sang_chip));

			}
		});
		// Filled by onShow with the current ratio; not touchable, so it takes no input meant for
		// the controls around it.
		tyledoixusangchip = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		tyledoixusangchip.setColor(Color.WHITE);
		tyledoixusangchip.setTouchable(Touchable.disabled);
		txtDoixu.setPosition(80, 170);
		lbl_soxu_canchuyen.setPosition(txtDoixu.getX(), txtDoixu.getY() + txtDoixu.getHeight() + 5);
		// The result and ratio labels share a column 20 px right of the field, one 5 px above its
		// middle and one 10 px below.
		lbl_chip_nhanduoc.setPosition(txtDoixu.getX() + txtDoixu.getWidth() + 20, txtDoixu.getY() + txtDoixu.getHeight() / 2 + 5);
		tyledoixusangchip.setPosition(txtDoixu.getX() + txtDoixu.getWidth() + 20, txtDoixu.getY() + txtDoixu.getHeight() / 2 - 10);

		slider_xu_chuyen.setPosition(txtDoixu.getX(), txtDoixu.getY() - 70);
		btnTuchoi.setPosition(bkg.getX(Align.center) - btnTuchoi.getWidth() * 2 + 60, 15);
		btnDoiXu_sangChip.setPosition(bkg.getX() + bkg.getWidth() - (btnTuchoi.getX() + btnTuchoi.getWidth()), btnTuchoi.getY());

		gr_doixu_sangchip.addActor(lbl_soxu_canchuyen);
		gr_doixu_sangchip.addActor(lbl_chip_nhanduoc);
		gr_doixu_sangchip.addActor(txtDoixu);
		gr_doixu_sangchip.addActor(btnDoiXu_sangChip);

		gr_doixu_sangchip.addActor(btnTuchoi);
		gr_doixu_sangchip.addActor(slider_xu_chuyen);
		gr_doixu_sangchip.addActor(tyledoixusangchip);

	}

	/**
	 * Same layout as the previous panel, for gr_doi_chip_sang_xu: the amount is in chip, the
	 * slider steps in whole units of tyle_chip_sang_xu and the label shows the amount divided by
	 * that ratio.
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
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoichip, false, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (!BaseInfo.gI().checkNumber(txtDoichip.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
								}
							});
							return;
						}
						if (txtDoichip.getText().equals("")) {
							return;
						} else {
							lbl_xu_nhanduoc
									.setText("Chip= " + BaseInfo.formatMoney(Long.parseLong(txtDoichip.getText().toString()) / BaseInfo.gI().tyle_chip_sang_xu));
							long amount = Long.parseLong(txtDoichip.getText().toString());
							// Same clamping as the other panel; the slider also rounds a set value
							// to its step of one unit, so its listener can rewrite the field to a
							// multiple of the ratio.
							if (amount < slider_chip_chuyen.getMaxValue()) {
								slider_chip_chuyen.setValue(Long.parseLong(txtDoichip.getText().toString()));
							} else {
								slider_chip_chuyen.setValue(slider_chip_chuyen.getMaxValue());
							}
						}
					}
				});
			};

		});
		txtDoichip.setSize(220, 56);
		btnDoichipsangxu = new MyButton("Đổi Xu", ResourceManager.shared().atlasThanbai.findRegion("btnNapthe"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				if (!BaseInfo.gI().checkNumber(txtDoichip.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
					return;
				}
				// Checks numeric text, then a non-empty positive amount, then an amount within
				// mainInfo.chip, before sending.
				if (txtDoichip.getText().toString().equals("") || Long.parseLong(txtDoichip.getText().toString()) <= 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				} else if (Long.parseLong(txtDoichip.getText().toString()) > BaseInfo.gI().mainInfo.chip) {
					mainGame.mainScreen.dialogThongBao.onShow("Số Gold chuyển phải <= số Gold hiện tại!");
					return;

				} else {

					SendData.onChipToXu(Long.parseLong(txtDoichip.getText().toString()));
					// The remaining chip is trimmed to whole units again: chip 4,500 after
					// exchanging 2,000 at a ratio of 1,000 gives a maximum of 2,000.
					slider_chip_chuyen
							.setRange(0, (BaseInfo.gI().mainInfo.chip - Long.parseLong(txtDoichip.getText().toString())) / BaseInfo.gI().tyle_chip_sang_xu
									* BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);

				}
			}
		};
		btnTuchoi_chipsangxu = new MyButton("Từ Chối", ResourceManager.shared().atlasThanbai.findRegion("btnTuchoi"), ResourceManager.shared().fonttahoma18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				txtDoichip.setText("");
				lbl_sochip_canchuyen.setText("Số Gold chuyển ");
				slider_chip_chuyen.setValue(0);
			};
		};

		// The initial range and step of 1000 are replaced by ones from the chip balance and ratio
		// when the tab opens or onShow runs.
		slider_chip_chuyen = new Slider(0, 10000, 1000, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_chip_chuyen.setWidth(470);
		slider_chip_chuyen.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {

				txtDoichip.setText((long) slider_chip_chuyen.getValue() + "");
				lbl_xu_nhanduoc.setText("Chip= " + BaseInfo.formatMoney((long) slider_chip_chuyen.getValue() / BaseInfo.gI().tyle_chip_sang_xu));

			}
		});
		tyledoichipsangxu = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		tyledoichipsangxu.setColor(Color.WHITE);
		tyledoichipsangxu.setTouchable(Touchable.disabled);
		txtDoichip.setPosition(80, 170);
		lbl_sochip_canchuyen.setPosition(txtDoichip.getX(), txtDoichip.getY() + txtDoichip.getHeight() + 5);
		lbl_xu_nhanduoc.setPosition(txtDoichip.getX() + txtDoichip.getWidth() + 20, txtDoichip.getY() + txtDoichip.getHeight() / 2 + 5);
		tyledoichipsangxu.setPosition(txtDoichip.getX() + txtDoichip.getWidth() + 20, txtDoichip.getY() + txtDoichip.getHeight() / 2 - 10);

		slider_chip_chuyen.setPosition(txtDoichip.getX(), txtDoichip.getY() - 70);
		btnTuchoi_chipsangxu.setPosition(bkg.getX(Align.center) - btnTuchoi_chipsangxu.getWidth() * 2 + 60, 15);
		// Its y is read from the transfer panel's Reject button, which is also placed at 15, so
		// this row lines up with the other panels.
		btnDoichipsangxu.setPosition(bkg.getX() + bkg.getWidth() - (btnTuchoi_chipsangxu.getX() + btnTuchoi_chipsangxu.getWidth()), btn_tuchoi_napnickkhac.getY());

		gr_doi_chip_sang_xu.addActor(lbl_sochip_canchuyen);
		gr_doi_chip_sang_xu.addActor(lbl_xu_nhanduoc);
		gr_doi_chip_sang_xu.addActor(txtDoichip);
		gr_doi_chip_sang_xu.addActor(btnDoichipsangxu);

		gr_doi_chip_sang_xu.addActor(btnTuchoi_chipsangxu);
		gr_doi_chip_sang_xu.addActor(slider_chip_chuyen);
		gr_doi_chip_sang_xu.addActor(tyledoichipsangxu);

	}

	/**
	 * Refreshes the daily limit texts, works out the tab set from BaseInfo, opens the requested
	 * tab, resets every form from the current balances and rates, and ends with hideTab.
	 */
	public void onShow(int tab) {
		limit_money_sms.setText("(Bạn chỉ được nạp tối đa " + BaseInfo.formatMoney(BaseInfo.gI().limit_Money_SMS) + " VNĐ mỗi ngày)");
		limit_num_sms.setText("Chú ý: Bạn chỉ được nạp tối đa " + BaseInfo.formatMoney(BaseInfo.gI().limit_Num_SMS) + " SMS mỗi ngày.");

		// A getcountry() of 0 builds the full tab set; any other value takes the in-app-only
		// branch below.
		if (mainGame.ui.getcountry() == 0) {
			// The loan tab follows isMoneyOWE; isTab[4] and isTab[7] keep whatever values they
			// already hold in this branch.
			isTab[2] = BaseInfo.gI().isMoneyOWE;
			// isCharging 3 or 5 drops the card tab, and 0 or 5 drops the SMS tab, so 5 removes
			// both.
			if (BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5) {
				isTab[0] = false;
			} else {
				isTab[0] = true;
			}
			if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
				isTab[1] = false;
			} else {
				isTab[1] = true;
			}

			// Taken together, these three checks give: isHidexuchip 0 keeps only tab 6, 1 keeps
			// only tab 5, 2 drops both, and any other value keeps both.
			if (BaseInfo.gI().isHidexuchip == 0) {
				isTab[5] = false;
			} else {
				isTab[5] = true;
			}
			if (BaseInfo.gI().isHidexuchip == 1) {
				isTab[6] = false;
			} else {
				isTab[6] = true;
			}
			if (BaseInfo.gI().isHidexuchip == 2) {
				isTab[5] = false;
				isTab[6] = false;
			} else if (BaseInfo.gI().isHidexuchip == 0 || BaseInfo.gI().isHidexuchip == 1) {

			} else {
				isTab[5] = true;
				isTab[6] = true;
			}
			isTab[3] = BaseInfo.gI().is9029;
			// Only the five TAB_ values match a case; any other value leaves the panels as they
			// were, while the forms below are still reset.
			switch (tab) {
			case TAB_THE_CAO:
				// When card payment is off, the card button itself is hidden here, not just left
				// unselected.
				if (BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5) {
					gr_thecao.setVisible(false);
					btn_thecao.setVisible(false);
				} else {
					gr_thecao.setVisible(true);
					btn_thecao.setVisible(true);
				}

				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				gr_doixu_sangchip.setVisible(false);

				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);

				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_SMS:

				gr_thecao.setVisible(false);
				// Writes isTab[1] again by the same isCharging rule used above.
				if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
					gr_napSMS.setVisible(false);
					btn_napSMS.setVisible(false);
					isTab[1] = false;
				} else {
					gr_napSMS.setVisible(true);
					btn_napSMS.setVisible(true);
					isTab[1] = true;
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
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			// The transfer panel opens here without the positive-balance check its tab button
			// makes.
			case TAB_CHUYEN_XU:

				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(true);
				gr_doixu_sangchip.setVisible(false);

				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(true, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_DOI_CHIP:
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);

				gr_nap_nick_khac.setVisible(false);
				// Each exchange panel shows only if its isTab flag from the isHidexuchip rules is
				// set, though its tab button is still marked as selected.
				if (isTab[5]) {
					gr_doixu_sangchip.setVisible(true);
				} else
					gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(true, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			case TAB_DOI_XU:
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);

				gr_doixu_sangchip.setVisible(false);
				groupInapp.setVisible(false);
				if (isTab[6]) {
					gr_doi_chip_sang_xu.setVisible(true);
				} else
					gr_doi_chip_sang_xu.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);

				btn_vayTien.setDisabled(false, false);
				gr_vayTien.setVisible(false);
				break;
			}
			// Card rates come from BaseInfo.list_tygia; a null list leaves the previous texts in
			// place.
			initThecao(BaseInfo.gI().list_tygia);
			initNapSMS();
			txtMaThe.setText("");
			txtSeri.setText("");

			txtDoixu.setText("");
			// Every form is reset after the switch, so reopening the dialog starts each form from
			// the current balances.
			slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
			slider_xu_chuyen.setValue(0);
			tyledoixusangchip.setText("(Tỷ lệ: 1 Chip = " + BaseInfo.gI().tyle_xu_sang_chip + " Gold )");
			txtDoichip.setText("");
			// The range is the chip balance trimmed to whole units of tyle_chip_sang_xu, as in the
			// tab button.
			slider_chip_chuyen.setRange(0, BaseInfo.gI().mainInfo.chip / BaseInfo.gI().tyle_chip_sang_xu * BaseInfo.gI().tyle_chip_sang_xu);
			slider_chip_chuyen.setValue(0);
			slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
			tyledoichipsangxu.setText("(Tỷ lệ: " + BaseInfo.gI().tyle_chip_sang_xu + " Gold = 1 Chip)");
			txtsoXu.setText("0");
			txtID.setText("");
			slider_nap_nick_khac.setValue(0);
			// setValue(0) runs before setRange here, the reverse of the tab button; with a minimum
			// of 0 the slider ends at 0 either way.
			slider_nap_nick_khac.setRange(0, (BaseInfo.gI().mainInfo.money / 10) * 10);

			hideTab();
		} else {
			// Only the in-app purchase tab is offered here
			isTab[0] = false;
			isTab[1] = false;
			isTab[2] = false;
			isTab[3] = false;
			isTab[4] = false;
			isTab[5] = false;
			isTab[6] = false;

			isTab[7] = true;
			// hideTab runs before the panels are hidden; its table is rebuilt only if createTab is
			// set.
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_sms9029.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);

			gr_doi_chip_sang_xu.setVisible(false);
			gr_vayTien.setVisible(false);
			groupInapp.setVisible(true);
			btn_thecao.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			btn_nap_xu_sang_nick_khac.setDisabled(false, true);
			btn_doixu_sangchip.setDisabled(false, true);
			btn_doi_chip_sang_xu.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
		}
	}

	/**
	 * Applies isTab to each button's visibility; then, only when the static createTab flag is set,
	 * it replaces the tab strip with a new scroll pane holding the enabled buttons in index order.
	 */
	public void hideTab() {
		btn_vayTien.setVisible(isTab[2]);
		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		btn_sms9029.setVisible(isTab[3]);
		btn_nap_xu_sang_nick_khac.setVisible(isTab[4]);
		btn_doixu_sangchip.setVisible(isTab[5]);
		btn_doi_chip_sang_xu.setVisible(isTab[6]);
		btn_inapp.setVisible(isTab[7]);
		// Clearing createTab right away means the strip is rebuilt once per request, even though
		// onShow calls this every time.
		if (createTab != true)
			return;
		createTab = false;
		// The old strip is removed before the new one is made, so only one strip is on screen.
		if (scrollTab != null)
			scrollTab.remove();
		Table table = new Table();
		table.align(Align.top | Align.left);
		// Index order, not the TAB_ constants, fixes the left-to-right order: card, SMS, loan,
		// 9029, transfer, the two exchanges, then in-app.
		for (int i = 0; i < isTab.length; i++) {
			if (!isTab[i])
				continue;
			switch (i) {
			case 0:
				table.add(btn_thecao);
				break;
			case 1:
				// A left pad of -15 makes each button overlap its left neighbour by 15 px; it also
				// applies when the card button is absent and this one comes first.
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
				table.add(btn_inapp).padLeft(-15);
				break;

			default:
				break;
			}
		}
		// The strip is 617 px wide and one button tall, 38 px below the frame top, and scrolls
		// only sideways.
		scrollTab = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollTab.setSize(617, btn_thecao.getHeight());
		scrollTab.setPosition(18, bkg.getY() + bkg.getHeight() - btn_thecao.getHeight() - 38);
		scrollTab.setScrollingDisabled(false, true);
		addActor(scrollTab);
	}

	/**
	 * Only frames the 9029 panel and adds its daily limit label; the offer buttons come from
	 * initSMS9029.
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
	 * Rebuilds the 9029 offers in a vertically scrolling pane, two per row, from the list given.
	 */
	public void initSMS9029(final ArrayList<SMS9029> listSms9029) {
		if (scrollSMS9029 != null) {
			mainGame.removeActor(scrollSMS9029);
		}
		Table table = new Table();
		table.top();
		table.left();
		// row() before even indices starts a new row at items 0, 2, 4 and so on, giving two offers
		// per row.
		for (int i = 0; i < listSms9029.size(); i++) {
			// x carries the index into the click handler, as the loop variable cannot be used
			// inside the anonymous class.
			final int x = i;
			if (i % 2 == 0)
				table.row();
			Group group0 = new Group();
			// The offer's name must parse as a long; it is shown as the fee both on the button and
			// in the confirm text.
			MyButton btn = new MyButton("Nạp " + BaseInfo.formatMoney(Long.parseLong(listSms9029.get(i).name)) + " vnđ", ResourceManager.shared().atlasThanbai
					.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow(
							"Nhắn tin để nạp " + BaseInfo.formatMoney(listSms9029.get(x).money) + " Chip(phí " + BaseInfo.formatMoney(Long.parseLong(listSms9029.get(x).name)) + ")?",
							"", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										// The body is the offer's syntax, "##" and the user id;
										// the port is cast to int and passed as text.
										mainGame.ui.onSendSMS9029(listSms9029.get(x).syntax + "##" + BaseInfo.gI().mainInfo.userID,
												"" + (int) listSms9029.get(x).port);
									}
								}
							});

				}

			};
			group0.addActor(btn);
			MyLabel xu = new MyLabel("= " + BaseInfo.formatMoney(listSms9029.get(i).money) + " Chip", ResourceManager.shared().lblStyleArial182);
			xu.setAlignment(Align.left);
			group0.addActor(xu);
			// Each cell is 1.6 times the button's width, so the amount label fits to its right.
			group0.setSize(btn.getWidth() * 1.6f, btn.getHeight() + 10);
			btn.setPosition(10, group0.getHeight() / 2 - btn.getHeight() / 2);
			xu.setPosition(btn.getX() + btn.getWidth() + 5, btn.getY() + 15);
			table.add(group0);
		}
		scrollSMS9029 = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Vertical scrolling only; the pane spans the panel's width, 250 px tall, 35 px above its
		// bottom.
		scrollSMS9029.setScrollingDisabled(true, false);
		scrollSMS9029.setSize(gr_sms9029.getWidth(), 250);
		scrollSMS9029.setPosition(0, 35);
		gr_sms9029.addActor(scrollSMS9029);

	}

	/**
	 * Lays out the loan panel's title, its debt label and a repay button that stays hidden until
	 * createScrollVayTien reports a debt.
	 */
	private void initGroupVayTien() {
		gr_vayTien.setSize(620, 303);
		// Unlike the other panels, x follows bgtop2 and y is fixed at 65.
		gr_vayTien.setPosition(bgtop2.getX(), 65);
		MyLabel lbl = new MyLabel("Vay Chip từ hệ thống", ResourceManager.shared().lblStyleTahoma202);
		lbl.setWidth(gr_vayTien.getWidth());
		lbl.setAlignment(Align.center);
		lbl.setY(gr_vayTien.getHeight() - 10);
		lbl.setTouchable(Touchable.disabled);
		gr_vayTien.addActor(lbl);
		btnTratienvay = new MyButton("Trả nợ", ResourceManager.shared().atlasThanbai.findRegion("Button_Cam")) {

			@Override
			public void precessClicked() {
				// Repaying sends a request with no arguments from this panel.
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
	 * Updates the debt label and repay button, then rebuilds the loan offers three per row; it
	 * ends by hiding the waiting dialog, so a caller can show that dialog while the offers are
	 * fetched.
	 */
	public void createScrollVayTien(final ArrayList<VayTienObject> vayTienObjects, long sotiendavay) {
		lblSoxudavay.setText("Số Chip đã vay: " + BaseInfo.formatMoney(sotiendavay) + " Chip");
		// Repay shows only for a positive debt; zero or a negative value hides it.
		if (sotiendavay > 0) {
			btnTratienvay.setVisible(true);
		} else
			btnTratienvay.setVisible(false);
		if (scrollVaytien != null) {
			mainGame.removeActor(scrollVaytien);
		}
		Table table = new Table();
		table.top();
		table.left();
		for (int i = 0; i < vayTienObjects.size(); i++) {
			// k carries the index into the click handler.
			final int k = i;
			// Rows break before indices 0, 3, 6 and so on, giving three offers per row.
			if (i % 3 == 0)
				table.row();
			Group group0 = new Group();
			MyButton btn = new MyButton("Vay " + BaseInfo.formatMoney(vayTienObjects.get(i).tienvay) + " Chip", ResourceManager.shared().atlasThanbai
					.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn vay " + BaseInfo.formatMoney(vayTienObjects.get(k).tienvay) + " Chip từ hệ thống không?", "",
							new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										// Only the chosen offer's id is sent; the amount shown
										// comes from the same list entry.
										SendData.onMoneyOWE(vayTienObjects.get(k).id);
									}

								}
							});

				}

			};
			group0.addActor(btn);
			group0.setSize(btn.getWidth() + 15, btn.getHeight() + 15);
			btn.setPosition(0, group0.getHeight() / 2 - btn.getHeight() / 2);
			table.add(group0);
		}
		scrollVaytien = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollVaytien.setScrollingDisabled(true, false);
		// The pane is 780 px wide, wider than the 620 px panel, and scrolls only vertically.
		scrollVaytien.setSize(780, 130);
		scrollVaytien.setPosition(20, 100);
		gr_vayTien.addActor(scrollVaytien);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

}
