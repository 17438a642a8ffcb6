/*
 * Builds and runs the room lobby screen, where the player picks a Free or VIP room, sorts and
 * browses its tables, creates or finds a table, and joins one. The constructor creates every
 * widget, lays it out on a fixed 960 by 540 coordinate space, and adds most of them to the stage.
 * Server replies are passed to createScollPane, which rebuilds the scrollable table list, and
 * setNewInfo_user, which refreshes the profile panel. Button handlers and row clicks share state
 * through the BaseInfo singleton and the MainScreen dialogs. act keeps the two balance labels in
 * step with BaseInfo every frame.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.NumberPlayer;
import mn.ai.bai88.actor.NumberPlayer2;
import mn.ai.bai88.actor.TextNoti;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.base.HttpImageNew;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.TableItem;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.screens.MainScreen.StateGame;
import mn.ai.bai88.stagegame.base.GameStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;

/**
 * Most handlers show screen.dialogWaitting before sending a request through SendData, and this
 * class never hides it after a request.
 */
public class RoomStage extends GameStage {
	/**
	 * Two row looks with the row1 and row2 images swapped between up and down, so neighbouring
	 * rows alternate and a pressed row briefly shows the other image.
	 */
	private TextButton.TextButtonStyle rowStyles[] = new TextButton.TextButtonStyle[2];
	private Image khung_avata;
	private Image avata;
	Image img_trang_thai; 
	private Image img_xuFree ,img_xuVip ;
	public MyLabel lbl_xuFree ,lbl_xuVip;
	private MyButton btnFree ,btnVip;
	
	public NumberPlayer2 levelVip;
	public MyLabel lblLevel;
	private MyButton btnExit,btnChoingay,btnTailai,btnToiban,btnTaoban,bkgNoti;
	public MyButton btn_doithuong;
	public TextNoti textNoti;
	private MyButton btnSetting,btnHuongdan;
	private Image background;
	public MyLabel lbl_NameGame;
	public MyLabel username ,idUser;
	
	/**
	 * Loads a remote avatar picture into the avata image when the profile has a link and no
	 * built-in avatar index.
	 */
	private HttpImageNew http = new HttpImageNew();
	/**
	 * Holds the current table list; createScollPane builds a new one each time and keeps only the
	 * latest here.
	 */
	ScrollPane scrollPane;
  private MyButton btn_sort_muccuoc;
  private MyButton btn_sort_bancuoc;
  private MyButton btn_sort_songuoi;
	public RoomStage(final MainScreen screen) {
		super(screen);
    		 // Added first, so every later actor draws above it.
    		 background = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgroom"));
    		 addActor(background);
		
		// Acts as a layout anchor: the name, avatar, balances and left column buttons are all
		// placed relative to its position and size.
		Image bgInfo = new Image(ResourceManager.shared().atlasThanbai.findRegion("bginfo2"));
		bgInfo.setTouchable(Touchable.disabled);
		
		bgInfo.setPosition(15, 225);
		
		img_trang_thai = new Image(ResourceManager.shared().atlasThanbai.findRegion("tab"));
		img_trang_thai.setTouchable(Touchable.disabled);
		// Right-aligned to the 960-wide screen; its top edge sits at 540 minus one of its heights
		// minus 90, which leaves room for the tabs placed on top of it.
		img_trang_thai.setPosition(960 - img_trang_thai.getWidth(), 540 - img_trang_thai.getHeight() * 2 - 90);
		addActor(img_trang_thai);

		Image img1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("thanhdoc"));
		img1.setTouchable(Touchable.disabled);
		img1.setPosition(img_trang_thai.getX() + 177, img_trang_thai.getY(Align.center) - img1.getHeight() / 2);
		
