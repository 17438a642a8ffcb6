/*
 * Hosts the game after loading: one GameStage (login, menu, room or a table) is current, with a
 * dialog stage and a keyboard stage layered over it. setStage maps StateGame values to those
 * stages, records the previous state, hides dialogs for non-table states and rebuilds input so the
 * screen, keyboard, dialogs and current stage receive events in that order. setCasino maps a
 * server game ID to a table state, remembers it as curentCasino and picks the card display type.
 */
package mn.ai.bai88.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.Chat;
import mn.ai.bai88.actor.Keyboard;
import mn.ai.bai88.actor.Toast;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.dialog.DialogAvatar;
import mn.ai.bai88.dialog.DialogChangePass;
import mn.ai.bai88.dialog.DialogConfirm;
import mn.ai.bai88.dialog.DialogConfirm3;
import mn.ai.bai88.dialog.DialogDatCuoc;
import mn.ai.bai88.dialog.DialogDatTen;
import mn.ai.bai88.dialog.DialogDocEvent;
import mn.ai.bai88.dialog.DialogDocThu;
import mn.ai.bai88.dialog.DialogDoiThuong;
import mn.ai.bai88.dialog.DialogForgetPass;
import mn.ai.bai88.dialog.DialogHetTien;
import mn.ai.bai88.dialog.DialogHomThu;
import mn.ai.bai88.dialog.DialogHuongDan;
import mn.ai.bai88.dialog.DialogInAppPurchase;
import mn.ai.bai88.dialog.DialogMoiBan;
import mn.ai.bai88.dialog.DialogNapTien2;
import mn.ai.bai88.dialog.DialogNhapSDT;
import mn.ai.bai88.dialog.DialogNhiemVu;
import mn.ai.bai88.dialog.DialogNofify;
import mn.ai.bai88.dialog.DialogRutTien;
import mn.ai.bai88.dialog.DialogSetting;
import mn.ai.bai88.dialog.DialogTaoBan;
import mn.ai.bai88.dialog.DialogThongBao;
import mn.ai.bai88.dialog.DialogThongTin;
import mn.ai.bai88.dialog.DialogToiban;
import mn.ai.bai88.dialog.DialogWaiting;
import mn.ai.bai88.stagegame.LoginStage;
import mn.ai.bai88.stagegame.MenuStage;
import mn.ai.bai88.stagegame.RoomStage;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.base.GameStage;
import mn.ai.bai88.stagegame.casino.BaCayStage5;
import mn.ai.bai88.stagegame.casino.LiengStage5;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.stagegame.casino.PokerStage5;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.stagegame.casino.XamStage;
import mn.ai.bai88.stagegame.casino.XiToStage;
import mn.ai.bai88.stagegame.xocdia.XocDiaStage;
import mn.ai.bai88.statics.GameID;

public class MainScreen extends DefaultScreen implements InputProcessor{
	public enum StateGame{
		LOGIN, MENU, ROOM,
		TLMN, PHOM, POKER5, XITO, LIENG5, BACAY5, MAUBINH, SAM,
		XOCDIA
	}
	public static int igame = 0;
	/**
	 * Both overlay stages share the inherited viewport so their coordinates match the game stages.
	 */
	public Stage stageDialog = new Stage(viewport);
	public Stage stageKeyboard = new Stage(viewport);
	/**
	 * Null until the first setStage call; update and draw skip it while null.
	 */
	public GameStage currenStage;
	/**
	 * setStage copies stateGame into backState before overwriting it, so backState holds the state
	 * shown just before the current one, null on the first call.
	 */
	public StateGame backState, stateGame;
	/**
	 * Every stage is built once, when the screen is constructed, and reused on each switch; field
	 * initialisers run after the superclass constructor has set game and viewport.
	 */
	public LoginStage login = new LoginStage(this);
	public MenuStage menu = new MenuStage(this);
	public RoomStage room = new RoomStage(this);
	public TLMNStage tlmnStage = new TLMNStage(this);
	public PhomStage phomStage = new PhomStage(this);
	public PokerStage5 pokerStage5 = new PokerStage5(this);
	public XiToStage xitoStage = new XiToStage(this);
	public LiengStage5 liengStage5 = new LiengStage5(this);
	public BaCayStage5 bacayStage5 = new BaCayStage5(this);
	public MauBinhStage maubinhStage = new MauBinhStage(this);
	public XamStage xamStage = new XamStage(this);
	public XocDiaStage xocDiaStage = new XocDiaStage(this);

