package mn.ai.bai88.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.IOException;
import java.util.Arrays;

import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.GroupTimer2;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.player.MauBinhPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.inputcard.MauBinhInput;

/**
 * Mậu binh table: 4 seats, no master; the server starts each game after its auto-start countdown.
 * Each player arranges 13 cards into three hands by dragging (MauBinhInput): row 0 holds the
 * 3-card chi 3, row 1 the 5-card chi 2, row 2 the 5-card chi 1. btn_xong sends the arrangement;
 * the server then compares the hands chi by chi (onRankMauBinh).
 */
public class MauBinhStage extends CasinoStage {
	public MyButton btn_xong;
	// Hand type badge of the local arrangement, index chi - 1.
	private Image[] imgLoaiBai;
	private MyLabel lblLung;
	private GroupTimer2 groupTimer;

	public MauBinhStage(MainScreen screen) {
		super(screen);
		addActor(btn_help);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 4;
		initPos();
		initGhe();
		players = new MauBinhPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new MauBinhPlayer(i, this);
			addActor(players[i]);
		}
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_xong = new MyButton("Xếp xong", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Hiding it also ends the dragging (MauBinhInput checks it).
				btn_xong.setVisible(false);
				SendData.onXepXongMB(getCardXep());
			}
		};
		btn_xong.setPosition(960 - btn_xong.getWidth() - 5 + BaseInfo.screenX, 10);
		btn_xong.setVisible(false);
		addActor(btn_xong);
		// The badges stand to the right of the local player's rows, chi 1 lowest.
		imgLoaiBai = new Image[3];
		for (int chi = 1; chi <= 3; chi++) {
			imgLoaiBai[chi - 1] = new Image();
			imgLoaiBai[chi - 1].setPosition(players[0].getX() + players[0].posChixep[1].x + 350,
					players[0].getY() + players[0].posChixep[3 - chi].y + Card._H() / 3);
			imgLoaiBai[chi - 1].setVisible(false);
			addActor(imgLoaiBai[chi - 1]);
		}
		lblLung = new MyLabel("Binh lủng", ResourceManager.shared().lblStyleMoneyRed);
		lblLung.setPosition(imgLoaiBai[2].getX(), imgLoaiBai[2].getY() + Card._H());
		lblLung.setVisible(false);
		addActor(lblLung);
		groupTimer = new GroupTimer2(this);
		groupTimer.setRun(0);
		groupTimer.setPosition(480 - groupTimer.getWidth() / 2 - 4, 540 - groupTimer.getHeight() * 2 - 28);
		addActor(groupTimer);
	}

	/** The local arrangement: rows 0, 1, 2 one after another (3 + 5 + 5 cards). */
	private int[] getCardXep() {
		int[] cards = new int[13];
		int k = 0;
		for (int row = 0; row < 3; row++) {
			for (int c : players[0].cardMauBinh[row].getArrayCardAllTrue()) {
				cards[k++] = c;
			}
		}
		return cards;
	}

	/**
	 * Lays 13 cards (as getCardXep orders them) into the player's three rows, all lit: a new hand
	 * does not keep the last comparison's dimming.
	 */
	private void setCardXep(ABSUser player, int[] cards, boolean isDearling) {
		player.cardMauBinh[0].setArrCard(Arrays.copyOfRange(cards, 0, 3), isDearling, false, false);
		player.cardMauBinh[1].setArrCard(Arrays.copyOfRange(cards, 3, 8), isDearling, false, false);
		player.cardMauBinh[2].setArrCard(Arrays.copyOfRange(cards, 8, 13), isDearling, false, false);
		for (int row = 0; row < 3; row++)
			player.cardMauBinh[row].setAllMo(false);
	}

	/** Face-down rows for every playing seat but the local one. */
	private void setCardXepOthers(int from) {
		int[] backs = new int[13];
		Arrays.fill(backs, 52);
		for (int i = from; i < nUsers; i++) {
			if (players[i].isPlaying())
				setCardXep(players[i], backs, true);
		}
	}

	/** Shows the type of each local hand and whether the arrangement is lủng. */
	private void xepBai() {
		new MauBinhInput(players[0], null, this).setLoaiBai();
	}

	/** Called by MauBinhInput: chi 1 is row 2, chi 3 is row 0. */
	public void setLoaiBai(int chi, int type) {
		TextureRegionDrawable d = ResourceManager.shared().typecards[type];
		imgLoaiBai[chi - 1].setDrawable(d);
		imgLoaiBai[chi - 1].setSize(d.getMinWidth() * 0.7f, d.getMinHeight() * 0.7f);
		imgLoaiBai[chi - 1].setVisible(true);
	}

	/** Called by MauBinhInput: a lower chi beats a higher one, which loses every chi. */
	public void setLung(boolean isLung) {
		lblLung.setVisible(isLung);
	}

	private void hideXep() {
		btn_xong.setVisible(false);
		lblLung.setVisible(false);
		for (Image img : imgLoaiBai) {
			img.setVisible(false);
		}
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		hideXep();
	}

	@Override
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		groupTimer.setText("Chuẩn bị");
		groupTimer.setRun(time);
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		setCardXep(players[0], cardHand, true);
		setCardXepOthers(1);
		startXep(BaseInfo.gI().timerTurnTable);
	}

	private void startXep(int time) {
		btn_xong.setVisible(true);
		xepBai();
		groupTimer.setText("Xếp bài");
		groupTimer.setRun(time);
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		setCardXepOthers(0);
	}

	/** A viewer joining during a game: per playing seat its name, then its card count (byte). */
	@Override
	public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		try {
			for (int i = 0; i < numP; i++) {
				players[getPlayer(message.reader().readUTF())].setPlaying(true);
				message.reader().readByte();
			}
			setCardXepOthers(0);
			groupTimer.setText("Xếp bài");
			groupTimer.setRun(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back at the table during one's own game. Reads, in order: the byte count and bytes of the
	 * 13 cards as arranged (see getCardXep), then the time left to arrange (int).
	 */
	@Override
	public void onInfome(Message message) {
		try {
			BaseInfo.gI().isView = false;
			isStart = true;
			disableAllBtnTable();
			players[0].setPlaying(true);
			int[] cards = new int[message.reader().readByte()];
			for (int i = 0; i < cards.length; i++) {
				cards[i] = message.reader().readByte();
			}
			setCardXep(players[0], cards, false);
			startXep(message.reader().readInt());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The server's arrangement of the local hand, in the order of getCardXep. */
	@Override
	public void onCardXepMB(int[] cardss) {
		setCardXep(players[0], cardss, false);
		xepBai();
	}

	@Override
	public void onFinalMauBinh(String name) {
		players[getPlayer(name)].setXepXong(2);
		if (name.equals(BaseInfo.gI().mainInfo.nick))
			btn_xong.setVisible(false);
	}

	/** One chi compared: its cards are turned up, the player's other rows dimmed. */
	@Override
	public void onRankMauBinh(byte chi, String namePlayer, byte typeCard, long moneyEarn, int[] cardChi) {
		hideXep();
		groupTimer.setRun(0);
		ABSUser player = players[getPlayer(namePlayer)];
		for (int row = 0; row < 3; row++) {
			if (row == 3 - chi)
				player.cardMauBinh[row].setArrCard(cardChi);
			player.cardMauBinh[row].setAllMo(row != 3 - chi);
		}
		player.setPoschi(chi);
		player.setLoaiBai(typeCard);
		addTweenFlyMoney(player, moneyEarn);
	}

	@Override
	public void onLung(String namePlayer, long moneyEarn) {
		ABSUser player = players[getPlayer(namePlayer)];
		player.setInfo(false, false, true, "Binh lủng");
		BaseInfo.gI().startBinhlungAudio();
		addTweenFlyMoney(player, moneyEarn);
	}

	@Override
	public void onSapBaChi(String namePlayer, long moneyEarn) {
		ABSUser player = players[getPlayer(namePlayer)];
		player.setSap3chi(true);
		addTweenFlyMoney(player, moneyEarn);
	}

	/** Won outright (mậu binh) with the given kind of hand. */
	@Override
	public void onWinMauBinh(String name, byte typeCard) {
		hideXep();
		players[getPlayer(name)].setThangTrang(typeCard);
	}

	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		hideXep();
		groupTimer.setRun(0);
	}
}
