/*
 * Builds the lobby screen of a card-game client as a scene2d stage. The constructor creates the
 * buttons, labels, avatar and a horizontal row of game tiles, places them with fixed coordinates
 * that assume a 960 by 540 stage, and adds them to the stage. Most buttons open dialogs owned by
 * the MainScreen passed in. A game tile stores a game id on screen.game and sends it to the
 * server. act reads the shared BaseInfo singleton every frame to keep the currency labels and the
 * unread-mail badge current. setNewInfo_user pushes the name, ID, avatar and level onto the render
 * thread whenever it is called.
 */
package mn.ai.bai88.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.NumberPlayer2;
import mn.ai.bai88.actor.TextNoti;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.base.HttpImageNew;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.dialog.GroupNapTien2;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.GameStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;

public class MenuStage extends GameStage {

	ScrollPane scrollPane;
	/**
	 * Atlas region names for the game tiles. Each entry's index becomes its tile button's name,
	 * and the click handler maps that index to a GameID, so reordering this array changes which
	 * game each tile starts.
	 */
	String gameRegions[] = { "Tien_Len", "Mau_Binh", "3Cay", "xocdia", "sam", "Phom",
			"Poker", "Xi_to", "Lieng" };
	private HttpImageNew http = new HttpImageNew();
	private ArrayList<String> invitables = new ArrayList<String>();
	private Image background = new Image(
			ResourceManager.shared().atlasThanbai.findRegion("bgmenu"));
	public MyButton btnnapxu, btndoithuong, btnFreeGold;
	private MyButton btnExit, btnsetting, btnhuongdan, btnMail;
	public MyButton btnBanbe, btnMoiFacebook, btnCup, btnGift;
	private Image bkgNumMess;
	private MyLabel lblNumMess;
	public NumberPlayer2 levelVip;
	private Image xuFree, xuVip;
	public MyLabel lbl_xu_free, lbl_xu_vip, lblLevel, nameUser, idUser;
	private Image avata;
	public TextNoti textNoti;

