package mn.ai.bai88.stagegame.casino;

import com.badlogic.gdx.graphics.Color;

import java.io.IOException;
import java.util.Arrays;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.player.PhomPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.HasMasterStage;

/**
 * A Phỏm table. The player on turn first draws from the deck (cardTable) or eats the last fired
 * card, then fires one card onto his own pile (cardFire). In his lay-down turn (onPhomha) he may
 * also lay down his phỏm and send cards to the others' phỏm before firing.
 */
public class PhomStage extends HasMasterStage {
	/** Set during the local player's lay-down turn; PhomInput then lets several cards be chosen. */
	public boolean isHaphom;
	/**
	 * True while the player on turn already holds the card he must fire: the first player's tenth
	 * card after the deal, or the card drawn or eaten this turn. Every fired card clears it.
	 */
	boolean isGetCard;
	/**
	 * Xếp bài alternates the hand between suit order (ids ascending), which shows the runs, and
	 * value order (RTL.sort), which shows the sets; this is true while it shows suit order.
	 */
	boolean xepChat;
	ArrayCard[] cardFire;
	MyButton btn_danhbai;
	MyButton btn_bocbai;
	MyButton btn_anbai;
	MyButton btn_haphom;
	MyButton btn_guibai;
	MyButton btn_xepbai;

