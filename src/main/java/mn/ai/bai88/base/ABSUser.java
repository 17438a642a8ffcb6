/*
 * Draws and drives one player seat at a card table as a scene2d Group. The seat holds the avatar
 * frame, the name and money labels, a turn-timer ring, the card hand, a chip and the result and
 * action effects, plus popup buttons that sit on the dialog stage. The short constructor builds a
 * minimal avatar-and-invite seat. The full constructor builds the whole seat, runs the
 * initCardHand and initPlayer hooks and then calls setPosition. CreateInfoPlayer fills a seat from
 * a PlayerInfo and setExit empties it. In between, game code sets cards, starts the turn timer
 * with setTurn (act advances it each frame), shows ready and score text, plays rank effects and
 * flies the chip. Many label updates go through Gdx.app.postRunnable so they run on the render
 * thread. Several methods are empty hooks that do nothing here.
 */
package mn.ai.bai88.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.Chip;
import mn.ai.bai88.actor.GroupChat;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.dialog.GroupNapTien2;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.object.ProgressCircle;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.BaCayStage5;
import mn.ai.bai88.stagegame.casino.LiengStage5;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.stagegame.casino.PokerStage5;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.stagegame.casino.XamStage;
import mn.ai.bai88.stagegame.casino.XiToStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;
import mn.ai.bai88.utils.RTL;

/**
 * Seat state is kept in public fields that stages read and write directly. The full constructor
 * needs casinoStage.screen, its dialogs and stageDialog to exist before it runs.
 */
public class ABSUser extends Group {
	/**
	 * Index of this seat's slot in casinoStage.positionPlayer. Seat 0 is treated as the local
	 * player for dialogs, sounds and hand sorting.
	 */
	public int pos;
	public String name = "";
	public CasinoStage casinoStage;
	public Image bkgFull;
	public Image avatar;
	public MyLabel lbl_Name;
	public MyLabel lbl_money;
	public Image khungAvatar;
	/**
	 * Only the full constructor creates this ring; setTurn and act show, hide and fill it.
	 */
	private ProgressCircle timer;	
	public Image img_Master;
	public Image img_Ready;
	public MyLabel lbl_sodiem;
	public MyLabel lbl_sansang;
	public Image img_Boluot;
	public Image img_Xoay;	
	public MyLabel lbl_SoBai;
	public Image bkg_sobai;
	public MyButton btn_Invite;
	public MyButton btn_Duoi;
	public MyButton btn_Info;
	public MyButton btn_Vaoban;
	public Image imgUpbo;
	public GroupChat groupChat;
	public Chip chip;
	/**
	 * Home position of the chip, refreshed at the end of setPosition and restored when flyMoney's
	 * flight ends.
	 */
	protected float xChip;
	protected float yChip;
	public InfoDaocuUser infoDaocuUser;
	public Image ani_thang;
	protected Image action;
	protected boolean isReady;
	protected boolean isPlaying;
	protected boolean isTurn;
	protected boolean isAllCardMo;
	private boolean isMaster;
	public boolean isShowChip;
	/**
	 * Seat index as sent in PlayerInfo.posServer, kept apart from the on-screen pos.
	 */
	public int serverPos;
	protected float widthTimerInit;
	protected float heightTimerInit;
	public float hTimer;
	public Image img_xepxong;
	public int[] card_win = new int[3];
	public int idAvata = -1;
	public String displayname = "";
	public long moneyChip;
	public int numBai;
	public ArrayCard cardPhom[];
	public int[] allCardPhom;
	public ArrayCard cardMauBinh[];
	/**
	 * True while this seat's info popup is open. setVisibleDuoi copies its isInfo argument here,
	 * and the click handlers negate it so the next tap closes the popup.
	 */
	public boolean isTouch;
	public Card cardMauBinhfocus2 ;
	public Card cardMauBinhfocus1 ;
	public Card cardMauBinhTouch ;
	/**
	 * Signed, formatted balance change built by setMoney and setMoneyMB; empty when the change is
	 * zero.
	 */
	public String moneyFly;
	public long timeSetChat;
	
	public Vector2[] posXepxong;
	public Vector2[] posChixep;
	public Vector2[] posCardXong;
	public Vector2[] posCardXep;
	public Image ani_thangtrang;
	public Image sp_typeCard;
	public byte gender;
	public boolean isSit;
	public ArrayCard cardHand;
	public ArrayCard cardHand3Cay;
	public boolean isUpdate_Avatar;
	public Image sap3chi;
	/**
	 * Last balance set. setMoney diffs the new value against it before overwriting it.
	 */
	public long folowMoney;
	public boolean isUserXepbai =false;
	public int[][] cardhand_xepbai = null;
	public int id_xepbai =0;
	public int diem = 0;
	public String diemLieng = "";
	public int num_shit = 0;
	/**
	 * Longest name shown in full; CreateInfoPlayer sets it per stage type before truncating.
	 */
	public int len_name = 6;
	
	
	/**
	 * Builds a lightweight seat with only the halo, avatar, name, money, master badge and invite
	 * button. It uses a random bundled avatar (index 0 to 9, both ends included) and placeholder
	 * label texts. A tap, unless spectating, opens the account dialog for seat 0 or asks the
	 * server for info by getName() for any other seat.
	 */
	public ABSUser(CasinoStage casinoStage, int pos) {
		this.casinoStage = casinoStage;

		this.pos = pos;
		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		// Turns 3600 degrees every 30 seconds forever, which is 120 degrees per second. The origin
		// is set on the next line so the image spins around its centre.
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
		img_Xoay.setTouchable(Touchable.disabled);
		img_Xoay.setVisible(false);
		addActor(img_Xoay);
		khungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungavata1"));
		setSize(khungAvatar.getWidth(), khungAvatar.getHeight());
		// Centres the frame on the group's origin, so children placed at minus half their size
		// stay centred on the seat point.
		khungAvatar.setPosition(-khungAvatar.getWidth() / 2, -khungAvatar.getHeight() / 2);
		avatar = new Image(ResourceManager.shared().avatars[MathUtils.random(0,9)]);		
		avatar.setSize(khungAvatar.getWidth() - 3, khungAvatar.getHeight() - 3);
		avatar.setPosition(khungAvatar.getX(Align.center) - avatar.getWidth() / 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);		
		addActor(avatar);		
		addActor(khungAvatar);
		lbl_Name = new MyLabel("Player", ResourceManager.shared().lblStyleTenGame);
		lbl_Name.setFontScaleY(0.8f);
		lbl_Name.setColor(Color.YELLOW);
		lbl_Name.setWidth(80);
		lbl_Name.setAlignment(Align.center);
		lbl_Name.setPosition(0, khungAvatar.getHeight() - 22);
		addActor(lbl_Name);
		lbl_money = new MyLabel("160.000", ResourceManager.shared().lblStyleTahoma18);
		lbl_money.setWidth(80);
		lbl_money.setAlignment(Align.center);
		lbl_money.setPosition(0, 6);
		addActor(lbl_money); 
		img_Master = new Image(ResourceManager.shared().atlasThanbai.findRegion("chuphong"));
		img_Master.setVisible(false);
		addListener(new ClickListener(){@Override public void clicked(InputEvent event, float x, float y) {super.clicked(event, x, y);
			if(!BaseInfo.gI().isView){
				if (ABSUser.this.pos==0) {
					casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
				} else {
					SendData.onViewInfoFriend(getName());
				}
			}
		}});
		btn_Invite = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Moi_choi1")){
			@Override public void precessClicked() {
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}
		};
		btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
		addActor(btn_Invite);
		
