package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.PokerPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;
import mn.ai.bai88.utils.PokerCard;

/**
 * Poker: two cards each, the community cards on cardTable (three, then one, then one, each after
 * a betting round), and at the end each hand named from its cards and the table's.
 */
public class PokerStage5 extends CasinoToStage {

	public PokerStage5(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new PokerPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PokerPlayer5(i, this);
			addActor(players[i]);
		}
		// addButton (run by the base constructor after this) fills the pots.
		moneyInPot = new MoneyInPot[nUsers];
	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		// The community cards sit centred under the pot (450, 320).
		cardTable = new ArrayCard(0, 400, false, 5, false, false, screen.game);
		cardTable.setPosition(480 - Card._W() / 2, 210);
		addActor(cardTable);
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		cardTable.removeAllCard();
		players[0].setCardHand(cardHand, true, false, false);
		dealBack();
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		cardTable.removeAllCard();
		dealBack();
	}

	// Every other playing seat shows two backs (52).
	private void dealBack() {
		for (int i = 1; i < nUsers; i++) {
			if (players[i].isPlaying())
				players[i].setCardHand(new int[] { 52, 52 }, true, false, false);
		}
	}

	/**
	 * Community cards dealt after a betting round: count byte, then one byte per card. The bets
	 * of the round go to the pot first.
	 */
	@Override
	public void onAddCardTbl(Message message) {
		try {
			flyMoney();
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				cardTable.addCard(message.reader().readByte());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The community cards already on the table, for a player who comes in during a hand: count
	 * byte, then one byte per card.
	 */
	@Override
	public void onInfo(Message message) {
		try {
			int[] cards = new int[message.reader().readByte()];
			for (int i = 0; i < cards.length; i++) {
				cards[i] = message.reader().readByte();
			}
			cardTable.setArrCard(cards);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			baseSetturn(getMaxChips() - players[0].getMoneyChip());
		} else {
			showAllButton(true, false, false);
		}
	}

	@Override
	public void allCardFinish(String nick, int[] card) {
		super.allCardFinish(nick, card);
		// The best hand of the two cards and the table's, named by PokerCard (add2ArrayCard gives
		// a new array, which PokerCard may sort).
		if (players[getPlayer(nick)].isPlaying())
			players[getPlayer(nick)].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(card, cardTable.getArrCardAll())));
	}

	@Override
	public void resetData() {
		super.resetData();
		cardTable.removeAllCard();
	}
}