	public PhomStage(MainScreen screen) {
		super(screen);
		btnkhoa.setVisible(false);
		addActor(btnkhoa);
		addActor(luatChoi);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 4;
		initPos();
		initGhe();
		players = new PhomPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PhomPlayer(i, this);
			addActor(players[i]);
		}
	}

	/**
	 * The deck in the middle of the table, where cards are dealt and drawn from, and one pile of
	 * fired cards per seat between the seat and the deck.
	 */
	@Override
	protected void initCardTable() {
		super.initCardTable();
		cardTable = new ArrayCard(0, 100, false, 1, false, false, screen.game);
		cardTable.setPosition(480 - Card._W() / 2, 270 - Card._H() / 2);
		addActor(cardTable);
		float[][] pos = { { 400, 170 }, { 600, 250 }, { 400, 330 }, { 220, 250 } };
		cardFire = new ArrayCard[nUsers];
		for (int i = 0; i < nUsers; i++) {
			cardFire[i] = new ArrayCard(1, 150, true, 6, false, false, screen.game);
			cardFire[i].setPosition(pos[i][0], pos[i][1]);
			addActor(cardFire[i]);
		}
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_danhbai = new MyButton("Đánh bài", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] card = players[0].cardHand.getArrCardChoose();
				if (card != null && card.length == 1) {
					// shown again by onFireCardFail when the server refuses the card
					btn_danhbai.setVisible(false);
					SendData.onFireCardTL(card);
				} else {
					screen.toast.showToast("Chọn 1 lá bài để đánh!");
				}
			}
		};
		btn_bocbai = new MyButton("Bốc bài", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				// hidden by onGetCardNocSuccess, so a refused draw leaves the choice open
				SendData.onGetCardNoc();
			}
		};
		btn_anbai = new MyButton("Ăn bài", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				SendData.onEatCard();
			}
		};
		btn_haphom = new MyButton("Hạ phỏm", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] card = players[0].cardHand.getArrCardChoose();
				if (card != null && card.length >= 3) {
					SendData.onDropPhom(card);
				} else {
					screen.toast.showToast("Chọn các lá bài của phỏm!");
				}
			}
		};
		btn_guibai = new MyButton("Gửi bài", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] card = players[0].cardHand.getArrCardChoose();
				if (card != null) {
					SendData.onGuiCard(card);
				} else {
					screen.toast.showToast("Chưa chọn bài!");
				}
			}
		};
		btn_xepbai = new MyButton("Xếp bài", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				// getArrCardAll gives a copy in value order
				int[] hand = players[0].cardHand.getArrCardAll();
				xepChat = !xepChat;
				if (xepChat) {
					Arrays.sort(hand);
				}
				((PhomPlayer) players[0]).processXepBai(hand);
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
		// Right-aligned to x = 960 + screenX, each slot left of the one before. A slot is shared
		// by buttons never shown together: Đánh bài with Bốc bài, Hạ phỏm with Ăn bài.
		MyButton[][] slots = { { btn_danhbai, btn_bocbai, btn_batdau, btn_sansang }, { btn_haphom, btn_anbai },
				{ btn_guibai }, { btn_xepbai } };
		float x = 960 + BaseInfo.screenX;
		for (MyButton[] slot : slots) {
			x -= slot[0].getWidth() + 5;
			for (MyButton b : slot) {
				b.setPosition(x, 10);
				b.setVisible(false);
				addActor(b);
			}
		}
	}

	/**
	 * Shows the moves of the local player when nick is on turn: draw or eat first, then fire, and
	 * in the lay-down turn also lay down and send.
	 */
	private void showMoves(String nick) {
		boolean me = nick.equals(BaseInfo.gI().mainInfo.nick) && !BaseInfo.gI().isView;
		btn_bocbai.setVisible(me && !isGetCard);
		btn_anbai.setVisible(me && !isGetCard);
		btn_danhbai.setVisible(me && isGetCard);
		btn_haphom.setVisible(me && isGetCard && isHaphom);
		btn_guibai.setVisible(me && isGetCard && isHaphom);
	}

	private void hideMoves() {
		isHaphom = false;
		showMoves("");
		btn_xepbai.setVisible(false);
	}

	/** Empties the fired piles; a new game puts the deck back, a reset clears it. */
	private void newGame(boolean deck) {
		isGetCard = true;
		cardTable.setArrCard(deck ? new int[] { 52 } : new int[0]);
		for (int i = 0; i < nUsers; i++) {
			cardFire[i].removeAllCard();
		}
	}

	/** Clears the choice the local hand's slots keep once chosen cards have left the hand. */
	private void boChon() {
		for (int i = 0; i < players[0].cardHand.getSizeArrayCard(); i++) {
			players[0].cardHand.getCardbyPos(i).setChoose(false);
		}
	}

	/** A card leaves seat p's hand; a hand shown face down loses one back instead. */
	private void removeFromHand(int p, int card) {
		players[p].cardHand.removeCardByID(players[p].cardHand.getCardbyID(card) != null ? card : 52);
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		hideMoves();
		btn_sansang.setVisible(false);
		btn_batdau.setVisible(false);
	}

	@Override
	public void resetData() {
		super.resetData();
		newGame(false);
	}

	/** Before a game the master gets Bắt đầu and every other seated player Sẵn sàng. */
	private void showStart(String master) {
		boolean me = BaseInfo.gI().mainInfo.nick.equals(master);
		btn_batdau.setVisible(me);
		btnkhoa.setVisible(me);
		btn_sansang.setVisible(!me && !BaseInfo.gI().isView && !players[0].isReady());
	}

	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		showStart(master);
		btn_sansang.setText("Sẵn sàng");
	}

	@Override
	public void onJoinTableSuccess(Message message) {
		super.onJoinTableSuccess(message);
		if (isPlaying) {
			btn_sansang.setText("Xin chờ...");
		}
	}

	@Override
	public void onJoinTablePlaySuccess(Message message) {
		super.onJoinTablePlaySuccess(message);
		if (isPlaying) {
			btn_sansang.setText("Xin chờ...");
		}
	}

	@Override
	public void setMaster(String nick) {
		super.setMaster(nick);
		if (players != null && !isStart) {
			showStart(nick);
		}
	}

	/** The local hand is dealt face up; every other seat in the game gets 9 backs. */
	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		newGame(true);
		players[0].setCardHand(cardHand, true, false, false);
		for (int i = 1; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				addCardHandOtherPlayer(9, i);
			}
		}
		btn_xepbai.setVisible(true);
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		newGame(true);
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				addCardHandOtherPlayer(9, i);
			}
		}
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		showMoves(nick);
	}

	/** The card goes onto the firer's pile; super takes it from the hand and passes the turn. */
	@Override
	public void onFireCard(String nick, String turnName, int[] card) {
		isGetCard = false;
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			isHaphom = false;
			boChon();
		}
		cardFire[getPlayer(nick)].addCard(card[0]);
		super.onFireCard(nick, turnName, card);
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		btn_danhbai.setVisible(true);
	}

	/** Other players' drawn cards are shown as backs. */
	@Override
	public void onGetCardNocSuccess(String nick, int card) {
		isGetCard = true;
		boolean me = nick.equals(BaseInfo.gI().mainInfo.nick);
		players[getPlayer(nick)].addToCardHand(me ? card : 52, me);
		showMoves(nick);
	}

	/**
	 * The eater comes first, as PHandler reads them. The eaten card leaves the firer's pile for the
	 * eater's row of eaten cards and his hand.
	 */
	@Override
	public void onEatCardSuccess(String eater, String firer, int card) {
		isGetCard = true;
		boolean me = eater.equals(BaseInfo.gI().mainInfo.nick);
		cardFire[getPlayer(firer)].removeCardByID(card);
		players[getPlayer(eater)].onEatCard(card);
		players[getPlayer(eater)].addToCardHand(me ? card : 52, me);
		BaseInfo.gI().startAnbairacAudio();
		showMoves(eater);
	}

	/** A fired card moved by the server from one pile to another, to even out the piles. */
	@Override
	public void onBalanceCard(String from, String to, int card) {
		cardFire[getPlayer(from)].removeCardByID(card);
		cardFire[getPlayer(to)].addCard(card);
	}

	/**
	 * Reads the nick whose lay-down turn begins (UTF). For the local player, several cards can
	 * then be chosen and Hạ phỏm and Gửi bài come with Đánh bài.
	 */
	@Override
	public void onPhomha(Message message) {
		try {
			if (message.reader().readUTF().equals(BaseInfo.gI().mainInfo.nick)) {
				isHaphom = true;
				showMoves(BaseInfo.gI().mainInfo.nick);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** arrayPhom is all the nick has laid down; the cards new in it leave his hand. */
	@Override
	public void onDropPhomSuccess(String nick, int[] arrayPhom) {
		int p = getPlayer(nick);
		for (int c : arrayPhom) {
			if (!CheckInArr(c, players[p].getAllCardPhom())) {
				removeFromHand(p, c);
			}
		}
		players[p].setCardPhom(arrayPhom);
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			boChon();
			btn_haphom.setVisible(false);
		}
		BaseInfo.gI().startHaphomAudio();
	}

	/** from sent cardsgui to to's phỏm, which now holds arrayPhom. */
	@Override
	public void onAttachCard(String from, String to, int[] arrayPhom, int[] cardsgui) {
		for (int c : cardsgui) {
			removeFromHand(getPlayer(from), c);
		}
		if (from.equals(BaseInfo.gI().mainInfo.nick)) {
			boChon();
		}
		players[getPlayer(to)].setCardPhom(arrayPhom);
		BaseInfo.gI().startGuibaiAudio();
	}

	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		hideMoves();
		cardTable.removeAllCard();
	}

	/**
	 * After the turn, turn time and player count that super reads, each playing seat gives: nick
	 * (UTF), card count (byte), its fired pile and its laid-down phỏm (each an int count and one
	 * byte per card).
	 */
	@Override
	public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		try {
			newGame(true);
			for (int i = 0; i < numP; i++) {
				int p = getPlayer(message.reader().readUTF());
				players[p].setPlaying(true);
				addCardHandOtherPlayer(message.reader().readByte(), p);
				cardFire[p].setArrCard(readCards(message));
				players[p].setCardPhom(readCards(message));
			}
			setTurn(turnName, time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static int[] readCards(Message message) throws IOException {
		int[] cards = new int[message.reader().readInt()];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = message.reader().readByte();
		}
		return cards;
	}
}