	public Chat chat;
	public Toast toast;

	public Keyboard keyboard;
	public DialogWaiting dialogWaitting;
	public DialogThongBao dialogThongBao;
	public DialogHuongDan dialogHuongDan;
	public DialogSetting dialogSetting;
	public DialogConfirm dialogConfirm;
	public DialogNapTien2 dialogNapTien2;
	public DialogDoiThuong dialogDoiThuong;
	public DialogHomThu dialogHomThu;
	public DialogDocThu dialogDocThu;
	public DialogDocEvent dialogDocEvent;
	public DialogNhiemVu dialogNhiemVu;
	public DialogHetTien dialogHetTien;
	public DialogDatTen dialogDatTen;
	public DialogThongTin dialogThongTin;
	public DialogChangePass dialogChangePass;
	public DialogAvatar dialogAvatar;
	public DialogInAppPurchase dialogInAppPurchase;
	public DialogForgetPass dialogForgetPass;
	public DialogNhapSDT dialogNhapSDT;
	public DialogToiban dialogToiban;
	public DialogTaoBan dialogTaoBan;
	public DialogRutTien dialogRutTien;
	public DialogDatCuoc dialogDatCuoc;
	public DialogConfirm3 dialogConfirm3;
	public DialogMoiBan dialogMoiBan;
	public DialogNofify dialogNofify;


	/**
	 * Starts as the TLMN table so it is non-null before setCasino ever runs.
	 */
	public CasinoStage curentCasino = tlmnStage;

	public MainScreen(MainGame game) {
		super(game);
		// Must run before anything calls disableAllDialog, which calls onHide on every dialog
		// field.
		initDialog();
		keyboard = new Keyboard(game);
		
		// No stage is current yet, so only the screen, keyboard and dialogs receive input.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stageKeyboard, stageDialog));
		// The back button is delivered to the input processors instead of being left to the
		// system.
		Gdx.input.setCatchBackKey(true);
	}

	private void initDialog() {
		chat = new Chat(game);
		// All dialogs share one style whose font comes from ResourceManager, which LoadingScreen
		// fills from the asset manager before creating this screen.
		WindowStyle winStyle = new WindowStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, null);
		dialogWaitting = new DialogWaiting(winStyle, game);
		dialogThongBao = new DialogThongBao(winStyle, game);
		dialogHuongDan = new DialogHuongDan(winStyle, game);
		dialogSetting = new DialogSetting(winStyle, game);
		dialogConfirm = new DialogConfirm(winStyle, game);
		dialogNapTien2 = new DialogNapTien2(winStyle, game);
		dialogDoiThuong = new DialogDoiThuong(winStyle, game);
		dialogHomThu = new DialogHomThu(winStyle, game);
		dialogDocThu = new DialogDocThu(winStyle, game);
		dialogDocEvent = new DialogDocEvent(winStyle, game);
		dialogNhiemVu = new DialogNhiemVu(winStyle, game);
		dialogHetTien = new DialogHetTien(winStyle, game);
		dialogDatTen = new DialogDatTen(winStyle, game);
		dialogThongTin = new DialogThongTin(winStyle, game);
		dialogChangePass = new DialogChangePass(winStyle, game);
		dialogAvatar = new DialogAvatar(winStyle, game);
		dialogInAppPurchase = new DialogInAppPurchase(winStyle, game);
		dialogForgetPass = new DialogForgetPass(winStyle, game);
		dialogNhapSDT = new DialogNhapSDT(winStyle, game);
		dialogToiban = new DialogToiban(winStyle, game);
		dialogTaoBan = new DialogTaoBan(winStyle, game);
		dialogRutTien = new DialogRutTien(winStyle, game);
		dialogDatCuoc = new DialogDatCuoc(winStyle, game);
		dialogConfirm3 = new DialogConfirm3(winStyle, game);
		dialogMoiBan = new DialogMoiBan(winStyle, game);
		dialogNofify = new DialogNofify(winStyle, game);

