package mn.ai.bai88.stagegame.casino;

import com.badlogic.gdx.graphics.Color;

import java.io.IOException;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.TimerXam;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.player.XamPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.HasMasterStage;

/**
 * Sâm table: 4 seats of 10 cards, played like Tiến lên. After the deal the server may ask each
 * player whether to declare Sâm (báo Sâm) within a time limit that TimerXam counts down.
 */
public class XamStage extends HasMasterStage {
	private MyButton btn_danhbai;
	private MyButton btn_boluot;
	private MyButton btn_xepbai;
	private MyButton btn_baoxam;
	private MyButton btn_huybaoxam;
	private TimerXam timerXam;
	// Xếp bài switches between rank order and sets (pairs, triples, quads) first.
	private boolean xepBo;

	public XamStage(MainScreen screen) {
		super(screen);
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		addActor(btnkhoa);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 4;
		initPos();
		initGhe();
		players = new XamPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XamPlayer(i, this);
			addActor(players[i]);
		}
	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		// The last play sits at y 190, the one before it at y 235 (ArrayCard.onfireCard moves it).
		tableArrCard1 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
		tableArrCard1.setPosition(480 - Card._W() * 0.8f / 2, 235);
		tableArrCard2 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
		tableArrCard2.setPosition(480 - Card._W() * 0.8f / 2, 190);
		tableArrCard = null;
		addActor(tableArrCard1);
		addActor(tableArrCard2);
		tableArrCard1.setAllMo(true);
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_danhbai = new MyButton("Đánh bài", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] card = players[0].cardHand.getArrCardChoose();
				if (card != null) {
					btn_danhbai.setVisible(false);
					btn_boluot.setVisible(false);
					SendData.onFireCardTL(card);
				} else {
					screen.toast.showToast("Chưa chọn bài!");
				}
			}
		};
		btn_boluot = new MyButton("Bỏ lượt", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
				SendData.onSendSkipTurn();
			}
		};
		btn_xepbai = new MyButton("Xếp bài", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				processXepBai();
			}
		};
		btn_sansang = new MyButton("Sẵn sàng", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				SendData.onReady(1);
			}
		};
		btn_baoxam = new MyButton("Báo Sâm", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				hetGioBaoXam();
				SendData.onBaoXam(true);
			}
		};
		btn_huybaoxam = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				hetGioBaoXam();
				SendData.onBaoXam(false);
			}
		};
		timerXam = new TimerXam(this);
		// Right-aligned like TLMNStage: each button to the left of the one before. The báo Sâm
		// question sits in the middle of the table, under its timer.
		btn_batdau.setPosition(960 - btn_batdau.getWidth() - 5 + BaseInfo.screenX, 10);
		btn_sansang.setPosition(960 - btn_sansang.getWidth() - 5 + BaseInfo.screenX, 10);
		btn_danhbai.setPosition(960 - btn_danhbai.getWidth() - 5 + BaseInfo.screenX, 10);
		btn_boluot.setPosition(btn_danhbai.getX() - btn_boluot.getWidth() - 5, 10);
		btn_xepbai.setPosition(btn_boluot.getX() - btn_xepbai.getWidth() - 5, 10);
		btn_baoxam.setPosition(480 - btn_baoxam.getWidth() - 5, 130);
		btn_huybaoxam.setPosition(485, 130);
		timerXam.setPosition(480 - timerXam.getWidth() / 2, 135 + btn_baoxam.getHeight());
		MyButton[] btns = { btn_danhbai, btn_boluot, btn_xepbai, btn_sansang, btn_baoxam, btn_huybaoxam };
		for (MyButton b : btns) {
			b.setVisible(false);
			addActor(b);
		}
		timerXam.setVisible(false);
		addActor(timerXam);
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_sansang.setVisible(false);
		btn_batdau.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_xepbai.setVisible(false);
		hetGioBaoXam();
	}

	/** Between games: the master gets Bắt đầu, a seated player who is not ready gets Sẵn sàng. */
	private void showWaitButtons() {
		boolean isMaster = BaseInfo.gI().mainInfo.nick.equals(masterID);
		btn_batdau.setVisible(isMaster);
		btn_sansang.setVisible(!isMaster && !BaseInfo.gI().isView && !players[0].isReady());
	}

	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		btnkhoa.setVisible(BaseInfo.gI().mainInfo.nick.equals(master));
		showWaitButtons();
		btn_sansang.setText("Sẵn sàng");
	}

	@Override
	public void onJoinTableSuccess(Message message) {
		super.onJoinTableSuccess(message);
		if (isPlaying)
			btn_sansang.setText("Xin chờ...");
	}

	@Override
	public void onJoinTablePlaySuccess(Message message) {
		super.onJoinTablePlaySuccess(message);
		if (isPlaying)
			btn_sansang.setText("Xin chờ...");
	}

	@Override
	public void setMaster(String nick) {
		super.setMaster(nick);
		if (players != null && !isStart)
			showWaitButtons();
	}

	@Override
	public void resetData() {
		super.resetData();
		clearTable();
	}

	/** Empties the table so that the next player may lead any combination. */
	private void clearTable() {
		finishTurn = true;
		tableArrCard1.setArrCard(new int[0], false, false, false);
		tableArrCard2.setArrCard(new int[0], false, false, false);
		tableArrCard = null;
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		clearTable();
		xepBo = false;
		players[0].setCardHand(cardHand, true, false, false);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying())
				addCardHandOtherPlayer(10, i);
		}
		btn_xepbai.setVisible(!BaseInfo.gI().isView);
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		clearTable();
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying())
				addCardHandOtherPlayer(10, i);
		}
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		if (nick.equals(""))
			return;
		// The turn is back with the player who fired last: everyone passed, the round is over.
		if (nick.equals(nickFire))
			clearTable();
		showTurnButtons(nick);
	}

	/** Fire on one's own turn; skip only when there is a combination on the table to pass on. */
	private void showTurnButtons(String nick) {
		boolean myTurn = nick.equals(BaseInfo.gI().mainInfo.nick);
		btn_danhbai.setVisible(myTurn);
		btn_boluot.setVisible(myTurn && tableArrCard != null);
	}

	@Override
	public void onFireCard(String nick, String turnName, int[] card) {
		super.onFireCard(nick, turnName, card);
		// A play ends the báo Sâm question.
		hetGioBaoXam();
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		showTurnButtons(BaseInfo.gI().mainInfo.nick);
	}

	@Override
	public void onNickSkip(String nick, String turnname) {
		super.onNickSkip(nick, turnname);
		setTurn(turnname, null);
	}

	@Override
	public void onFinishTurn() {
		super.onFinishTurn();
		clearTable();
		btn_boluot.setVisible(false);
	}

	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_xepbai.setVisible(false);
		hetGioBaoXam();
		tableArrCard1.removeAllCard();
		tableArrCard2.toFront();
	}

	/** A viewer joining during a game: per playing seat its name, then its card count (byte). */
	@Override
	public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		try {
			for (int i = 0; i < numP; i++) {
				int pos = getPlayer(message.reader().readUTF());
				players[pos].setPlaying(true);
				addCardHandOtherPlayer(message.reader().readByte(), pos);
			}
			setTurn(turnName, time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back at the table during one's own game. Reads, in order: the hand and the cards on the
	 * table (each a byte count, then the card bytes), the turn name, the turn time (int).
	 */
	@Override
	public void onInfome(Message message) {
		try {
			BaseInfo.gI().isView = false;
			isStart = true;
			disableAllBtnTable();
			players[0].setPlaying(true);
			players[0].setCardHand(readCards(message), false, false, false);
			int[] fired = readCards(message);
			tableArrCard = fired.length > 0 ? fired : null;
			tableArrCard2.setArrCard(fired, false, false, false);
			btn_xepbai.setVisible(true);
			String turn = message.reader().readUTF();
			setTurn(turn, message.reader().readInt());
			showTurnButtons(turn);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static int[] readCards(Message message) throws IOException {
		int[] cards = new int[message.reader().readByte()];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = message.reader().readByte();
		}
		return cards;
	}

	@Override
	public void onHoiBaoXam(byte time) {
		btn_baoxam.setVisible(true);
		btn_huybaoxam.setVisible(true);
		timerXam.setVisible(true);
		timerXam.setActive(time);
	}

	@Override
	public void onNickBaoXam(String name) {
		hetGioBaoXam();
		players[getPlayer(name)].setInfo(false, false, true, "Báo Sâm");
		screen.toast.showToast(name + " báo Sâm!");
	}

	/** Ends the báo Sâm question: on an answer, on a declaration, or when TimerXam runs out. */
	public void hetGioBaoXam() {
		btn_baoxam.setVisible(false);
		btn_huybaoxam.setVisible(false);
		timerXam.setDeActive();
		timerXam.setVisible(false);
	}

	private void processXepBai() {
		int[] hand = XamPlayer.sort(players[0].cardHand.getArrCardAll());
		xepBo = !xepBo;
		int[] cards = hand;
		if (xepBo) {
			// Pass 0 takes the cards whose value is held more than once, pass 1 the rest, each in
			// rank order.
			cards = new int[hand.length];
			int k = 0;
			for (int pass = 0; pass < 2; pass++) {
				for (int c : hand) {
					int n = 0;
					for (int d : hand) {
						if (d % 13 == c % 13)
							n++;
					}
					if ((n > 1) == (pass == 0))
						cards[k++] = c;
				}
			}
		}
		players[0].cardHand.setArrCard(cards, false, false, false);
	}
}