		addActor(img_Master);
		// Resolves to the int overload: it moves the seat to positionPlayer[pos] and then returns
		// early, because infoDaocuUser is null in this constructor.
		setPosition(pos);
	}
	
	/**
	 * Empty hook. The full constructor calls it after adding the timer and before adding cardHand,
	 * so actors a subclass adds here draw beneath the hand.
	 */
	protected void	initPlayer(){	}
	/**
	 * Must run before setPosition, which reads cardHand's position. Seat 0 differs from the other
	 * seats only in the sixth ArrayCard argument.
	 */
	protected void initCardHand() {
		if (pos == 0) cardHand = new ArrayCard(1, 550, false, 13, false, true,casinoStage.screen.game);
		else cardHand = new ArrayCard(1, 550, false, 13, false, false,casinoStage.screen.game);
	}
	/**
	 * Full seat. Widgets are created first, popups go onto the dialog stage, children are added in
	 * draw order, and the seat starts disabled at its slot.
	 */
	public ABSUser(int pos, CasinoStage casinoStage) {
		num_shit = 0;
		this.casinoStage = casinoStage;
		this.pos = pos;
		// Full-screen 960 by 540 catcher added to the stage, not to this group. A tap anywhere on
		// it closes this seat's popups and then hides the catcher itself.
		bkgFull = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
		bkgFull.setSize(960, 540);
		bkgFull.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setVisibleDuoi(false, false, false);
				bkgFull.setVisible(false);
			}
		});
		casinoStage.addActor(bkgFull);
		bkgFull.setVisible(false);

		avatar = new Image(ResourceManager.shared().avatars[0]);
		lbl_Name = new MyLabel("", ResourceManager.shared().lblStyleTenGame);
		lbl_Name.setFontScaleY(0.8f);
		lbl_Name.setColor(Color.valueOf("ffd52d"));

		lbl_money = new MyLabel("", ResourceManager.shared().lblStyleTahoma18);

		khungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungavata1"));
		khungAvatar.setPosition(-khungAvatar.getWidth() / 2, -khungAvatar.getHeight() / 2);


		avatar.setSize(khungAvatar.getWidth() - 3, khungAvatar.getHeight() - 3);
		avatar.setPosition(khungAvatar.getX(Align.center) - avatar.getWidth() / 2,
				khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
		lbl_Name.setSize(khungAvatar.getWidth(), 20);
		lbl_money.setSize(lbl_Name.getWidth(), 20);
		lbl_Name.setPosition(khungAvatar.getX(), khungAvatar.getY() - 22);
		lbl_Name.setAlignment(Align.left);

		lbl_money.setPosition(lbl_Name.getX(), lbl_Name.getY() - 15);
		lbl_money.setAlignment(Align.left);

		// The ring has its own PolygonSpriteBatch and sits 6 units outside the frame's lower-left
		// corner so it surrounds the avatar.
		timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("time_ava"), new PolygonSpriteBatch());
		timer.setPosition(khungAvatar.getX() - 6, khungAvatar.getY() - 6);

		khungAvatar.addListener(new ClickListener(){@Override public void clicked(InputEvent event, float x, float y) {super.clicked(event, x, y);
		// Spectators can only toggle the info button. Seated players opening their own seat see
		// the account dialog. For another seat, every other seat's popups are closed first, so
		// only one seat shows them at a time. With at most 4 users and a game other than MAUBINH, kick,
		// info and the item panel open together; otherwise only info and the item panel. isTouch
		// holds whether this seat's popup is open, so a second tap closes it.
		if(BaseInfo.gI().isView) setVisibleDuoi(false, !isTouch, false);
		else{
		if (ABSUser.this.pos == 0) {
			casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
		} else {
			for (int i = 0; i < casinoStage.nUsers; i++) {
				casinoStage.players[i].infoDaocuUser.setVisible(false);
				casinoStage.players[i].btn_Info.setVisible(false);
			}
			if(casinoStage.nUsers<=4 && casinoStage.screen.game.gameID !=GameID.MAUBINH){
				setVisibleDuoi(!isTouch, !isTouch, !isTouch?true:false);
			}else{
			setVisibleDuoi(false, !isTouch, isTouch? false:true);
			}
		}	
		}
		}});

		avatar.setTouchable(Touchable.disabled);
		timer.setTouchable(Touchable.disabled);
		timer.setColor(Color.valueOf("00ff48"));
		img_Master = new Image(ResourceManager.shared().atlasThanbai.findRegion("chuphong"));
		img_Ready = new Image(ResourceManager.shared().atlasThanbai.findRegion("ready"));

		lbl_Name.setAlignment(Align.center);
		lbl_Name.setTouchable(Touchable.disabled);

		lbl_sodiem = new MyLabel("", ResourceManager.shared().lblStyleTenGame);
		lbl_sodiem.setColor(Color.YELLOW);
		lbl_sodiem.setWidth(khungAvatar.getWidth());
		lbl_sodiem.setAlignment(Align.center);
		lbl_sodiem.setTouchable(Touchable.disabled);
		lbl_sodiem.setVisible(false);
		lbl_sansang = new MyLabel("Sẵn Sàng", ResourceManager.shared().lblStyleTenGame);
		lbl_sansang.setFontScale(0.7f);
		lbl_sansang.setColor(Color.valueOf("ffd52d"));
		lbl_sansang.setSize(lbl_Name.getWidth(), 20);
		lbl_sansang.setTouchable(Touchable.disabled);
		lbl_sansang.setVisible(false);

		lbl_money.setAlignment(Align.center);
		lbl_money.setTouchable(Touchable.disabled);
		// Creates cardHand here because setPosition at the end reads its position to centre the
		// card-count badge.
		initCardHand();
		img_Boluot = new Image(ResourceManager.shared().actionRegions[0][1]);
		img_Boluot.setTouchable(Touchable.disabled);
		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
		img_Xoay.setTouchable(Touchable.disabled);
		
		lbl_SoBai = new MyLabel("", ResourceManager.shared().lblStyleArial18);
		lbl_SoBai.setTouchable(Touchable.disabled);

		lbl_SoBai.setAlignment(Align.center);
		bkg_sobai = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai"));

		bkg_sobai.setSize(bkg_sobai.getWidth() * 0.9f, bkg_sobai.getHeight() * 0.9f);
		bkg_sobai.setVisible(false);
		bkg_sobai.setTouchable(Touchable.disabled);
		btn_Invite = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Moi_choi1")) {
			@Override
			public void precessClicked() {
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}
		};
		btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
		// Sends the kick for this seat's nick, then applies the same toggle rule as the frame's
		// tap handler. With isTouch already true, every popup closes.
		btn_Duoi = new MyButton("Kích", ResourceManager.shared().atlasThanbai.findRegion("Buton_KM"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override 
			public void precessClicked() {
				SendData.onKick(ABSUser.this.getName());
				if(casinoStage.nUsers<=4 && casinoStage.screen.game.gameID !=GameID.MAUBINH){
					setVisibleDuoi(!ABSUser.this.isTouch, !ABSUser.this.isTouch, !ABSUser.this.isTouch?true:false);
				}else{
				setVisibleDuoi(false, !ABSUser.this.isTouch, ABSUser.this.isTouch? false:true);
				}
			}
		};
		btn_Duoi.setSize(95, 40);
		btn_Duoi.setVisible(false);

		// Requests this seat's info from the server, then closes or toggles the popups with the
		// same rule as the kick button.
		btn_Info = new MyButton("Thông tin", ResourceManager.shared().atlasThanbai.findRegion("Buton_KM"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				SendData.onViewInfoFriend(ABSUser.this.getName());
				if(casinoStage.nUsers<=4 && casinoStage.screen.game.gameID !=GameID.MAUBINH){
					setVisibleDuoi(!ABSUser.this.isTouch, !ABSUser.this.isTouch, !ABSUser.this.isTouch?true:false);
				}else{
				setVisibleDuoi(false, !ABSUser.this.isTouch, ABSUser.this.isTouch? false:true);
				}
			}
		};
		btn_Info.setSize(95, 40);
		btn_Info.setVisible(false);

		// Checks run in order: no money at all, then below needMoney, then join. typeTable 0
		// compares mainInfo.money and any other value compares mainInfo.chip. POKER, XITO and
		// LIENG open the withdraw dialog with the table's minimum and maximum instead of joining
		// at once. The others send the join request directly with an empty password.
		btn_Vaoban = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Moi_choi")) {

			@Override public void precessClicked() {
				// Taps are ignored while the waiting dialog is showing, so a join already sent is
				// not repeated.
				if(!casinoStage.screen.dialogWaitting.isShowing){
					long money;
					if(BaseInfo.gI().typeTable == 0){
						money = BaseInfo.gI().mainInfo.money;
					}else{
						money = BaseInfo.gI().mainInfo.chip;
					}
					if(BaseInfo.gI().checkHettien()){
						casinoStage.screen.dialogConfirm.onShow("Bạn không còn tiền! Bạn có muốn nạp tiền không?",
							"", new ChildScrListener() {
								@Override public void onChildScrDismiss() {
									if(Res.onClickOk){
										casinoStage.screen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
									}
								}
							});
					}else{
					if(money < BaseInfo.gI().needMoney){
						casinoStage.screen.dialogConfirm.onShow("Bạn cần có ít nhât " + BaseInfo.formatMoney(BaseInfo.gI().needMoney) +" "+(BaseInfo.gI().typeTable==0?"Chip":"Gold")+" để vào bàn! "
								+ (BaseInfo.gI().typeTable==0?"Bạn muốn nạp thêm Chip ?":"Bạn có muốn đổi thêmGold ?") +"",
								"", new ChildScrListener() {
									@Override public void onChildScrDismiss() {
										if(Res.onClickOk){
											casinoStage.screen.dialogNapTien2.onShow(BaseInfo.gI().typeTable==0?GroupNapTien2.TAB_DOI_XU:GroupNapTien2.TAB_DOI_CHIP);
										}
									}
								});
					}else{
					// Copies the table's maxUser into numberPlayer before either join path runs.
					BaseInfo.gI().numberPlayer=BaseInfo.gI().maxUser;
					if(casinoStage.screen.game.gameID == GameID.POKER ||casinoStage.screen.game.gameID == GameID.XITO || casinoStage.screen.game.gameID == GameID.LIENG){
						casinoStage.screen.dialogRutTien.onShow(BaseInfo.gI().needMoney, BaseInfo.gI().maxMoney, 0, BaseInfo.gI().idTable, 0, 0, 1);
					}else{
						casinoStage.screen.dialogWaitting.onShow();
						SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, BaseInfo.gI().idTable ,"", -1L);
					}
					}
					}
					}
			}
		};
		imgUpbo = new Image(ResourceManager.shared().actionRegions[1][2]);
		imgUpbo.setVisible(false); 
		groupChat= new GroupChat();
		groupChat.setVisible(false);
		chip = new Chip();
		chip.setScale(0.8f);
		// Initial chip home; setPosition replaces it once the chip is placed for the seat.
		xChip = chip.getX();
		yChip = chip.getY();
		// These three actors live on the dialog stage, so setPosition places them in that stage's
		// coordinates from getX() and getY(), not relative to this group.
		infoDaocuUser = new InfoDaocuUser(casinoStage.screen.game, this,100);
		infoDaocuUser.setVisible(false);
		casinoStage.screen.stageDialog.addActor(infoDaocuUser);
		casinoStage.screen.stageDialog.addActor(btn_Duoi);
		casinoStage.screen.stageDialog.addActor(groupChat);
		ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
		ani_thang.setTouchable(Touchable.disabled);
		// Pulses between scale 0.8 and 1, one second per cycle, forever. setRank only swaps the
		// drawable and toggles visibility.
		ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f))));
	
		action = new Image(ResourceManager.shared().actionRegions[0][0]);
		action.setTouchable(Touchable.disabled);
		
		img_xepxong = new Image(ResourceManager.shared().atlasThanbai.findRegion("xepxong"));
		img_xepxong.setOrigin(img_xepxong.getWidth()/2,img_xepxong.getHeight()/2);
		img_xepxong.setTouchable(Touchable.disabled);
		img_xepxong.setScale(0.7f);
		// Type 0 hides the done-sorting mark until a stage calls setXepXong(2).
		setXepXong(0);
		// Children are added back to front: the join and invite buttons, halo, avatar, frame,
		// labels and timer, then the hand, the count badge, the chip and the effect images on top.
		addActor(btn_Vaoban);
		addActor(btn_Invite);
		addActor(img_Xoay);
		img_Xoay.setVisible(false);
		addActor(avatar);
		addActor(khungAvatar);
		addActor(lbl_Name);
		addActor(lbl_sansang);
		addActor(lbl_sodiem);
		addActor(lbl_money);
		addActor(img_Master);
		addActor(timer);
		initPlayer();
		addActor(cardHand);
		addActor(bkg_sobai);
		addActor(lbl_SoBai);
		lbl_SoBai.setVisible(false);
		addActor(img_Boluot);
		img_Boluot.setVisible(false);
		addActor(chip);
		addActor(ani_thang);
		addActor(action);
		addActor(img_xepxong);
		
		// Starts empty, with the join or invite button shown and the avatar and labels hidden
		// until CreateInfoPlayer runs.
		setEnablePlayer(false);
		setPosition(pos);
	}

	/**
	 * Returns the nick stored by CreateInfoPlayer, which is empty after setExit. Kick and info
	 * requests send this value.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * moneyFly gets the signed change against the previous balance. Example: 1000 then 750 gives
	 * change = -250 and "-" + formatMoney(250); no change gives "". The label is updated through
	 * postRunnable so callers off the render thread do not touch scene2d directly.
	 */
	public void setMoney(final long folowMoney) {
		long change = folowMoney - this.folowMoney;
		if(change == 0)
			moneyFly = "";
		else if(change>0){
			moneyFly = "+"+BaseInfo.formatMoney(change);
		}else
			moneyFly = "-"+BaseInfo.formatMoney(-change);
		this.folowMoney = folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText(BaseInfo.formatMoney(folowMoney)+"");
			}
		});
	}
	/**
	 * Formats a change the caller has already worked out into moneyFly, without touching
	 * folowMoney or the label. For example, 500 gives "+" followed by formatMoney(500).
	 */
	public void setMoneyMB(long change) {
		if(change == 0)
			moneyFly = "";
		else if(change>0){
			moneyFly = "+"+BaseInfo.formatMoney(change);
		}else
			moneyFly = "-"+BaseInfo.formatMoney(-change);
	}
	public long getFolowMoney() {
		return folowMoney;
	}
	

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	/**
	 * Restarts the countdown. act adds each frame's delta to dura and compares it with time_run,
	 * so time is in the unit of act's delta, which is seconds in libGDX. Passing false hides the
	 * ring.
	 */
	public void setTurn(boolean isTurn, int time) {
		this.isTurn = isTurn;
		timer.setVisible(isTurn);
		dura = 0;
		percent = 0;
		time_run = time ;
		
	}

	public boolean isTurn() {
		return isTurn;
	}

	/**
	 * For pos 0 to 8 this moves the seat to positionPlayer[pos]; any other value leaves the group
	 * where it is but still lays out the children. The popups and children are then placed
	 * relative to the frame, with avatar alignment that depends on the stage type.
	 */
	public void setPosition(int pos) {
		switch (pos) {
		case 0:
			setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
			break;
		case 1:
			setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
			break;
		case 2:
			setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
			break;
		case 3:
			setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
			break;
		case 4:
			setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
			break;
		case 5:
			setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
			break;
		case 6:
			setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
			break;
		case 7:
			setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
			break;
		case 8:
			setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
			break;
		}
		// A seat from the short constructor has none of the widgets below.
		if (infoDaocuUser == null)
			return;
			// Popups sit on the dialog stage, so they use this group's position. With the frame
			// centred on the origin, btn_Info lands centred horizontally on the seat point.
			infoDaocuUser.setPosition(getX(), getY());
			btn_Info.setPosition(
					getX() + khungAvatar.getX() + khungAvatar.getWidth() / 2 - btn_Info.getWidth() / 2,
					getY() + btn_Info.getHeight() / 2);
			btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY() - btn_Duoi.getHeight()*2);
		img_Master.setPosition(khungAvatar.getWidth() / 2 - img_Master.getWidth() / 2,
				khungAvatar.getHeight() / 2 - img_Master.getHeight() / 2);
		img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2 + 10,
				img_Master.getY() - img_Ready.getHeight() / 2);
		img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
		img_Boluot.setPosition(-img_Boluot.getWidth() / 2, 0);
		// Centres the count badge over the first card slot of cardHand, using the card size from
		// Card._W() and Card._H().
		bkg_sobai.setPosition(cardHand.getX() + Card._W() / 2 - bkg_sobai.getWidth() / 2,
				cardHand.getY() + Card._H() / 2 - bkg_sobai.getHeight() / 2);
		lbl_SoBai.setPosition(bkg_sobai.getX(Align.center), bkg_sobai.getY(Align.center) - 5, Align.center);
		btn_Invite.setPosition(-btn_Invite.getWidth() / 2, -btn_Invite.getHeight() / 2);
		btn_Vaoban.setPosition(-btn_Vaoban.getWidth() / 2,  -btn_Vaoban.getHeight() / 2);
		// Unlike its siblings, imgUpbo is positioned from getX() and getY(), which are parent
		// coordinates rather than this group's local coordinates.
		imgUpbo.setPosition(getX() - imgUpbo.getWidth() / 2, getY());
		action.setPosition(-action.getWidth()/2, -action.getHeight()/2);
		img_xepxong.setPosition(-img_xepxong.getWidth()/2+5, -10);
		// Side seats push the avatar toward one edge of the frame and tell infoDaocuUser which
		// side to open on, as 3 or 1.
		if(casinoStage instanceof TLMNStage || casinoStage instanceof PhomStage|| casinoStage instanceof XamStage ){
			switch (pos) {
				case 0:
					avatar.setPosition(khungAvatar.getX(Align.center) - avatar.getWidth()/2, khungAvatar.getY(Align.center) - avatar.getHeight()/2);
					break;
				case 1:				
					avatar.setPosition(khungAvatar.getX(Align.right) - avatar.getWidth() - 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
					infoDaocuUser.setPosition(3);
					break;
				case 2:
					infoDaocuUser.setPosition(1);
				case 3:					
					avatar.setPosition(khungAvatar.getX() + 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
					infoDaocuUser.setPosition(1);
					break;
				default:
					break;
				}
				// The score label takes the name label's spot, and the ready label goes 40 units
				// above it with the same alignment.
				lbl_sansang.setAlignment(lbl_Name.getLabelAlign());
				lbl_sodiem.setPosition(lbl_Name.getX(), lbl_Name.getY());
				lbl_sansang.setPosition(lbl_Name.getX(), lbl_Name.getY()+ 40);
						
		}else if(casinoStage instanceof MauBinhStage ||casinoStage instanceof PokerStage5||casinoStage instanceof LiengStage5||casinoStage instanceof XiToStage||casinoStage instanceof BaCayStage5 ){
			switch (pos) {
				case 0:
				case 2:
					 {
					infoDaocuUser.setPosition(3);
					avatar.setPosition(khungAvatar.getX() + 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
					infoDaocuUser.setPosition(3);
				}
				break;
				case 1: {
					avatar.setPosition(khungAvatar.getX() + 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
					infoDaocuUser.setPosition(3);
				}
				break;
					case 3:					
						infoDaocuUser.setPosition(1);
					case 4: { 
						avatar.setPosition(khungAvatar.getX(Align.right) - avatar.getWidth() - 2, khungAvatar.getY(Align.center) - avatar.getHeight() / 2);
						infoDaocuUser.setPosition(1);
					}
					break;
					default:
						break;
					}
		}
		// Seats 0 to 4 share one chip spot above the frame; other seats keep the chip where it
		// already was.
		switch (pos) {
		case 0:
			chip.setPosition(-10, khungAvatar.getY() + khungAvatar.getHeight() - 15);
			break;
		case 1:
			chip.setPosition(-10, khungAvatar.getY() + khungAvatar.getHeight() - 15);
			break;
		case 2:
			chip.setPosition(-10, khungAvatar.getY() + khungAvatar.getHeight() - 15);
			break;
		case 3:
			chip.setPosition(-10, khungAvatar.getY() + khungAvatar.getHeight() - 15);
			break;
		case 4:
			chip.setPosition(-10, khungAvatar.getY() + khungAvatar.getHeight() - 15);
			break;
		default:
			break;
		}
		// Records the chip's placed spot so flyMoney can return the chip there.
		xChip = chip.getX();
		yChip = chip.getY();
	}

	/**
	 * The kick button is forced off unless the local nick equals casinoStage.masterID and the user
	 * is not spectating. With kick shown, info sits 5 above the seat point and kick 5 below info.
	 * With only info shown, the info button centres on the seat point. bkgFull is only switched on
	 * here; its own tap listener hides it.
	 */
	public void setVisibleDuoi(boolean isDuoi, boolean isInfo, boolean isDaocu) {
		if ( !BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID) || BaseInfo.gI().isView)
			isDuoi = false;
		if(isDuoi|| isInfo ||isDaocu)	bkgFull.setVisible(true);
		if (isDuoi) {
			btn_Info.setPosition(
					getX() + khungAvatar.getX() + khungAvatar.getWidth() / 2 - btn_Info.getWidth() / 2,
					getY() + 5);
			btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY() - btn_Duoi.getHeight() - 5);
		}else if(isInfo){
			btn_Info.setPosition(getX() - btn_Info.getWidth() / 2, getY() - btn_Info.getHeight()/2);
		}
		btn_Duoi.setVisible(isDuoi);
		btn_Info.setVisible(isInfo);
		// isTouch copies the info button's visibility; the tap handlers invert it so the next tap
		// closes the popup.
		isTouch= isInfo;
		infoDaocuUser.onShow(isDaocu);
	}

	/**
	 * A count of zero empties the hand at once and clears the badge; any other count shows the
	 * badge. The label changes are posted to the render thread, so they land after the hand has
	 * been cleared.
	 */
	public void setSobai(int soBai) {
		if(soBai == 0){
			cardHand.removeAllCard();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText("");
					bkg_sobai.setVisible(false);
				}
			});
		}
		else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText(soBai + "");
					bkg_sobai.setVisible(true);
				}
			});
		}
	}



	public boolean isMaster() {
		return isMaster;
	}

	/**
	 * The badge visibility and the flag change together, so isMaster() always matches what is
	 * drawn.
	 */
	public void setMaster(boolean master) {
		img_Master.setVisible(master);
		isMaster = master;
	}
	/**
	 * Does nothing here; it has an effect only when a subclass overrides it.
	 */
	public void setShit(int num){}

	/**
	 * Seats a player. It enables the seat, picks the avatar, sets the name and balance, and copies
	 * the master, ready and server-seat values. It then clears any cards left by the previous
	 * occupant and marks the seat taken but not playing.
	 */
	public void CreateInfoPlayer(final PlayerInfo pl) {
		setEnablePlayer(true);
		setShit(pl.num_shit);
		gender = pl.gender;
		try{
		// A non-zero idAvata picks a bundled avatar. Zero with a link loads the picture from that
		// link. Zero with an empty link uses bundled avatar 0. Any exception in this block is
		// printed and seating goes on.
		if(pl.idAvata!=0){
			avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
		}else{
			if(!pl.link_avatar.equals("")){
				isUpdate_Avatar = true;
				try {
					// The loader receives this seat, the target image and the nick. If it throws
					// at once, the seat falls back to bundled avatar 0.
					new HttpImageNew().requestAvata(this, pl.link_avatar, avatar, pl.nick);
				} catch (Exception e) {
					avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					e.printStackTrace();
				}
				
			}else {
				isUpdate_Avatar = true;
				avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		displayname = pl.displayname;
		name = pl.nick;
		// A stage of type MauBinhStage allows 10 characters; every other stage allows 6.
		if(casinoStage instanceof MauBinhStage)
			len_name = 10;
		else 
			len_name =6;
		// Display name wins over nick when it is non-empty. A longer name keeps len_name - 1
		// characters plus "...". For example, with len_name 6, "abcdefgh" becomes "abcde...".
		if(!pl.displayname.equals("")){
			if(pl.displayname.length()>len_name){
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0,len_name-1)+"...");
					}
				});
			}else{
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
				
			}
		}else{
			if(pl.nick.length()<=len_name){
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick);
					}
				});
			}else{
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick.substring(0,len_name-1)+"...");
					}
				});
				}

		}
		// Sets the baseline directly rather than through setMoney, so moneyFly is not recomputed
		// for a newly seated player.
		folowMoney = pl.folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});
		setMaster(pl.isMaster);
		setReady(pl.isReady);
		serverPos = pl.posServer;

		cardHand.removeAllCard();
		setSobai(0);

		isSit = true;
		isPlaying = false;
		ani_thang.setVisible(false);
		action.setVisible(false);
	}
	/**
	 * A single reusable Action that swaps the score label back to the name. It returns true, so it
	 * finishes after one step. The resetName form of setInfo queues it after a 5 second delay.
	 */
	Action actionName = new Action(){
		@Override public boolean act(float delta) {
			lbl_sodiem.setVisible(false);
			lbl_Name.setVisible(true);
			return true;
		}
	};

	/**
	 * Ready shows the badge and the ready label. Through the int form of setInfo this also hides
	 * the score label and posts the text "0 điểm" into it.
	 */
	public void setReady(boolean isReady) {
		img_Ready.setVisible(isReady);
		this.isReady = isReady;
		setInfo(!isReady, isReady, false, 0);
	}
	/**
	 * Changes the flag only; the badge and labels keep their state.
	 */
	public void setReady2(boolean isReady) {
		this.isReady = isReady;
	}
	public boolean isReady() {
		return isReady;
	}
	/**
	 * Visibility changes happen at once, while the text change is posted. A sodiem of 555 is never
	 * written as text: the posted step hides the score label and shows the name, overriding
	 * isDiem.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final int sodiem) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if(sodiem==555){
					lbl_sodiem.setVisible(false);
					lbl_Name.setVisible(true);
				}else
				lbl_sodiem.setText(sodiem + " điểm");
			}
		});
	}
	/**
	 * Same as the int form but writes text as given; no value is treated specially.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final String text) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
					lbl_sodiem.setText(text);
			}
		});
	}
	/**
	 * With resetName, the name returns 5 seconds after the text is set, through actionName.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final String text, final boolean resetName) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
					lbl_sodiem.setText(text);
					if(resetName)
						addAction(Actions.sequence(Actions.delay(5), actionName));
			}
		});
		
	}

	
	/**
	 * Clears round state at once: the popups, count badge, score and ready labels, effect images
	 * and both hands. cardHand3Cay is never assigned in this class, so when it is still null the
	 * resulting exception is swallowed.
	 */
	public void resetData() {
		setVisibleDuoi(false, false, false);
		isAllCardMo = false;
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		infoDaocuUser.setVisible(false);
		lbl_sansang.setVisible(false);
		lbl_sodiem.setVisible(false);
		imgUpbo.setVisible(false);
		ani_thang.setVisible(false);
		img_Xoay.setVisible(false);
		cardHand.reSet();
		cardHand.setAllMo(false);
		cardHand.removeAllCard();

		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {}
		if(sp_typeCard != null) sp_typeCard.setVisible(false);
		action.setVisible(false);
	}
	/**
	 * Clears the same state, except that cardHand.reSet waits time seconds. The halo and rank
	 * image are hidden now and again after the delay, which also hides any rank shown in between.
	 */
	public void resetData(float time) {
		setVisibleDuoi(false, false, false);
		isAllCardMo = false;
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		infoDaocuUser.setVisible(false);
		lbl_sansang.setVisible(false);
		lbl_sodiem.setVisible(false);
		imgUpbo.setVisible(false);
		ani_thang.setVisible(false);
		img_Xoay.setVisible(false);
		cardHand.setAllMo(false);
		cardHand.removeAllCard();

		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {}
		if(sp_typeCard != null) sp_typeCard.setVisible(false);
		action.setVisible(false);
		Action action = Actions.run(new Runnable() {
			@Override
			public void run() {
				cardHand.reSet();
				img_Xoay.setVisible(false);
				ani_thang.setVisible(false);
			}
		});
		addAction(Actions.sequence(Actions.delay(time), action));
	}
	/**
	 * Rank 0 and rank 4 open all cards (setAllMo(true)). Ranks 1 and 5 show a rank image with the
	 * spinning halo. Ranks 2 and 3 only play a sound. Sounds play for seat 0, except rank 5, which
	 * checks this seat's name against the local nick.
	 */
	public void setRank(int rank) {
		int idTR = -1;
		switch (rank) {
		case 0:
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][0]));
			idTR = 3;
			if (pos == 0)
				BaseInfo.gI().startMomAudio();
			cardHand.setAllMo(true);
			break;
		case 1:
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][1]));
			idTR = 1;
			img_Xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().startWinAudio();
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
			if (pos == 0)
				BaseInfo.gI().startBaAudio();
			break;
		case 4:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			cardHand.setAllMo(true);
			break;
		case 5:
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][0]));
			idTR = 0;
			img_Xoay.setVisible(true);
			if(this.getName().equals(BaseInfo.gI().mainInfo.nick)) BaseInfo.gI().startUAudio();
			break;

		default:
			break;
		}
		// idTR only marks whether a rank image was chosen; no other code reads its value.
		if(idTR>=0){
		ani_thang.setOrigin(ani_thang.getWidth()/2, ani_thang.getHeight()/2);
		ani_thang.setPosition(-ani_thang.getWidth() / 2 + 10, -ani_thang.getHeight() / 2 + 25);
		ani_thang.setVisible(true);
		}
		// Both effects are hidden 10 seconds after every call, whatever the rank.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
		ani_thang.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
			@Override
			public void run() {
				ani_thang.setVisible(false);
			}
		})));
	}

	// Sends the chip to the table centre, then puts it back and clears its amount.
	public void flyMoney() {
		// Only a visible chip flies. setSoChip(0) runs first, and the chip amount is cleared only
		// when the flight ends.
		if (chip.isVisible()) {
			setSoChip(0);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					chip.clearActions();
					// Move targets are in this group's local space, so 480 - getX() and 270 -
					// getY() reach the point (480, 270) in the parent, the middle of the 960 by
					// 540 area. clearActions stops any earlier flight first.
					chip.addAction(Actions.sequence(Actions.moveTo(480 - getX(), 270 - getY(), 0.6f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									chip.setPosition(xChip, yChip);
									setMoneyChip(0);
								}
							})));
				}
			});
		}
	}

	/**
	 * Empties the seat. It clears the identity, the hand and any phom rows, resets round state,
	 * drops the master and ready flags, zeroes the chip, and shows the join or invite button.
	 */
	public void setExit() {
		setEnablePlayer(false);
		displayname = "";
		name = "";
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_Name.setText("");
				lbl_sodiem.setText("");
			}
		});
		cardHand.removeAllCard();
		cardHand.setAllMo(false);
		cardHand.removeAllCard();
		if (cardPhom != null) {
			for (int i = 0; i < cardPhom.length; i++){
				cardPhom[i].setAllMo(false);
				cardPhom[i].removeAllCard();
			}
		}
			
		resetData();
		numBai = 0;
		isPlaying = false;
		setMaster(false);
		setReady(false);
		isTurn = false;
		ani_thang.setVisible(false);
		action.setVisible(false);
		setMoneyChip(0);
	}
	public void setMoneyChip(long money) {
		chip.setMoneyChip(money);
	}
	public long getMoneyChip() {
		return chip.getMoneyChip();
	}
	public void setSoChip(long money){
		chip.setSoChip(money);
	}
	/**
	 * An enabled seat hides both buttons and shows the avatar and labels. An empty seat shows the
	 * join button to spectators and the invite button to seated players.
	 */
	public void setEnablePlayer(boolean isEnable) {
		if (!isEnable) {
			if(BaseInfo.gI().isView){
				btn_Vaoban.setVisible(!isEnable);
				btn_Invite.setVisible(isEnable);
			}else{
			btn_Vaoban.setVisible(isEnable);
			btn_Invite.setVisible(!isEnable);
			}
		} else {
			btn_Vaoban.setVisible(!isEnable);
			btn_Invite.setVisible(!isEnable);
		}
		khungAvatar.setVisible(isEnable);
		avatar.setVisible(isEnable);
		lbl_Name.setVisible(isEnable);
		lbl_money.setVisible(isEnable);
	}

	public boolean isSit() {
		return isSit;
	}

	public void setSit(boolean isSit) {
		this.isSit = isSit;
	}
	/**
	 * Turn countdown state: seconds elapsed, seconds allowed, and the percent drawn by the ring.
	 * setTurn resets all three.
	 */
	private float dura = 0;
	private int time_run = 0;
	float percent;
	/**
	 * Advances the turn countdown each frame and ends the turn once dura passes time_run.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isTurn) {
			dura = dura + delta;
			if (dura > time_run) {
				setTurn(false, 0);
			} else {
				// Example: with time_run 20 and dura 16, percent is 80. Above 75 the ring turns
				// red and seat 0 starts the countdown sound if casinoStage.isStart is set;
				// otherwise the ring is green and the sound is paused.
				percent = dura * 100f / time_run;
				if (percent > 75) {
					timer.setColor(Color.RED);
					if (pos == 0 && casinoStage.isStart)
						BaseInfo.gI().startCountDownAudio();
				}else {
					timer.setColor(Color.GREEN);
					if(pos == 0)
					BaseInfo.gI().media_countdown.pause();
				}
				timer.setPercentage(percent);
			}
		} else{
			// Outside a turn, the ring is hidden every frame and seat 0 keeps the countdown sound
			// paused.
			setTurn(false, 0);
			if(pos == 0)
				BaseInfo.gI().media_countdown.pause();		
		}
	}

	/**
	 * Runs on the render thread and only for a seated player. It stops running card animations,
	 * lays out the final hand, reads each card's slot, then snaps each card to (0, 0) and slides
	 * it back to its slot over 0.3 s. An id with no card gets (0, 0) and is not animated.
	 */
	public void setCardHandInFinishGame(final int[] arrCard) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if(isSit){
					Vector2[] posNew = new Vector2[arrCard.length];
					int i;
					for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}
					cardHand.setArrCard(arrCard, false, false, false);
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					for (i = 0; i < arrCard.length; i++) {
						if (cardHand.getCardbyID(arrCard[i]) != null)
							posNew[i] = new Vector2(cardHand.getCardbyID(arrCard[i]).getX(),
									cardHand.getCardbyID(arrCard[i]).getY());
						else
							posNew[i] = new Vector2(0, 0);
					}
					for (i = 0; i < arrCard.length; i++) {
						if (cardHand.getCardbyID(arrCard[i]) != null) {
							cardHand.getCardbyID(arrCard[i]).setPosition(0, 0);
							cardHand.getCardbyID(arrCard[i]).addAction(Actions.moveTo(posNew[i].x,
									posNew[i].y, 0.3f));
						}
					}
				}
			}
		});
	}

	/**
	 * The count label is shown, with card.length as its text, only when not dealing and inone is
	 * true. The badge background stays hidden in all three cases.
	 */
	public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
		if (isDearling) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else if (!inone) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else {
			lbl_SoBai.setVisible(true);
			bkg_sobai.setVisible(false);
			lbl_SoBai.setText(card.length + "");
		}
		cardHand.setArrCard(card, isDearling, inone, isFlipCard);
	}

	/**
	 * Same label handling as the other overload; cardMo is passed to the hand unchanged.
	 */
	public void setCardHand(int[] card, int[] cardMo, boolean isDearling, boolean inone, boolean isFlipCard) {
		if (isDearling) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else if (!inone) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else {
			lbl_SoBai.setVisible(true);
			bkg_sobai.setVisible(false);
			lbl_SoBai.setText(card.length + "");
		}
		cardHand.setArrCard(card, cardMo, isDearling, inone, isFlipCard);
	}

	/**
	 * Passing true shows both rank effects. Passing false hides them and also closes every card
	 * with setAllMo(false).
	 */
	public void setVisibleRank(boolean isVi) {
		ani_thang.setVisible(isVi);
		img_Xoay.setVisible(isVi);
		if (!isVi) {
			ani_thang.setVisible(false);
			img_Xoay.setVisible(false);
			cardHand.setAllMo(false);
		}
	}

	/**
	 * Adds one card to arrC. When dealing, it flies the card from the table centre to its slot and
	 * then calls reAddAllCard on arrC.
	 */
	public void addToCard(ArrayCard arrC, int idCard, boolean isDearling, boolean isTouch, boolean isSort) {
		arrC.addCard(idCard);
		if (isSort) {
			// Sorting always reads cardHand, not arrC, and only seat 0 applies the sorted order.
			int[] sorted = RTL.sort(cardHand.getArrCardAll());
			if (pos == 0)
				cardHand.setArrCard(sorted);
		}

		Card card = arrC.getCardbyID(idCard);
		// If the id is not found, the last card in arrC, the one just added, is used instead.
		if (card == null){
			card = arrC.getCardbyPos(arrC.getSize()-1);
		}
		card.setVisible(true);
		final Card cardFN = card;
		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {			
				@Override
				public void run() {
				BaseInfo.gI().startchiabaiAudio();
				cardFN.clearActions();
				float xEnd = cardFN.getX();
				float yEnd = cardFN.getY();
				// The end point is read after addCard laid the card out. The start is (480, 270)
				// minus half the card size and minus the parent's position of arrC, so the card's
				// centre begins at the middle of the 960 by 540 area.
				cardFN.setPosition(480 - cardFN.getWidth() / 2 - arrC.getParent().getX(),270- cardFN.getHeight() / 2 - arrC.getParent().getY());				
				
				cardFN.addAction(Actions.sequence((Actions.moveTo(xEnd, yEnd, Res.speedCard)), Actions.run(new Runnable() {
					@Override
					public void run() {
						arrC.reAddAllCard();
					}
				})));
			}});
		} else {
			card.setVisible(true);
		}
	}

	/**
	 * Ids 0 to 8 map to rows of three in actionRegions: 0 to 2 use row 0, 3 to 5 row 1, 6 to 8 row
	 * 2. For example, id 7 gives actionRegions[2][1]. Other ids are ignored.
	 */
	public void setAction(int id) {
		if (id >= 0 && id <= 8) {
			Gdx.app.postRunnable(new Runnable() {@Override
				public void run() {
				action.clearActions();
				action.setVisible(true);
				if (id < 3) {
					action.setDrawable(new TextureRegionDrawable(ResourceManager.shared().actionRegions[0][id]));
				} else if (id < 6) {
					action.setDrawable(new TextureRegionDrawable(ResourceManager.shared().actionRegions[1][id - 3]));
				} else {
					action.setDrawable(new TextureRegionDrawable(ResourceManager.shared().actionRegions[2][id - 6]));
				}
				action.setPosition(-action.getWidth() / 2, -5);
				// The move target equals the start point, so the move only holds the image for 0.5
				// s. With the delay, the image shows for 2 s before it hides.
				action.addAction(Actions.sequence(Actions.moveTo(action.getX(), -5, 0.5f), Actions.delay(1.5f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								action.setVisible(false);
							}
						})));
			}});
		}
	}

	/**
	 * Only sets isTurn. dura and time_run keep the values from the last setTurn, and act's next
	 * frame takes the countdown on from there.
	 */
	public void setReceiveTurnTime(long timeReceiveTurn) {
		isTurn = true;
	}

	/**
	 * Moves one card between rows with a slide. The start point is this group's position plus the
	 * source card's offset, minus the position of the new card's parent. The card snaps there and
	 * moves to the slot addCard gave it over Res.speedCard. An empty source row makes the call do
	 * nothing.
	 */
	public void addToCardFromCard(ArrayCard arrCFrom, ArrayCard arrCTo, int idCard, boolean isTouch) {
		Card cardFrom = arrCFrom.getCardbyID(idCard);
		if (arrCFrom.getSize() == 0)
			return;
		if (cardFrom == null){
			// If the id is not in the source row, the first card's position is used as the start
			// point.
			cardFrom = arrCFrom.getCardbyPos(0);
		}
		float xBegin = getX() + cardFrom.getX();
		float yBegin = getY() + cardFrom.getY();
		arrCFrom.removeCardByID(idCard);
		arrCTo.addCard(idCard);
		Card card = arrCTo.getCardbyID(idCard);
		if (card == null)
			card = arrCTo.getCardbyPos(arrCTo.getSize() - 1);
		xBegin = xBegin - card.getParent().getX();
		yBegin = yBegin - card.getParent().getY();
		float xEnd = card.getX();
		float yEnd = card.getY();

		card.setPosition(xBegin, yBegin);

		card.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));
	}

	/**
	 * Does nothing here; it has an effect only when a subclass overrides it.
	 */
	public void addToCardHand(int card, boolean isTouch) {
			
	}

	public void onEatCard(int card) {
		
	}
	/**
	 * Returns null here; callers must handle null unless a subclass overrides this.
	 */
	public int[] getEatCard() {
		return null;
	}
	public void setCardPhom(int[] phom) {
	}
	
	/**
	 * Returns null here; callers must handle null unless a subclass overrides this.
	 */
	public int[] getAllCardPhom() {
		return null;
	}
	public void addCardPhom(int[] phom){}
	public void setLoaiBai(int type) {		
	}
	public void setPoschi(byte chi) {		
	}
	public void setThangTrang(int type) {		
	}
	/**
	 * Only type 2 shows the done-sorting mark; types 0 and 1 hide it, and any other value leaves
	 * it as it is.
	 */
	public void setXepXong(int type){
		if(type == 0)
			img_xepxong.setVisible(false);
		else if(type == 1)
			img_xepxong.setVisible(false);
		else if(type ==2)
			img_xepxong.setVisible(true);
	}
	public void setSap3chi(boolean isSap3chi) {		
	}

}