	public MenuStage(final MainScreen screen) {
		super(screen);
		// The background is added right after the avatar and draws over it. Disabling its touch
		// lets taps reach the avatar beneath it.
		background.setTouchable(Touchable.disabled);
		btnnapxu = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("nap"), ResourceManager.shared().fontDam,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				// Opens the top-up dialog on its in-app purchase tab, then passes the fixed values
				// 1000000 and 1 to the platform UI's payment tracker.
				screen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
				screen.game.ui.trackPayment(1000000, 1);
			}
		};
		// Moves the button's label 8 units left of the button's right edge and 8 units lower.
		btnnapxu.label.setPosition(btnnapxu.getWidth() - 8, btnnapxu.label
				.getY() - 8);
		btndoithuong = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("doithuong")) {
			@Override
			public void precessClicked() {
				// The exchange dialog opens only when both gift lists are already filled.
				// Otherwise the click only asks the server for gift info and shows nothing here.
				if (BaseInfo.gI().giftPhanQua.size() > 0
						&& BaseInfo.gI().giftTheCao.size() > 0) {
					screen.dialogDoiThuong.onShow();
					screen.dialogWaitting.onHide();
				} else {
					SendData.onGetInfoGift();
				}
			}
		};

		btnFreeGold = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("freegold")) {

			@Override
			public void precessClicked() {
				screen.dialogNofify.onShow();
			}
		};

		btnExit = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
						"THOÁT GAME", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								// Res.onClickOk is read when the confirm dialog is dismissed. Only
								// when it is set is the network connection closed before the app
								// exits.
								if (Res.onClickOk) {
									NetworkUtil.GI().close();
									Gdx.app.exit();
								}
							}
						});
			}
		};
		btnsetting = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("caidatmn"), ResourceManager.shared().fontarial18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// The isShowing check keeps an already visible dialog from being shown a second
				// time.
				if (!screen.dialogSetting.isShowing) {
					screen.dialogSetting.onShow();
				}
			}
		};
		btnhuongdan = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("trogiupmn"), ResourceManager.shared().fontarial18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				if (!screen.dialogHuongDan.isShowing) {
					screen.dialogHuongDan.onShow();
				}
			}
		};
		btnMail = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("mail"), ResourceManager.shared().fontarial18,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
			}
		};
		btnBanbe = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("banbe")) {

			@Override
			public void precessClicked() {
				// This button and btnCup only show a coming-soon notice.
				screen.dialogThongBao.onShow("Tính năng chuẩn bị ra mắt.");
			}
		};
		btnMoiFacebook = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("invite")) {
			@Override
			public void precessClicked() {
				screen.game.ui.moibanbechoi(invitables);
			}
		};
		btnCup = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("cup")) {

			@Override
			public void precessClicked() {
				screen.dialogThongBao.onShow("Tính năng chuẩn bị ra mắt.");
			}
		};
		btnGift = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("gift")) {

			@Override
			public void precessClicked() {
				screen.dialogNhiemVu.onShow();
			}
		};

		bkgNumMess = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("icon_sothu"));
		// The badge text starts as "1". act replaces it with the unread count and hides both badge
		// actors when the count is not positive.
		lblNumMess = new MyLabel("1", ResourceManager.shared().lblStyleTahoma16);
		lblNumMess.setSize(bkgNumMess.getWidth(), bkgNumMess.getHeight());
		lblNumMess.setAlignment(Align.center);
		// setNewInfo_user fills this with the current and maximum level-bar values from BaseInfo.
		levelVip = new NumberPlayer2(8, 10, "Room_Full1", "Room_shadow1");
		levelVip.setTouchable(Touchable.disabled);
		xuFree = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("Xu_Free_nho"));
		xuVip = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("Xu_VIP_nho"));
		// The placeholder text is replaced on the first act call. This label shows mainInfo.chip
		// with "Gold", and lbl_xu_vip shows mainInfo.money with "Chip".
		lbl_xu_free = new MyLabel("200 Xu Free",
				ResourceManager.shared().lblStyleTahoma18);
		lbl_xu_free.setColor(Color.ORANGE);
		lbl_xu_vip = new MyLabel("500 Xu VIP",
				ResourceManager.shared().lblStyleTahoma16);
		lbl_xu_vip.setColor(Color.ORANGE);
		lblLevel = new MyLabel("Lv 1", ResourceManager.shared().lblStyleTenGame);
		nameUser = new MyLabel("Player",
				ResourceManager.shared().lblStyleTahoma18);
		nameUser.setAlignment(Align.left);
		nameUser.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!screen.dialogDatTen.isShowing) {
					screen.dialogDatTen.onShow();
				}
			}
		});
		idUser = new MyLabel("6868", ResourceManager.shared().lblStyleTahoma18);
		idUser.setAlignment(Align.left);
		// avatars[0] is the default picture, and setNewInfo_user falls back to it as well.
		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.setSize(116, 116);
		avata.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}

		});
		textNoti = new TextNoti(this);
		textNoti.setText("");
		textNoti.setVisible(false);

		// set Position
		btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
		// The profile block is laid out outward from the avatar. With the avatar at (15,16) and
		// size 116, the name's x is 15+116+25 = 156 and its y is 16+116-32 = 100 minus half the
		// label height. The ID sits 24 below the name.
		avata.setPosition(15, 16);
		nameUser.setPosition(avata.getX() + avata.getWidth() + 25,
				avata.getY() + avata.getHeight() - nameUser.getHeight() / 2
						- 32);
		idUser.setPosition(nameUser.getX(), nameUser.getY() - 24);
		levelVip.setSize(120, 30);
		levelVip.setPosition(nameUser.getX(), avata.getY() - 8);
		lblLevel.setPosition(levelVip.getX(Align.right), levelVip.getY() - 5);
		// The two currency icons stack below the ID with 2-unit gaps. Each label is vertically
		// centred on its icon, raised by 1.
		xuFree.setPosition(idUser.getX() - 2, idUser.getY() - xuFree.getHeight()
				- 2);
		xuVip.setPosition(xuFree.getX(), xuFree.getY() - xuFree.getHeight() - 2);
		lbl_xu_free.setPosition(
				xuFree.getX() + xuFree.getWidth() + 2,
				xuFree.getY() + xuFree.getHeight() / 2
						- lbl_xu_free.getHeight() / 2 + 1);
		lbl_xu_vip.setPosition(
				xuVip.getX() + xuVip.getWidth() + 2,
				xuVip.getY() + xuVip.getHeight() / 2 - lbl_xu_vip.getHeight()
						/ 2 + 1);
		// The free-gold button sits 10 units right of the exit button and is centred on it
		// vertically. The exchange button sits 8 units below it.
		btnFreeGold.setPosition(btnExit.getX(Align.right) + 10,
				btnExit.getY(Align.center) - btnFreeGold.getHeight() / 2);
		btndoithuong.setPosition(btnFreeGold.getX(), btnFreeGold.getY()
				- btndoithuong.getHeight() - 8);
		// The top-up button's right edge is fixed at x = 530. The two dividers sit 25 units
		// outside its left and right edges, 20 units below its centre line.
		btnnapxu.setPosition(530 - btnnapxu.getWidth(), 10);
		Image dividerLeft = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("chiadoc"));
		dividerLeft.setTouchable(Touchable.disabled);
		dividerLeft.setPosition(btnnapxu.getX() - 25,
				btnnapxu.getY(Align.center) - dividerLeft.getHeight() / 2 - 20);
		Image dividerRight = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("chiadoc"));
		dividerRight.setTouchable(Touchable.disabled);
		dividerRight.setPosition(btnnapxu.getX(Align.right) + 25, dividerLeft.getY());
		// The top-right cluster is anchored 10 units from the corner. Mail and invite each sit 15
		// units to the left of the previous button.
		btnhuongdan.setPosition(960 - btnhuongdan.getWidth() - 10,
				540 - btnhuongdan.getHeight() - 10);
		btnMail.setPosition(
				btnhuongdan.getX(Align.left) - btnMail.getWidth() - 15,
				btnhuongdan.getY());
		btnMoiFacebook.setPosition(btnMail.getX(Align.left)
				- btnMoiFacebook.getWidth() - 15, btnhuongdan.getY());
		// The bottom row starts 37 left of the help button's x at y = 18. Cup, friends and gift
		// each step 20 units further left.
		btnsetting
				.setPosition(btnhuongdan.getX() - 37, 18);
		btnCup.setPosition(
				btnsetting.getX(Align.left) - btnCup.getWidth() - 20,
				btnsetting.getY());
		btnBanbe.setPosition(
				btnCup.getX(Align.left) - btnBanbe.getWidth() - 20,
				btnCup.getY());
		btnGift.setPosition(
				btnBanbe.getX(Align.left) - btnGift.getWidth() - 20,
				btnBanbe.getY());

		// Centres the unread badge on the mail button's top-right corner, shifted 5 left and 3
		// down. The count label is inset 3 units inside it.
		bkgNumMess.setPosition(
				btnMail.getX() + btnMail.getWidth() - bkgNumMess.getWidth() / 2
						- 5,
				btnMail.getY() + btnMail.getHeight()
						- bkgNumMess.getHeight() / 2 - 3);
		lblNumMess.setPosition(bkgNumMess.getX() + 3, bkgNumMess.getY() + 3);

		MyButton bkgNoti = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("bgnoti")) {

			@Override
			public void precessClicked() {
				screen.dialogNofify.onShow();
			}
		};
		bkgNoti.setPosition(btnExit.getX() + btnExit.getWidth() + 5, btnExit
				.getY()
				+ btnExit.getHeight()
				/ 2 - bkgNoti.getHeight() / 2);
		textNoti.setPosition(bkgNoti.getX() + 55, bkgNoti.getY() + bkgNoti.getHeight() /2 - 15);
		Image loa = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("Icon_Vol"));
		loa.setTouchable(Touchable.disabled);
		loa.setPosition(5, bkgNoti.getHeight()/2 - loa.getHeight()/2);
		//add actor
		addActor(avata);
		// Add order sets both draw order and hit order. The scroll pane is added before the
		// buttons, so they stay above it.
		addActor(background);
		addActor(dividerLeft);
		addActor(dividerRight);
		createScollPane();
		addActor(btndoithuong);
		addActor(btnExit);
		addActor(btnsetting);
		addActor(btnhuongdan);
		addActor(btnMail);
		addActor(btnMoiFacebook);
		addActor(btnBanbe);
		addActor(bkgNumMess);
		addActor(lblNumMess);
		addActor(nameUser);
		addActor(idUser);
		addActor(levelVip);
		addActor(lblLevel);
		addActor(xuFree);
		addActor(xuVip);
		addActor(btnnapxu);
		addActor(lbl_xu_free);
		addActor(lbl_xu_vip);
		addActor(btnFreeGold);
		addActor(btnCup);
		addActor(btnGift);
	}

	/**
	 * Puts each tile in its own Group, 30 units wider than the tile and 210 tall, with 20 units of
	 * left padding, in one table row. The pane scrolls horizontally only because the y axis is
	 * disabled. At 960 by 260 it lands at (0, 270-130-15 = 125).
	 */
	private void createScollPane() {
		Table table = new Table();
		table.align(Align.center);
		for (int i = 0; i < gameRegions.length; i++) {
			Group group = new Group();
			MyButton btnGame = new MyButton(ResourceManager.shared().atlasThanbai
					.findRegion(gameRegions[i]), i+"") {
				@Override
				public void precessClicked() {
					// the button name is its index in gameRegions; map it to the server game id
					if (Integer.parseInt(getName()) == 0) {
						screen.game.gameID = GameID.TLMN;
					}
					if (Integer.parseInt(getName()) == 1) {
						screen.game.gameID = GameID.MAUBINH;
					}
					if (Integer.parseInt(getName()) == 2) {
						screen.game.gameID = GameID.BACAY;
					}
					if (Integer.parseInt(getName()) == 3) {
						screen.game.gameID = GameID.XOCDIA;
					}
					if (Integer.parseInt(getName()) == 4) {
						screen.game.gameID = GameID.SAM;
					}
					if (Integer.parseInt(getName()) == 5) {
						screen.game.gameID = GameID.PHOM;
					}
					if (Integer.parseInt(getName()) == 6) {
						screen.game.gameID = GameID.POKER;
					}
					if (Integer.parseInt(getName()) == 7) {
						screen.game.gameID = GameID.XITO;
					}
					if (Integer.parseInt(getName()) == 8) {
						screen.game.gameID = GameID.LIENG;
					}
					// The waiting dialog is shown before the request is sent. The id is narrowed
					// to a byte, so only its low 8 bits go out.
					screen.dialogWaitting.onShow();
					SendData.onSendGameID((byte) screen.game.gameID);
				}
			};
			if (i == 0) {
				// Only the first tile is raised 3 units inside its group.
				btnGame.setY(3);
			}
			group.addActor(btnGame);
			group.setSize(btnGame.getWidth() + 30, 210);
			table.add(group).expand().padLeft(20);
		}
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(960, 260);
		scrollPane.setPosition(
				480 - scrollPane.getWidth() / 2,
				270 - scrollPane.getHeight() / 2 - 15);
		addActor(scrollPane);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Each label is set only when its formatted text differs from what is shown, although the
		// formatting itself runs every frame.
		if (!lbl_xu_free.getText().toString().equals(
				BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip) + " "
						+ "Gold")) {
			lbl_xu_free.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip)
					+ " " + "Gold");
		}

		if (!lbl_xu_vip.getText().toString().equals(
				BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " "
						+ "Chip")) {
			lbl_xu_vip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)
					+ " " + "Chip");
		}
		// Any positive count shows the badge. Zero or a negative count hides both badge actors.
		if (BaseInfo.gI().soTinNhan > 0) {
			bkgNumMess.setVisible(true);
			lblNumMess.setVisible(true);
			if (!lblNumMess.getText().toString()
					.equals(BaseInfo.gI().soTinNhan + "")) {
				lblNumMess.setText(BaseInfo.gI().soTinNhan + "");
			}
		} else {
			if (bkgNumMess.isVisible()) {
				bkgNumMess.setVisible(false);
			}
			if (lblNumMess.isVisible()) {
				lblNumMess.setVisible(false);
			}

		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// The back key exits at once, without the confirm dialog btnExit shows. The method always
		// returns false, reporting every key as unhandled.
		if (keyCode == Keys.BACK) {
			NetworkUtil.GI().close();
			Gdx.app.exit();
		}
		return false;
	}

	public void setNewInfo_user() {
		// The updates are posted with postRunnable so that actor changes run on the render thread,
		// whichever thread calls this method.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// The display name is used when it is non-empty, otherwise the nick. Names of 15
				// or more characters are cut to their first 14 plus "...", so a 20-character name
				// becomes 17 characters.
				if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
					nameUser.setText(BaseInfo.gI().mainInfo.displayname
							.length() < 15 ? BaseInfo.gI().mainInfo.displayname
							: BaseInfo.gI().mainInfo.displayname.substring(0, 14)
									+ "...");
				} else
					nameUser.setText(BaseInfo.gI().mainInfo.nick.length() < 15 ? BaseInfo.gI().mainInfo.nick
							: BaseInfo.gI().mainInfo.nick.substring(0, 14)
									+ "...");

				idUser.setText("ID: " + BaseInfo.gI().mainInfo.userID);
				// An idAvata of 0 means the avatar comes from link_Avatar. An empty link or an
				// exception from the request falls back to avatars[0]. A non-zero id indexes
				// avatars directly.
				if (BaseInfo.gI().mainInfo.idAvata == 0) {
					if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
						try {
							http.requestAvata(null,
									BaseInfo.gI().mainInfo.link_Avatar,
									avata,
									BaseInfo.gI().mainInfo.nick);
						} catch (Exception e) {
							avata.setDrawable(new TextureRegionDrawable(
									ResourceManager.shared().avatars[0]));
							e.printStackTrace();
						}
					}else{
						avata.setDrawable(new TextureRegionDrawable(
								ResourceManager.shared().avatars[0]));
					}
				} else
					avata.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				// The level label and the level bar are refreshed together from BaseInfo's level
				// values.
				lblLevel.setText("Lv " + BaseInfo.gI().getLevel());
				levelVip.update(BaseInfo.gI().getCurrentLevelBar(), BaseInfo.gI()
						.getMaxLevelBar());
			}
		});
	}

}
