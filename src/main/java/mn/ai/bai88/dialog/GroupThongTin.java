/*
 * Builds and fills a two-tab player profile panel: a personal tab (gr_canhan) with avatar, name,
 * ID, balances and editable email and phone, and a history tab (gr_thongtin) that lists wins and
 * losses per game in a vertical scroll pane. onShow relies on the actors created by initGroup and
 * its two helpers, so calling it before them fails on null fields. onShow resets the panel to the
 * personal tab and fills it from a MainInfo. Edit-button visibility depends on the shared BaseInfo
 * singleton, mainGame.mainScreen.stateGame and the login preference. The history rows are rebuilt
 * on every onShow through InfoThangthua, which turns one pair of "id-count" strings into a game
 * name and a "wins / losses" text.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.base.HttpImageNew;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.LevelVip;
import mn.ai.bai88.object.MainInfo;
import mn.ai.bai88.screens.MainScreen.StateGame;
import mn.ai.bai88.statics.GameID;

public class GroupThongTin extends BaseGroup{
	/**
	 * Holds the two display strings for one history row; setInfo fills both, and a new instance is
	 * made for each row.
	 */
	class InfoThangthua {
		String namegame;
		String infoThangthua;
		
		public InfoThangthua(){
		
		}
		
		/**
		 * Both arguments are "gameId-count" strings, and the id is taken from thang only. For a
		 * non-BACAY game, "X-12" and "X-5" give infoThangthua "12 / 5". A non-numeric id throws
		 * NumberFormatException, and a missing "-" throws ArrayIndexOutOfBoundsException; both
		 * reach the caller's catch.
		 */
		public void setInfo(String thang, String thua){
			int idGame = Integer.parseInt(thang.split("-")[0]);
			namegame = "Game";
			// An id that matches no case keeps the generic name "Game".
			switch(idGame) {
			case GameID.PHOM:
				namegame = "Phỏm";
				break;
			case GameID.TLMN:
				namegame = "Tiến lên";
				break;
			case GameID.XITO:
				namegame = "Xì tố";
				break;
			case GameID.MAUBINH:
				namegame = "Mậu binh";
				break;
			case GameID.BACAY:
				namegame = "Ba cây";
				infoThangthua = " "+thang.split("-")[1]+" / " + thua.split("-")[1];
				break;
			case GameID.LIENG:
				namegame = "Liêng";
				break;
			case GameID.SAM:
				namegame = "Sâm";
				break;
			case GameID.POKER:
				namegame = "Poker";
				break;
			case GameID.XOCDIA:
				namegame = "Xóc đĩa";
				break;
			}
			
			// This assignment always runs after the switch, so it replaces the BACAY value set
			// there; BACAY rows get two leading spaces.
			if (idGame == GameID.BACAY){
				infoThangthua = "  "+thang.split("-")[1]+" / " + thua.split("-")[1];
			} else {
				infoThangthua = thang.split("-")[1]+" / " + thua.split("-")[1];
			}
		}
	}
	
	ScrollPane scrollPane;
	/**
	 * Replaced with a new pane on every onShow by createScollThangthua.
	 */
	ScrollPane scrollThangthua;
	private Image bkg;
	public Image bkg_Banner;
	private Group gr_canhan, gr_thongtin;
	public Image khungavata;
	public Image avata;
	public MyLabel lblName, lblID, lblXephang, lblQuyenloi;
	private MyLabel lblXu, lblChip, lblBaner;
	public Image line_ngang1, line_ngang2, line_doc, nen_avata;
	public LevelVip levelVip;

	private MyButton btnCanhan, btnThongtin, btnDoiten, btnChangPass;
	private MyButton btnClose;
	private MyButton edit_sdt, edit_email;
	private MyTextField txt_sdt, txt_email;
	private MyButton btnSuaAnh;
	public MyLabel lblEmail,lblSDT;
	
	public GroupThongTin(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}
	
	/**
	 * Always resets to the personal tab and fills every label from info. The email and phone
	 * fields, however, read the signed-in user's own BaseInfo.mainInfo.
	 */
	public void onShow(MainInfo info){
		gr_canhan.setVisible(true);
		gr_thongtin.setVisible(false);
		btnCanhan.setDisabled(true,false);		btnCanhan.toFront();
		btnThongtin.setDisabled(false,false);
		// Moves the tabs from their initGroup layout: the personal tab sits 5 px in from the left
		// and 4 px below the top, and the history tab follows after a 33 px gap.
		btnCanhan.setPosition(bkg.getX()+5f, bkg.getY(Align.top)- btnCanhan.getHeight() - 4f);
		btnThongtin.setPosition(btnCanhan.getX(Align.right)+28+5, btnCanhan.getY());
		if (info.nick.equals(BaseInfo.gI().mainInfo.nick) && BaseInfo.gI().isCharging == 2) {
			btnChangPass.setVisible(true);
			btnDoiten.setVisible(true);
		} else {
			btnChangPass.setVisible(true);
			btnDoiten.setVisible(false);
		}
		
		// This block overrides the previous one for all three buttons. Tracing it with the login
		// check below: rename shows only in MENU or ROOM, and change-password shows only in MENU
		// or ROOM when getLoginAcc is true.
		if(mainGame.mainScreen.stateGame == StateGame.MENU||mainGame.mainScreen.stateGame == StateGame.ROOM){
			btnDoiten.setVisible(true);
			if(BaseInfo.gI().isCharging == 2) {
				btnChangPass.setVisible(true);
			}
			btnSuaAnh.setVisible(true);
		}else{
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
		}
		
		// Email and phone editing is shown only when the profile's nick equals the signed-in nick.
		if(info.nick.equals(BaseInfo.gI().mainInfo.nick)){
			lblEmail.setVisible(true);
			lblSDT.setVisible(true);
			txt_email.setVisible(true);
			txt_sdt.setVisible(true);
			edit_email.setVisible(true);
			edit_sdt.setVisible(true);
		}else{
			lblEmail.setVisible(false);
			lblSDT.setVisible(false);
			txt_email.setVisible(false);
			txt_sdt.setVisible(false);
			edit_email.setVisible(false);
			edit_sdt.setVisible(false);
		}
		
		// An idAvata of 0 means a remote picture by link. If the link is empty, or the request
		// throws synchronously, avatars[0] is used. A non-zero id indexes the bundled avatars
		// array directly.
		if(info.idAvata==0){
			if(!info.link_Avatar.equals("")){
				avata.setVisible(true);
				try {
					new HttpImageNew().requestAvata(null, info.link_Avatar, avata,info.nick);
				} catch (Exception e) {
					avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					e.printStackTrace();
				}
			}
			else{
				avata.setVisible(true);
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
			}
		} else {
			avata.setVisible(true);
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
		}
		
		// Maps exp to 0–5 stars by bands. For example, exp 250 falls in 100..299 and gives 2
		// stars, and exp 10000 gives 4.
		if (info.exp < 10) { 
			levelVip.setNumStar(0);
		} else if (info.exp >= 10 && info.exp < 100){ 
			levelVip.setNumStar(1);
		} else if (info.exp >= 100 && info.exp < 300){
			levelVip.setNumStar(2);
		}  else if (info.exp >= 300 && info.exp < 10000){ 
			levelVip.setNumStar(3);
		} else if (info.exp >= 10000 && info.exp < 100000){
			levelVip.setNumStar(4);
		}
		else if (info.exp >= 100000){
			levelVip.setNumStar(5);
		}
		
		String name = info.displayname;
		// Names longer than 20 characters are cut to their first 20 plus "...", so a 25-character
		// name shows as 23 characters.
		if (info.displayname.length() > 20){
			name = info.displayname.substring(0,20) + "...";
		}
		lblName.setText("Tên: " + name);
		lblID.setText("ID: " + info.userID);
		
		createScollThangthua(info.soLanThang, info.soLanThua);
		
		// lblXu shows info.money under the "Chip" caption, and lblChip shows info.chip under
		// "Gold".
		lblXu.setText("Chip: " + BaseInfo.formatMoney(info.money));
		lblChip.setText("Gold: " + BaseInfo.formatMoney(info.chip));
		lblQuyenloi.setText("Quyền lợi: " );
		lblXephang.setText("Xếp hạng: ");
		txt_sdt.setText(BaseInfo.gI().mainInfo.phoneNumber);
		// A stored email that is empty or the literal text "null" leaves the field blank, so the
		// placeholder text shows.
		if (BaseInfo.gI().mainInfo.email.length() == 0 || BaseInfo.gI().mainInfo.email.equals("null")){
			txt_email.setText("");
		} else {
			txt_email.setText(BaseInfo.gI().mainInfo.email);
		}
		if (BaseInfo.gI().mainInfo.phoneNumber.length() != 0 ){
			txt_sdt.setText(BaseInfo.gI().mainInfo.phoneNumber);
		}else {
			txt_sdt.setText("");
		}
		
		if(!mainGame.myPref.getLoginAcc()){
			btnChangPass.setVisible(false);
		}
	}

	@Override
	public void initGroup() {
		Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Boder__Canter_Avata"));
		addActor(bkg);
		// The group takes bkg's size, and the centered origin lets scale or rotation actions pivot
		// on the panel's middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		img_bkg.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			};
		});
		
		img_bkg.setPosition(getWidth()/2 - img_bkg.getWidth()/2, getHeight()/2 - img_bkg.getHeight()/2);
		
		gr_canhan = new Group();
		gr_thongtin = new Group();
		
		// The disabled state doubles as the "selected tab" look: setImgDisable gives it the btnCN
		// image. Clicking swaps that state between the two tabs and shows the matching group.
		btnCanhan = new MyButton("             THÔNG TIN CÁ NHÂN", ResourceManager.shared().atlasThanbai.findRegion("btnCN1"), ResourceManager.shared().lblStyleTenGame) {
			@Override
			public void precessClicked() {
				btnCanhan.setDisabled(true,false);		btnCanhan.toFront();
				btnThongtin.setDisabled(false,false);
				gr_canhan.setVisible(true);
				gr_thongtin.setVisible(false);
			}
		};
		btnCanhan.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btnCN")));
		addActor(btnCanhan);
		
		btnThongtin = new MyButton("             LỊCH SỬ CHƠI", ResourceManager.shared().atlasThanbai.findRegion("btnCN1"), ResourceManager.shared().lblStyleTenGame) {
			@Override
			public void precessClicked() {
				btnCanhan.setDisabled(false,false);
				// btnClose is raised too, so the raised history tab does not cover it.
				btnThongtin.toFront();		btnClose.toFront();
				btnThongtin.setDisabled(true,false);
				gr_canhan.setVisible(false);
				gr_thongtin.setVisible(true);
			}
		};
		btnThongtin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btnCN")));
		addActor(btnThongtin);
		
		btnCanhan.setPosition(bkg.getX()+20, bkg.getY(Align.top)-btnCanhan.getHeight());
		btnThongtin.setPosition(btnCanhan.getX(Align.right), btnCanhan.getY());
		
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Centers the close button on bkg's top-right corner, so half of it sticks out.
		btnClose.setPosition(bkg.getX() + bkg.getWidth()-btnClose.getWidth()/2, bkg.getY() + bkg.getHeight()-btnClose.getHeight()/2);
		addActor(btnClose);
		
		addActor(gr_canhan);
		addActor(gr_thongtin);
		
		initGroupCanhan();
		initGroupThongtin();
	}
	
	/**
	 * Lays out the personal tab relative to the avatar frame khungavata: the name, ID and balance
	 * labels sit to its right, and the action buttons stack below it.
	 */
	private void initGroupCanhan() {
		gr_canhan.setSize(bkg.getWidth(), bkg.getHeight()- 100f);
		gr_canhan.setPosition(bkg.getX(), bkg.getY());
		
		khungavata = new Image(ResourceManager.shared().skinThanbai.getDrawable("bkg_avata"));
		khungavata.setSize(123, 123);
		
		avata = new Image(ResourceManager.shared().avatars[0]);
		// The avatar is 10 px smaller than the 123 px frame (113 px) so that, once centered below,
		// a 5 px border shows on every side.
		avata.setSize(khungavata.getWidth()-10, khungavata.getHeight()-10);
		
		line_ngang1 = new Image(ResourceManager.shared().skinThanbai.getDrawable("line_ngang1"));
		line_ngang2 = new Image(ResourceManager.shared().skinThanbai.getDrawable("line_ngang2"));
		line_doc = new Image(ResourceManager.shared().skinThanbai.getDrawable("line_tt"));
		
		lblName = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblName.setSize(200, 25);
		lblName.setColor(Color.WHITE);
		// Tapping the name opens the rename dialog and closes this one, but only in MENU or ROOM;
		// elsewhere the tap does nothing.
		lblName.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(mainGame.mainScreen.stateGame == StateGame.MENU||mainGame.mainScreen.stateGame == StateGame.ROOM){
					if(!mainGame.mainScreen.dialogDatTen.isShowing){
						mainGame.mainScreen.dialogDatTen.onShow();
					}
					dialog.onHide();
				}
			}
		});
		
		btnDoiten = new MyButton("Đổi tên", ResourceManager.shared().atlasThanbai.findRegion("btn_den"),ResourceManager.shared().fontTenGame,Color.WHITE,0.8f) {
			@Override
			public void precessClicked() {
				// Not gated by state here; onShow hides the button outside MENU and ROOM.
				mainGame.mainScreen.dialogThongTin.onHide();
				if(!mainGame.mainScreen.dialogDatTen.isShowing){
					mainGame.mainScreen.dialogDatTen.onShow();
				}
			}
		};
		
		lblXu = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblXu.setColor(Color.YELLOW);
		lblChip = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblChip.setColor(Color.YELLOW);
		
		Image img_xu = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_vip"));
		Image img_chip = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_free"));
		
		btnChangPass = new MyButton("Đổi mật khẩu", ResourceManager.shared().atlasThanbai.findRegion("btn_den"), ResourceManager.shared().fontTenGame, Color.WHITE, 0.8f) {

			@Override
			public void precessClicked() {
				// Opens the password dialog on top without hiding this panel.
				if (mainGame.mainScreen.stateGame == StateGame.MENU
						|| mainGame.mainScreen.stateGame == StateGame.ROOM) {

					mainGame.mainScreen.dialogChangePass.onShow();
				}

			}
		};
		
		btnSuaAnh = new MyButton("Chỉnh sửa avatar", ResourceManager.shared().atlasThanbai.findRegion("btn_do"), ResourceManager.shared().fontTenGame,Color.WHITE,0.8f) {
			@Override
			public void precessClicked() {
				if(mainGame.mainScreen.stateGame == StateGame.MENU||mainGame.mainScreen.stateGame == StateGame.ROOM){
					// This panel is hidden only when the avatar dialog was not already open.
					if(!mainGame.mainScreen.dialogAvatar.isShowing){
						mainGame.mainScreen.dialogAvatar.onShow();
						dialog.onHide();
					}
				}
			}
		};
		
		lblID = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblID.setColor(Color.WHITE);
		
		lblXephang = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblXephang.setColor(Color.WHITE);
		lblQuyenloi = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		lblQuyenloi.setColor(Color.WHITE);
		
		levelVip = new LevelVip();
		
		lblEmail = new MyLabel("Email: ",  ResourceManager.shared().lblStyleTahoma202);
		lblSDT = new MyLabel("SĐT: ",  ResourceManager.shared().lblStyleTahoma202);
		
		txt_email = new MyTextField("", ResourceManager.shared().txtStyleEmail);
		txt_email.setSize(200, 41);
		txt_email.setMessageText("Nhập Email");
		txt_email.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Binds the shared on-screen keyboard to this field. The dismiss callback is
				// empty, so the typed text stays in the field until edit_email is pressed.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_email, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupThongTin.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		txt_sdt = new MyTextField("", ResourceManager.shared().txtStyleEmail);
		txt_sdt.setSize(200, 41);
		txt_sdt.setMessageText("Nhập số điện thoại");
		
		// Only the characters 0–9 can be typed into the phone field.
		txt_sdt.setTextFieldFilter(new MyTextField.TextFieldFilter()
	    {
	    	public boolean acceptChar(MyTextField textField, char c)
			{
				if ('0' <= c && c <= '9')
					return true;
				else {
					return false;
				}
			}
	    });
		
		txt_sdt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_sdt, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupThongTin.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		edit_email = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("edit-mail")){
			@Override
			public void precessClicked() {
				// Sends only when the text differs from the stored email, passing along the stored
				// phone number. The local copy is updated right after, so a second press with the
				// same text sends nothing.
				if(!txt_email.getText().equals(BaseInfo.gI().mainInfo.email)){
					SendData.onUpdateProfile(txt_email.getText(),BaseInfo.gI().mainInfo.phoneNumber);
					BaseInfo.gI().mainInfo.email =txt_email.getText();
				}
			}
		};
		edit_sdt = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("edit-phone")){
			@Override
			public void precessClicked() {
				if(!txt_sdt.getText().equals(BaseInfo.gI().mainInfo.phoneNumber)){
					// Accepts 10 to 12 digits. "0912345678" (10 digits) is sent and stored, while
					// 9 digits or an emptied field shows the "invalid number" dialog. An unchanged
					// number does nothing.
					if(txt_sdt.getText().length() == 10 || txt_sdt.getText().length() ==11 || txt_sdt.getText().length() == 12){  
						SendData.onUpdateProfile(BaseInfo.gI().mainInfo.email, txt_sdt.getText());
						BaseInfo.gI().mainInfo.phoneNumber = txt_sdt.getText();
					} else {
						mainGame.mainScreen.dialogThongBao.onShow("Số điện thoại không đúng");
					}
				}
			}
		};
		khungavata.setPosition(bkg.getX()+40, bkg.getY(Align.top)-90-khungavata.getHeight());
		line_ngang1.setPosition(bkg.getX()+48, khungavata.getY()-10);
		line_ngang2.setPosition(line_ngang1.getX(Align.right) + 55, line_ngang1.getY());
		line_doc.setPosition(khungavata.getX() + khungavata.getWidth()+35, khungavata.getY());
		
		avata.setPosition(khungavata.getX()+khungavata.getWidth()/2-avata.getWidth()/2 , khungavata.getY() + khungavata.getHeight()/2-avata.getHeight()/2);
		// The buttons stack under the frame: edit-avatar 20 px below it, then rename and
		// change-password each 10 px below the previous one.
		btnSuaAnh.setPosition(khungavata.getX() + khungavata.getWidth()/2-btnSuaAnh.getWidth()/2, khungavata.getY()- btnSuaAnh.getHeight()-20f);
		btnDoiten.setPosition(btnSuaAnh.getX(), btnSuaAnh.getY() - btnDoiten.getHeight()-10f);
		btnChangPass.setPosition(btnSuaAnh.getX(), btnDoiten.getY() - btnChangPass.getHeight()-10f);
		
		lblName.setPosition(khungavata.getX() + khungavata.getWidth() + 55, khungavata.getY() + khungavata.getHeight()-25);
		lblID.setPosition(lblName.getX(), lblName.getY() - 20);
		lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
		
		levelVip.setPosition(lblXephang.getX()+100, lblXephang.getY() + lblXephang.getHeight()/2-levelVip.getHeight()/2);
		
		lblXu.setPosition(lblID.getX(), lblID.getY()-30);
		lblChip.setPosition(lblXu.getX(), lblXu.getY()-30);
		
		// The email row hangs 65 px below the horizontal divider, and the phone row sits 50 px
		// below that.
		lblEmail.setPosition(lblChip.getX(), line_ngang2.getY() - 65); 
		lblSDT.setPosition(lblEmail.getX(), lblEmail.getY() - 50);
		
		txt_email.setPosition(lblEmail.getX() + 60, lblEmail.getY() - 10);
		txt_sdt.setPosition(txt_email.getX(), lblSDT.getY() - 10);
		
		edit_email.setPosition(txt_email.getX() + txt_email.getWidth() + 8 , txt_email.getY()+txt_email.getHeight()/2 - edit_email.getHeight()/2 +1);
		edit_sdt.setPosition(edit_email.getX(), txt_sdt.getY()+txt_sdt.getHeight()/2-edit_sdt.getHeight()/2 +1);
		
		lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY()- 105);
		
		img_xu.setPosition(lblXu.getX() - img_xu.getWidth() -5, lblXu.getY() - 12);
		img_chip.setPosition(lblChip.getX() - img_chip.getWidth() -5, lblChip.getY() - 12);
		
		gr_canhan.addActor(line_doc);
		gr_canhan.addActor(lblXu);
		gr_canhan.addActor(lblChip);		
		// The avatar is added before its frame, so the frame draws over the avatar's edges.
		gr_canhan.addActor(avata);
		gr_canhan.addActor(khungavata);
		gr_canhan.addActor(lblName);
		gr_canhan.addActor(btnChangPass);
		gr_canhan.addActor(btnSuaAnh);
		gr_canhan.addActor(btnDoiten);
		gr_canhan.addActor(lblID);
		gr_canhan.addActor(lblEmail);
		gr_canhan.addActor(lblSDT);
		gr_canhan.addActor(txt_email);
		gr_canhan.addActor(txt_sdt);
		gr_canhan.addActor(edit_email);
		gr_canhan.addActor(edit_sdt);
	}
	
	private void initGroupThongtin() {
		gr_thongtin.setSize(bkg.getWidth(), bkg.getHeight()- 100f);
		gr_thongtin.setPosition(bkg.getX(), bkg.getY());
		
		// The header text is padded with spaces so its two captions line up over the name and
		// count columns of the rows below.
		lblBaner = new MyLabel("                Game                          Thắng / Thua                  ", ResourceManager.shared().lblStyleTahoma242);
		lblBaner.setAlignment(Align.center);
		lblBaner.setColor(Color.valueOf("8C844F"));
		lblBaner.setWidth(gr_thongtin.getWidth());
		lblBaner.setPosition(2, gr_thongtin.getHeight()-40);
		
		bkg_Banner = new Image(ResourceManager.shared().skinThanbai.getDrawable("bkg_Banner"));
		bkg_Banner.setPosition(bkg.getX() + (bkg.getWidth() - bkg_Banner.getWidth())/2, gr_thongtin.getHeight() - 8);
		
		gr_thongtin.addActor(bkg_Banner);
		gr_thongtin.addActor(lblBaner);
		
	}
	
	/**
	 * Rebuilds the history list from two comma-separated lists of "id-count" entries, pairing
	 * entries by index. The previous pane (null on first show) is passed to mainGame.removeActor
	 * before the new one is built.
	 */
	private void createScollThangthua(String thang, String thua){
		mainGame.removeActor(scrollThangthua);
		
		// With empty input, "".split(",") yields one empty entry; setInfo then fails on parsing
		// and the list ends up with no rows.
		String[] listThang = thang.split(",");
		String[] listThua = thua.split(",");
		
		Table table = new Table();
		table.pad(0).defaults().expandY().space(2);
		// Any failure (a bad entry, or listThua shorter than listThang) ends the loop. Rows
		// already added stay, and the pane is still created below.
		try {
			for (int i = 0; i < listThang.length; i++) {
				InfoThangthua info = new InfoThangthua();
				info.setInfo(listThang[i], listThua[i]);
				
				table.row();
				Group group = new Group();
				Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"));
				Image imgInfo = new Image(ResourceManager.shared().atlasThanbai.findRegion("thong_tin_nguoi_choi"));
				img.setSize(bkg.getWidth(), 40);
				MyLabel namegame = new MyLabel("TLMN", ResourceManager.shared().lblStyleTahoma242);
				MyLabel lblinfo = new MyLabel("1/1", ResourceManager.shared().lblStyleTahoma242);
				lblinfo.setWidth(200);
				lblinfo.setAlignment(Align.center);
				lblinfo.setColor(Color.valueOf("8C844F"));
				namegame.setText(info.namegame);
				namegame.setColor(Color.valueOf("8C844F"));
				lblinfo.setText(info.infoThangthua);
				
				namegame.setPosition(165, 5);
				// The fifth row (index 4) places its count label 5 px further left than the other
				// rows.
				if (i ==4){
					lblinfo.setPosition(335, 5);
				} else {
					lblinfo.setPosition(340, 5);
				}
				
				
				imgInfo.setPosition(25, img.getY(Align.top));
				
				group.addActor(img);
				group.addActor(namegame);
				group.addActor(lblinfo);
				group.addActor(imgInfo);
				
				// Each row is bkg wide and 45 px tall: the 40 px background plus 5 px, with table
				// spacing of 2 between rows.
				group.setSize(img.getWidth(), img.getHeight() + 5);
				table.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Only vertical scrolling is allowed. The pane leaves 72 px of the group's height for the
		// header and sits 18 px above the group's bottom.
		scrollThangthua.setScrollingDisabled(true, false);
		scrollThangthua.setSize(gr_thongtin.getWidth(), gr_thongtin.getHeight() - 72);
		scrollThangthua.setPosition(bkg.getX() + (bkg.getWidth()- scrollThangthua.getWidth())/2, 18);
		gr_thongtin.addActor(scrollThangthua);
	}
}
