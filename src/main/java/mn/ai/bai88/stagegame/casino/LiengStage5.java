package mn.ai.bai88.stagegame.casino;

import java.util.Arrays;

import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.LiengPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;

public class LiengStage5 extends CasinoToStage {

	public LiengStage5(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new LiengPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new LiengPlayer5(i, this);
			addActor(players[i]);
		}
		// addMoneyInPot fills and places five pots.
		moneyInPot = new MoneyInPot[nUsers];
	}

	@Override
	public void addButton() {
		// setMoneyCuoc, run from super.addButton, hides this label.
		txt_moneyCuoc = new MyLabel("", ResourceManager.shared().lblStyleArial18);
		super.addButton();
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		// On its own turn the local seat gets the buttons for the amount it must call; while
		// another seat acts, a seat still playing sees them waiting.
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			baseSetturn(getMaxChips() - players[0].getMoneyChip());
		} else {
			showAllButton(true, false, players[0].isPlaying());
		}
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		dealCards(cardHand);
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		dealCards(null);
	}

	/**
	 * The local seat is dealt its own cards face up, every other playing seat three backs (52).
	 */
	private void dealCards(int[] cardHand) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(i == 0 && cardHand != null ? cardHand : new int[] { 52, 52, 52 }, true, false, false);
			}
		}
	}

	@Override
	public void allCardFinish(String nick, int[] card) {
		// The local hand is scored from the cards on screen, so cards hidden with LiengInput are
		// turned up again first.
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			players[0].cardHand.reAddAllCard();
		}
		super.allCardFinish(nick, card);
		int pos = getPlayer(nick);
		if (players[pos].isPlaying()) {
			players[pos].setInfo(false, false, true, players[pos].diemLieng);
		}
	}

	/**
	 * Names a three-card hand, strongest first: "Sáp" (three of a kind), "Liêng" (three in a row,
	 * A-2-3 and Q-K-A included, K-A-2 not), "Ảnh" (three of J, Q, K), otherwise the points: the
	 * sum with A as 1 and 10, J, Q, K as 0, modulo 10. For example 3, 7, 9 gives "9 điểm" and 5,
	 * 2, 3 gives "0 điểm". Values come through Card.cardPaint as in PokerCard (1 is the ace).
	 */
	public static String tinhDiem(int[] card) {
		int[] v = new int[3];
		for (int i = 0; i < 3; i++) {
			v[i] = Card.cardPaint[card[i]] % 13 + 1;
		}
		Arrays.sort(v);
		if (v[0] == v[2]) {
			return "Sáp";
		}
		if ((v[1] == v[0] + 1 && v[2] == v[1] + 1) || (v[0] == 1 && v[1] == 12 && v[2] == 13)) {
			return "Liêng";
		}
		if (v[0] > 10) {
			return "Ảnh";
		}
		int diem = 0;
		for (int i = 0; i < 3; i++) {
			if (v[i] < 10) {
				diem += v[i];
			}
		}
		return diem % 10 + " điểm";
	}
}