		// Living on the dialog stage, the toast draws above the current game stage.
		toast = new Toast(this);
		stageDialog.addActor(toast);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}

	@Override
	protected void draw(float delta) {
		// Order sets layering: game stage first, dialogs over it, keyboard on top of everything.
		if (currenStage != null)
			currenStage.draw();
		stageDialog.draw();
		stageKeyboard.draw();
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		// Actors advance in the same order they are drawn.
		if (currenStage != null)
			currenStage.act(delta);
		stageDialog.act(delta);
		stageKeyboard.act(delta);
	}

	/**
	 * Performs the actual switch: calls openStage on the new stage, then rebuilds input so the
	 * stage receives events after the screen, keyboard and dialogs.
	 */
	private void setStage(GameStage stage) {
		currenStage = stage;
		currenStage.openStage();
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage));
		Gdx.input.setCatchBackKey(true);
	}


	/**
	 * Reinstalls the same four-part multiplexer as setStage without reopening the stage, using
	 * whatever currenStage is at the time.
	 */
	public void setInput(){
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage));
		Gdx.input.setCatchBackKey(true);
	}
	/**
	 * LOGIN, MENU and ROOM hide every dialog before switching, while the table states leave open
	 * dialogs as they are.
	 */
	public void setStage(StateGame state) {
		// Requesting the same state twice leaves backState equal to stateGame.
		backState = stateGame;
		stateGame = state;
		switch (state) {
		case LOGIN:
			disableAllDialog();
			setStage(login);
			break;
		case MENU:
			disableAllDialog();
			// Zero hides both btndoithuong and textNoti; any other value shows them. ROOM applies
			// the same rule.
			if(BaseInfo.gI().isDoiThuong == 0){
				menu.btndoithuong.setVisible(false);
				menu.textNoti.setVisible(false);
			}else{
				menu.btndoithuong.setVisible(true);
			    menu.textNoti.setVisible(true);
			}
			setStage(menu);
			break;
		case ROOM:
			disableAllDialog();
			room.setGameName();
			if(BaseInfo.gI().isDoiThuong == 0){
				room.btn_doithuong.setVisible(false);
				room.textNoti.setVisible(false);
			}else{
				room.btn_doithuong.setVisible(true);
				room.textNoti.setVisible(true);
			}
			setStage(room);
			break;
		case TLMN:
			setStage(tlmnStage);
			break;
		case PHOM:
			setStage(phomStage);
			break;
		case POKER5:
			setStage(pokerStage5);
			break;
		case XITO:
			setStage(xitoStage);
			break;
		case LIENG5:
			setStage(liengStage5);
			break;
		case BACAY5:
			setStage(bacayStage5);
			break;
		case MAUBINH:
			setStage(maubinhStage);
			break;
		case SAM:
			setStage(xamStage);
			break;
		case XOCDIA:
			setStage(xocDiaStage);
			break;
		default:
			break;
		}
	}

	/**
	 * For BACAY, LIENG and POKER only type 0 has a table here, so another type leaves the stage
	 * and curentCasino unchanged. An unknown ID does likewise. Each cast assumes the table just
	 * made current extends CasinoStage.
	 */
	public void setCasino(int gameID, int type) {
		switch (gameID) {
		case GameID.PHOM:
			setStage(StateGame.PHOM);
			curentCasino = (CasinoStage) currenStage;
			break;
		case GameID.TLMN:
			setStage(StateGame.TLMN);
			curentCasino = (CasinoStage) currenStage;
			break;
		case GameID.XITO:
			setStage(StateGame.XITO);
			curentCasino = (CasinoStage) currenStage;
			break;
		case GameID.MAUBINH:
			setStage(StateGame.MAUBINH);
			curentCasino = (CasinoStage) currenStage;
			break;
		case GameID.BACAY:
			if (type == 0) {
				setStage(StateGame.BACAY5);
				curentCasino = (CasinoStage) currenStage;
			}
			break;
		case GameID.LIENG:
			if (type == 0) {
				setStage(StateGame.LIENG5);
				curentCasino = (CasinoStage) currenStage;
			}
			break;
		case GameID.SAM:
			setStage(StateGame.SAM);
			curentCasino = (CasinoStage) currenStage;
			break;
		case GameID.POKER:
			if (type == 0) {
				setStage(StateGame.POKER5);
				curentCasino = (CasinoStage) currenStage;
			}
			break;
		case GameID.XOCDIA:
			setStage(StateGame.XOCDIA);
			curentCasino = (CasinoStage) currenStage;
			break;
		default:
			break;
		}
		// Runs for every ID, including ones that opened no table. For example, POKER with type 1
		// keeps the old stage but still sets card type 1.
		initCardType(gameID);
	}

	/**
	 * init hinh thuc hien thi
	 * 
	 * @param gameID
	 */
	private void initCardType(int gameID) {
		// The type is set through a static call on Card. PHOM, XITO, BACAY and LIENG use 0; TLMN,
		// MAUBINH, SAM, POKER and any other ID, XOCDIA included, use 1.
		switch (gameID) {
		case GameID.PHOM:
			Card.setCardType(0);
			break;
		case GameID.TLMN:
			Card.setCardType(1);
			break;
		case GameID.XITO:	
			Card.setCardType(0);
			break;
		case GameID.MAUBINH:
			Card.setCardType(1);
			break;
		case GameID.BACAY:
			Card.setCardType(0);
			break;
		case GameID.LIENG:
			Card.setCardType(0);
			break;
		case GameID.SAM:
			Card.setCardType(1);
			break;
		case GameID.POKER:
			Card.setCardType(1);
			break;
		default:
			Card.setCardType(1);
		}
	}

	/**
	 * Calls onHide on each of the 26 dialogs; chat, toast and keyboard are left untouched.
	 */
	public void disableAllDialog() {
		dialogWaitting.onHide();
		dialogThongBao.onHide();
		dialogHuongDan.onHide();
		dialogSetting.onHide();
		dialogConfirm.onHide();
		dialogNapTien2.onHide();
		dialogDoiThuong.onHide();
		dialogHomThu.onHide();
		dialogDocThu.onHide();
		dialogDocEvent.onHide();
		dialogDatTen.onHide();
		dialogThongTin.onHide();
		dialogChangePass.onHide();
		dialogAvatar.onHide();
		dialogInAppPurchase.onHide();
		dialogNhiemVu.onHide();
		dialogHetTien.onHide();
		dialogForgetPass.onHide();
		dialogNhapSDT.onHide();
		dialogToiban.onHide();
		dialogTaoBan.onHide();
		dialogRutTien.onHide();
		dialogDatCuoc.onHide();
		dialogConfirm3.onHide();
		dialogMoiBan.onHide();
		dialogNofify.onHide();

	}
	// same as disableAllDialog, but keeps dialogThongBao open
	public void disableAllDialog2() {
		// An exception from any onHide is printed and stops the remaining hides, but does not
		// reach the caller.
		try {
			dialogWaitting.onHide();
			dialogHuongDan.onHide();
			dialogSetting.onHide();
			dialogConfirm.onHide();
			dialogNapTien2.onHide();
			dialogNhiemVu.onHide();
			dialogDoiThuong.onHide();
			dialogHomThu.onHide();
			dialogDocThu.onHide();
			dialogDocEvent.onHide();
			dialogDatTen.onHide();
			dialogThongTin.onHide();
			dialogChangePass.onHide();
			dialogAvatar.onHide();
			dialogInAppPurchase.onHide();
			dialogForgetPass.onHide();
			dialogNhapSDT.onHide();
			dialogHetTien.onHide();
			dialogToiban.onHide();
			dialogTaoBan.onHide();
			dialogRutTien.onHide();
			dialogDatCuoc.onHide();
			dialogConfirm3.onHide();
			dialogMoiBan.onHide();
			dialogNofify.onHide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Every input handler returns false, so this screen, first in each multiplexer, passes all
	 * events on to the keyboard, dialog and game stages.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}



}