		Image img2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("thanhdoc"));
		img2.setTouchable(Touchable.disabled);
		img2.setPosition(img1.getX() + 173, img1.getY());
		
		btnFree = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("f1"), ResourceManager.shared().fontTenGame, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// The tab pressed is disabled so it reads as current and the other is enabled;
				// createScollPane later sets the same pair again from the first table's typeTable.
				btnFree.setDisabled(true, false);
				btnVip.setDisabled(false, false);
				screen.dialogWaitting.onShow();
				SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick, Res.ROOMFREE);
			
			}
		};
		
		btnFree.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("f2")));		
		 
		
		btnVip = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("v1"), ResourceManager.shared().fontTenGame, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				btnFree.setDisabled(false, false);
				btnVip.setDisabled(true, false);
				screen.dialogWaitting.onShow();
				SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick, Res.ROOMVIP);
			}
		};
		btnVip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("v2")));
		
		
		// Level progress bar; its value is set later by update in setNewInfo_user.
		levelVip = new NumberPlayer2(8, 10, "Room_Full1", "Room_shadow1");
		
		lblLevel = new MyLabel("Lv 1", ResourceManager.shared().lblStyleTenGame);
		
		
		
		btnExit = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			
			@Override
			public void precessClicked() {
				// Same destination as the Back key when no dialog is open.
				screen.setStage(StateGame.MENU);
			}
		};
		
		btnChoingay = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("choingay2"), ResourceManager.shared().fontarial18, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				// Asks the server to place the player at a table automatically, so no table needs
				// to be chosen from the list.
				SendData.onAutoJoinTable();
			}
		};
		
		btnTailai = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("F5")) {
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				// Requests a fresh table list with whatever sort settings BaseInfo already holds.
				SendData.onUpdateRoom();		
			}
		};
		
		btnToiban = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("toiban"), ResourceManager.shared().fontarial18, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				if(!screen.dialogToiban.isShowing){
					screen.dialogToiban.onShow();	
				}
			}
		};
		
		btnTaoban = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("taoban"), ResourceManager.shared().fontarial18, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// Balance type follows BaseInfo.typeTable: 1 reads chip, any other value reads
				// money. With typeTable 1 and chip 9,999 the notice is shown; with chip 10,000 the
				// create dialog opens.
				long tien = BaseInfo.gI().typeTable == 1 ? BaseInfo.gI().mainInfo.chip : BaseInfo.gI().mainInfo.money;
				if(tien<10000){
					if(!screen.dialogThongBao.isShowing){
						screen.dialogThongBao.onShow("Bạn không đủ tiền để tạo bàn");
					}
				}else{
					if(!screen.dialogTaoBan.isShowing){
						screen.dialogTaoBan.onShow();	
					}
				}
				
			}
		};
		
		// The notice strip itself is the button; tapping anywhere on it opens the notification
		// dialog.
		bkgNoti = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bgnoti")) {
			
			@Override
			public void precessClicked() {
				screen.dialogNofify.onShow();
			}
		};
		
		// Starts empty and hidden, and ignores touches so taps pass through to bkgNoti beneath it.
		textNoti = new TextNoti(this);
		textNoti.setText("");
		textNoti.setTouchable(Touchable.disabled);
		textNoti.setVisible(false);
		
		btn_doithuong = new MyButton( ResourceManager.shared().atlasThanbai.findRegion("doithuong")) {
			
			@Override
			public void precessClicked() {
				// The dialog opens only when both gift lists are already filled; otherwise only
				// the gift info request is sent and nothing opens on this click.
				if(BaseInfo.gI().giftPhanQua.size()>0 && BaseInfo.gI().giftTheCao.size()>0){
					screen.dialogDoiThuong.onShow();	
					screen.dialogWaitting.onHide();
				}else{
					SendData.onGetInfoGift();
				}
			}
		};
		
		

		
		btnSetting = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("caidatgame"), ResourceManager.shared().fontarial18, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};
		
    btnHuongdan = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("trogiupmn"), ResourceManager.shared().fontarial18, Color.WHITE) {
			
    @Override
    public void precessClicked() {
        if (!screen.dialogHuongDan.isShowing) {
        screen.dialogHuongDan.onShow();   
            }
     }
    };
		
		// Enlarged by 5 percent in both directions, keeping its bottom-left corner in place.
		btnHuongdan.setSize(btnHuongdan.getWidth() * 1.05f, btnHuongdan.getHeight()* 1.05f);
		
		Group gr_Namegame = new Group();
		lbl_NameGame = new MyLabel("Tiến Lên Miền Nam", ResourceManager.shared().lblStyleTenGame);
		lbl_NameGame.setWidth(bgInfo.getWidth() - 30);
		lbl_NameGame.setTouchable(Touchable.disabled);
		lbl_NameGame.setAlignment( Align.center);
		lbl_NameGame.setWrap(true);
		gr_Namegame.addActor(lbl_NameGame);
		gr_Namegame.setTouchable(Touchable.disabled);
		// The group gets an explicit size so that the centre origin set below is meaningful; a
		// group does not size itself from its children.
		gr_Namegame.setSize(bgInfo.getWidth() - 30, 42);
		
		
		
		gr_Namegame.setOrigin(Align.center);
		// With a centre origin the 1.2 scale grows the title equally on every side instead of
		// pushing it up and right.
		gr_Namegame.setScale(1.2f);
		
		// Placed 30 units above the top of the info panel and 25 in from its left edge.
		gr_Namegame.setPosition(bgInfo.getX() + 25, bgInfo.getY(Align.top) + 30);
		
		
		img_xuVip = new Image(ResourceManager.shared().atlasThanbai.findRegion("Xu_VIP_nho"));
		img_xuFree = new Image(ResourceManager.shared().atlasThanbai.findRegion("Xu_Free_nho"));
		
		
		khung_avata =  new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_avata2"));
		
		// Starts as the first built-in avatar until setNewInfo_user sets the real one; it ignores
		// touches so taps reach the frame over it.
		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.setTouchable(Touchable.disabled);
		avata.setSize(88, 88);


		
		// The frame, not the avatar, carries the click; it opens the profile dialog for the
		// player's own info.
		khung_avata.addListener(new ClickListener(){
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
	}
});
		
		username = new MyLabel("Player", ResourceManager.shared().lblStyleDam);
		username.setColor(Color.valueOf("ffd52d"));
		username.setTouchable(Touchable.disabled);
		username.setWidth(bgInfo.getWidth());
		username.setAlignment(Align.center);
		
		
		idUser = new MyLabel("123", ResourceManager.shared().lblStyleDam);
		idUser.setTouchable(Touchable.disabled);
		idUser.setWidth(bgInfo.getWidth());
		idUser.setAlignment(Align.center);
    
		lbl_xuFree = new MyLabel("200", ResourceManager.shared().lblStyleTahoma20);
		lbl_xuFree.setWidth(200);
		lbl_xuFree.setAlignment(Align.left);
		lbl_xuFree.setTouchable(Touchable.disabled);
		
		lbl_xuVip= new MyLabel("200", ResourceManager.shared().lblStyleTahoma20);
		lbl_xuVip.setWidth(200);
		lbl_xuVip.setAlignment(Align.left);
		lbl_xuVip.setTouchable(Touchable.disabled );
		
		
		btn_sort_muccuoc = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				// Each press flips the direction flag, so two presses on the same column go
				// descending then ascending or the reverse. type_sort picks the column: 1 tables,
				// 2 bets, 3 players.
				BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
				BaseInfo.gI().type_sort = 2;
				// The flag and type are stored in BaseInfo before the request goes out.
				SendData.onUpdateRoom();	
				
			}
		};
		btn_sort_muccuoc.setSize(195, img_trang_thai.getHeight());
		btn_sort_muccuoc.setOrigin(Align.center);
		
		
		
		
		btn_sort_bancuoc = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
				BaseInfo.gI().type_sort = 1;
				SendData.onUpdateRoom();	
				
			}
		};
		btn_sort_bancuoc.setSize(250, btn_sort_muccuoc.getHeight());
		btn_sort_bancuoc.setOrigin(Align.center);
		
		btn_sort_songuoi = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort = 3;
				SendData.onUpdateRoom();	
				
			}
		};
		btn_sort_songuoi.setSize(250, btn_sort_bancuoc.getHeight());
		btn_sort_songuoi.setOrigin(Align.center);
		
		Image img_sort = new Image(ResourceManager.shared().atlasThanbai.findRegion("sort"));
		img_sort.setTouchable(Touchable.disabled);
		img_sort.setOrigin(Align.center);
		// The sort icon sits 15 units in from the button's right edge and is centred vertically,
		// nudged 3 up. The player column uses 25 instead of 15.
		img_sort.setPosition(btn_sort_bancuoc.getWidth() - img_sort.getWidth() - 15, btn_sort_bancuoc.getHeight() / 2 - img_sort.getHeight() / 2 + 3);
		btn_sort_bancuoc.addActor(img_sort);
		
		Image img_sort2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("sort"));
		img_sort2.setTouchable(Touchable.disabled);
		img_sort2.setOrigin(Align.center);
		img_sort2.setPosition(btn_sort_muccuoc.getWidth() - img_sort2.getWidth() - 15, btn_sort_muccuoc.getHeight() / 2 - img_sort2.getHeight() / 2 + 3);
		btn_sort_muccuoc.addActor(img_sort2);
		
		Image img_sort3 = new Image(ResourceManager.shared().atlasThanbai.findRegion("sort"));
		img_sort3.setTouchable(Touchable.disabled);
		img_sort3.setOrigin(Align.center);
		img_sort3.setPosition(btn_sort_songuoi.getWidth() - img_sort3.getWidth() - 25, btn_sort_songuoi.getHeight() / 2 - img_sort3.getHeight() / 2 + 3);
		btn_sort_songuoi.addActor(img_sort3);
		
		
		////POSITION
		
		btnExit.setPosition(11, 540 - btnExit.getHeight() - 10);
		// Centred horizontally 40 units right of screen centre and vertically aligned 5 below the
		// back button's middle.
		bkgNoti.setPosition(480 - bkgNoti.getWidth() / 2 + 40, btnExit.getY() + btnExit.getHeight() / 2 - 5 - bkgNoti.getHeight() / 2);
		// Text starts 70 units into the notice strip and roughly at its vertical middle.
		textNoti.setPosition(bkgNoti.getX() + 70, bkgNoti.getY() + bkgNoti.getHeight() / 2 - 13);
		btnSetting.setSize(btnExit.getWidth(), btnExit.getHeight());
		btnSetting.setPosition(960 - btnSetting.getWidth() - 10, btnExit.getY());
		// Right-aligned like btnSetting but shifted by BaseInfo.screenX.
		btn_doithuong.setPosition(960 - btn_doithuong.getWidth() - 10 + BaseInfo.screenX, 540 - btn_doithuong.getHeight() - 5);
		avata.setPosition(bgInfo.getX(Align.center) - avata.getWidth() / 2, bgInfo.getY(Align.top) - avata.getHeight() - 17);
		// The frame is 96 by 96 around the 88 by 88 avatar, giving a 4-unit border on each side
		// once centred.
		khung_avata.setSize(avata.getWidth()+8, avata.getHeight()+8);
		khung_avata.setPosition(avata.getX(Align.center)-khung_avata.getWidth()/2, avata.getY(Align.center)-khung_avata.getHeight()/2);
		username.setPosition(bgInfo.getX(), bgInfo.getY(Align.center) - 30 );
		idUser.setPosition(username.getX(Align.right) - 20, username.getY() - 25);
		img_xuFree.setPosition(username.getX() + 45, username.getY() - 20 );
		img_xuVip.setPosition(img_xuFree.getX(), img_xuFree.getY() - img_xuFree.getHeight() - 8 );
		lbl_xuFree.setPosition(img_xuFree.getX(Align.right) + 5, img_xuFree.getY() + img_xuFree.getHeight() / 2 - lbl_xuFree.getHeight() / 2 + 1);
		lbl_xuVip.setPosition(img_xuVip.getX(Align.right) + 5, img_xuVip.getY() + img_xuVip.getHeight() / 2 - lbl_xuVip.getHeight() / 2 + 1);
		levelVip.setSize(120, 30);
		levelVip.setPosition(username.getX() + 47, bgInfo.getY() + 20);
		lblLevel.setPosition(levelVip.getX(Align.right), levelVip.getY() - 5 );
		btn_sort_bancuoc.setPosition(img_trang_thai.getX(), img_trang_thai.getY());
		// The bet column starts where the table column ends. The
		// player column follows the bet column the same way.
		btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right), btn_sort_bancuoc.getY());
		btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX() + btn_sort_muccuoc.getWidth(), btn_sort_muccuoc.getY());
		// The left column stacks upward from y 10: btnChoingay, then btnTaoban and btnToiban each
		// 10 units above the one below; btnTailai hangs just under btnToiban's bottom edge.
		btnChoingay.setPosition(bgInfo.getX(Align.center) - btnChoingay.getWidth() / 2, 10 );
		btnTaoban.setPosition(btnChoingay.getX(), btnChoingay.getY(Align.top) + 10);
		btnToiban.setPosition(btnTaoban.getX(), btnTaoban.getY(Align.top) + 10);
		btnTailai.setPosition(btnToiban.getX(), btnToiban.getY() - btnTailai.getHeight());
		// The tabs sit on top of the header bar.
		btnVip.setPosition(img_trang_thai.getX() - 1 , img_trang_thai.getY(Align.top) - 1  );
		btnFree.setPosition(btnVip.getX(Align.right) +10 , btnVip.getY()  );
		
		
		//ADD ACTOR
		
		
		
		addActor(avata);
		// Added after the avatar so the frame draws on top of it.
		addActor(khung_avata);
		addActor(btnFree);
		addActor(btnVip);
		addActor(btnExit);
		addActor(btnChoingay);
		addActor(btnToiban);
		addActor(btnTaoban);
		addActor(bkgNoti);
		addActor(textNoti);
		addActor(btnSetting);
		addActor(img_xuFree);
		addActor(img_xuVip);
		addActor(lbl_xuFree);
		addActor(lbl_xuVip);
		addActor(username);
		addActor(levelVip);
		addActor(lblLevel);
		addActor(btn_sort_muccuoc);
		addActor(btn_sort_bancuoc);
		addActor(btn_sort_songuoi);
		// Added last, so the title draws above everything added earlier.
		addActor(gr_Namegame);
		
		// Both styles use the same font, so only the background changes from row to row.
		TextButtonStyle style1 = new TextButtonStyle();
		style1.font = ResourceManager.shared().fonttahoma18;
		style1.down = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("row2"));
		style1.up = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("row1"));
		
		rowStyles[0] = style1;
		
		TextButtonStyle style2 = new TextButtonStyle();
		style2.font = ResourceManager.shared().fonttahoma18;
		style2.down = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("row1"));
		style2.up = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("row2"));
		
		rowStyles[1] = style2;
	}
	
	
	
	/**
	 * Rebuilds the table list from listTable. Item 0's typeTable picks the current tab, with 0
	 * marking VIP as current and anything else marking Free.
	 */
	public void createScollPane(ArrayList<TableItem> listTable){
		// Drops the previous list before a new one is built.
		screen.game.removeActor(scrollPane);
		if(listTable.isEmpty()){
			// no table tells the room: the tabs stay as the last click left them
		}else if(listTable.get(0).typeTable == 0){
			btnFree.setDisabled(false, false);
			btnVip.setDisabled(true, false);
		}else{
			btnFree.setDisabled(true, false);
			btnVip.setDisabled(false, false);
		}
		// Rows are anchored to the top-left so a short list does not float in the middle of the
		// pane.
		Table table = new Table();
		table.top();
		table.left();
		
		
		int count = 0;
		for (int i = 0; i < listTable.size(); i ++) {
			try {
					final TableItem tableItem = listTable.get(i);
					// With the hide option on, a table whose nUser equals maxUser is skipped and
					// gets no row.
					if(BaseInfo.gI().isHideTabeFull && tableItem.nUser == tableItem.maxUser){
						continue;
					}
					
					table.row();
					
					
					Group rowGroup = new Group();
					
					
					// Striping counts shown rows, not list positions: if item 0 is shown, item 1
					// is hidden as full and item 2 is shown, items 0 and 2 get styles 0 and 1, so
					// adjacent visible rows still alternate.
					TextButton bkgRow = new TextButton("", rowStyles[(count) % 2]);
					// The name is the item's index in listTable, which still counts skipped rows.
					bkgRow.setName(i + "");
					bkgRow.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// The chosen table's values are copied into BaseInfo before any check,
							// so even a rejected click leaves them there.
							BaseInfo.gI().needMoney = tableItem.needMoney;
							BaseInfo.gI().maxUser = tableItem.maxUser;
							BaseInfo.gI().maxMoney = tableItem.maxMoney;
							BaseInfo.gI().typeTable = tableItem.typeTable;
							BaseInfo.gI().choinhanh = tableItem.choinhanh;

							// The cast to short keeps only the low 16 bits of each id.
							BaseInfo.gI().idTable = (short) tableItem.id;
							BaseInfo.gI().idfake = (short) tableItem.idfake;
							// For these tables no join is tried; the message depends only on lock,
							// 1 meaning locked and anything else meaning full.
							if (tableItem.isbanao) {
								if (tableItem.lock == 1) {
									screen.dialogThongBao.onShow("Bàn đang khóa. Vui lòng chọn bàn khác");
								} else {
									screen.dialogThongBao.onShow("Bàn đã đầy người chơi. Vui lòng chọn bàn khác");
								}

							} else {
								// typeTable 0 reads money, the balance shown as Chip; any other
								// value reads chip, shown as Gold.
								long money = BaseInfo.gI().typeTable == 0 ? BaseInfo.gI().mainInfo.money
										: BaseInfo.gI().mainInfo.chip;
								// The general out-of-money check runs before the table's own
								// minimum. isDoiThuong 1 picks the dialog that can lead to topping
								// up; otherwise a plain notice.
								if(BaseInfo.gI().checkHettien()){
									if(BaseInfo.gI().isDoiThuong == 1){
										screen.dialogHetTien.onShow("Bạn không còn đủ tiền để chơi.");
									}else{
										screen.dialogThongBao.onShow("Bạn không còn đủ tiền để chơi.");
									}
								}else{
									// Example: needMoney 5,000 and a balance of 4,000 shows the
									// shortage message; 5,000 or more goes on to join.
									if (money < BaseInfo.gI().needMoney) {
										
										if(BaseInfo.gI().isDoiThuong == 1){
											screen.dialogHetTien.onShow("Bạn cần có ít nhất " + BaseInfo.formatMoney(BaseInfo.gI().needMoney) + (BaseInfo.gI().typeTable == 0 ? "Chip" : "Gold") + " để vào bàn. " + (BaseInfo.gI().typeTable == 0 ? "Bạn muốn nạp thêm Chip?" : "Bạn có muốn đổi thêm Gold?"));
										}else{
											screen.dialogThongBao.onShow("Bạn không còn đủ tiền để chơi.");
										}
	
									} else {

										// maxUser is written again here, after being set from the
										// same item at the start of the click.
										BaseInfo.gI().numberPlayer = tableItem.maxUser;
										BaseInfo.gI().maxUser = tableItem.maxUser;
										// these games ask for the buy-in amount before joining
										if (screen.game.gameID == GameID.POKER ||
												screen.game.gameID == GameID.XITO ||
												screen.game.gameID == GameID.LIENG) {
											screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 0, 0, 0);
										} else {//NHAN VAO LÀ BAY VAO BAN LUON
											screen.dialogWaitting.onShow();
											SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "",	-1L);
										}
									}
								}
							    
							}
						}
					});
					
					// Row columns use fixed x offsets (90, 250, 480, 550) chosen to sit under the
					// header sort buttons.
					MyLabel lblTableName = new MyLabel("Phòng " + tableItem.idfake, ResourceManager.shared().lblStyleTahoma18);					
					lblTableName.setTouchable(Touchable.disabled);
					lblTableName.setPosition(90, 10); 
					String typeM ;
					// 0 labels the row Chip; any other type labels it Gold.
					if(tableItem.typeTable == 0){
						typeM = " Chip";
					}else{
						typeM = " Gold";
					}
					MyLabel lblMucCuoc = new MyLabel(BaseInfo.formatMoney(tableItem.money) + typeM, ResourceManager.shared().lblStyleTahoma18);
					lblMucCuoc.setTouchable(Touchable.disabled);
					lblMucCuoc.setWidth(200);
					lblMucCuoc.setAlignment(Align.center);
					lblMucCuoc.setPosition(250, lblTableName.getY()); 
					
					MyLabel lblPlayer = new MyLabel(tableItem.nUser + "/" + tableItem.maxUser, ResourceManager.shared().lblStyleTahoma18);
					lblPlayer.setTouchable(Touchable.disabled);
					lblPlayer.setPosition(550, 10); 
					
					// Visual fill indicator built from the same nUser and maxUser as the text
					// beside it.
					NumberPlayer status = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
					status.setPosition(480, lblTableName.getY() + 2.5f);
					final Image khoa = new Image(ResourceManager.shared().atlasThanbai.findRegion("lock"));
					khoa.setTouchable(Touchable.disabled);
					// The group takes the background button's size so the table row height matches
					// the row image.
					rowGroup.setSize(bkgRow.getWidth(), bkgRow.getHeight());
					bkgRow.setPosition(0, rowGroup.getHeight() / 2 - bkgRow.getHeight() / 2);
					khoa.setPosition(60, 11);
					
					// Any lock value other than 0 shows the padlock.
					if (tableItem.lock == 0) {
						khoa.setVisible(false);
					} else {
						khoa.setVisible(true);
					}
					Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("chiangang"));
					img.setTouchable(Touchable.disabled);
					img.setPosition(0, -img.getHeight() / 2);
					
					rowGroup.addActor(bkgRow);
					rowGroup.addActor(lblTableName);
					rowGroup.addActor(lblMucCuoc);
					rowGroup.addActor(status);
					rowGroup.addActor(lblPlayer);
					rowGroup.addActor(khoa);
					table.add(rowGroup);
					count++;
				
			} catch (Exception e) {
				// An item that throws ends the loop; rows already built stay, later items get no
				// row, and the pane is still created below.
				e.printStackTrace();
				break;
			}

		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setSize(678, 330);
		// The pane's top sits 5 units above the header bar's bottom edge, so the first row tucks
		// just under the sort buttons.
		scrollPane.setPosition(280, img_trang_thai.getY() - scrollPane.getHeight() + 5);
		
		// Horizontal scrolling is off and vertical scrolling is on, so a long list scrolls only up
		// and down.
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);
	
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// The formatted text is compared with the label first, so setText runs only when a balance
		// has changed. chip is shown as Gold and money as Chip.
		if (!lbl_xuFree.getText().toString().equals(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip) + " Gold")) {
			lbl_xuFree.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip) + " Gold");
		}
		if (!lbl_xuVip.getText().toString().equals(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Chip")) {
			lbl_xuVip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Chip");
		}
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// One Back press closes only the first open dialog in this order; only when none of these
		// is open does it return to the menu.
		if(keycode == Keys.BACK){
			if(screen.dialogNapTien2.isShowing){
				screen.dialogNapTien2.onHide();
			}else if(screen.dialogThongBao.isShowing){
				screen.dialogThongBao.onHide();
			}else if(screen.dialogThongTin.isShowing){
				screen.dialogThongTin.onHide();
			}else if(screen.dialogRutTien.isShowing){
				screen.dialogRutTien.onHide();
			}else if(screen.dialogSetting.isShowing){
				screen.dialogSetting.onHide();
			}else if(screen.dialogWaitting.isShowing){
				screen.dialogWaitting.onHide();
			}else if(screen.dialogConfirm.isShowing){
				screen.dialogConfirm.onHide();
			}else{
				screen.setStage(StateGame.MENU);
			}
			
		
		}
		// Always false, so the key is reported as not handled here.
		return false;
	}
	
	public void setGameName(){
		// Only the listed game ids change the title; any other id leaves the current text.
		switch (screen.game.gameID) {
		case GameID.TLMN:
			lbl_NameGame.setText("TIẾN LÊN MN");			
			break;
		case GameID.MAUBINH:
			lbl_NameGame.setText("MẬU BINH");			
			break;
		case GameID.POKER:
			lbl_NameGame.setText("POKER");			
			break;
		case GameID.PHOM:
			lbl_NameGame.setText("PHỎM");			
			break;
		case GameID.XOCDIA:
			lbl_NameGame.setText("XÓC ĐĨA");			
			break;
		case GameID.XITO:
			lbl_NameGame.setText("XÌ TỐ");			
			break;
		case GameID.BACAY:
			lbl_NameGame.setText("BA CÂY");			
			break;
		case GameID.LIENG:
			lbl_NameGame.setText("LIÊNG");			
			break;
		case GameID.SAM:
			lbl_NameGame.setText("SÂM");			
			break;
		default:
			break;
		}
	}
	public void setNewInfo_user() {
		// The name label is set later inside a runnable posted to the render thread; the avatar
		// and level updates below run at once on the calling thread.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				if(!BaseInfo.gI().mainInfo.displayname.equals("")){
					// The display name wins over nick when it is not empty. A name longer than 13
					// characters keeps its first 12 plus "..": a 14-character name shows 12
					// characters and two dots, while a 13-character name is shown whole.
					username.setText(BaseInfo.gI().mainInfo.displayname.length() > 13 ? BaseInfo.gI().mainInfo.displayname.substring(0, 12) + ".." : BaseInfo.gI().mainInfo.displayname);
				}else{
					username.setText(BaseInfo.gI().mainInfo.nick.length() > 13 ? BaseInfo.gI().mainInfo.nick.substring(0, 12) + ".." : BaseInfo.gI().mainInfo.nick);
				}
				
				
				
			}
		});
		
		
		
		// Index 0 means no built-in avatar is chosen: a non-empty link loads the picture over the
		// network, and an empty link or a failing request shows avatars[0].
		if (BaseInfo.gI().mainInfo.idAvata == 0) {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
				try {
					http.requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);
				} catch (Exception e) {
					avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					e.printStackTrace();
				}					
			} else {
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
			}
		} else {	
			System.out.println("");
			// A non-zero idAvata is used directly as an index into the avatars array, so it must
			// lie inside that array.
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
			
			
		}
		
		idUser.setText("ID: " + BaseInfo.gI().mainInfo.userID);
		lblLevel.setText("Lv " + BaseInfo.gI().getLevel());
		// Fills the level bar from the current and maximum values kept in BaseInfo.
		levelVip.update(BaseInfo.gI().getCurrentLevelBar(), BaseInfo.gI().getMaxLevelBar());
	}
	
	
}
