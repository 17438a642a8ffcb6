package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.XitoPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;
import mn.ai.bai88.utils.PokerCard;

/**
 * Xì tố: two cards each at the deal, every player picks the one to show (startFlip, XitoInput,
 * onCardFlip), then a betting round after each face-up card the server deals (onAddCardTbl).
 */
public class XiToStage extends CasinoToStage {
	// Read by XitoInput: true while the local player may pick the card to show.
	public boolean isChooseCard;

	public XiToStage(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new XitoPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XitoPlayer(i, this);
			addActor(players[i]);
		}
		// addButton (run by the base constructor after this) fills the pots.
		moneyInPot = new MoneyInPot[nUsers];
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		isChooseCard = false;
		players[0].setCardHand(cardHand, true, false, false);
		dealBack();
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		dealBack();
	}

	// Every other playing seat shows two backs (52) until its face-up card comes.
	private void dealBack() {
		for (int i = 1; i < nUsers; i++) {
			if (players[i].isPlaying())
				players[i].setCardHand(new int[] { 52, 52 }, true, false, false);
		}
	}

	@Override
	public void startFlip(byte time, long timeReceiveTurnChonBai) {
		groupTimer.setRun(time);
		if (players[0].isPlaying() && !BaseInfo.gI().isView) {
			// Both cards are dimmed; XitoInput lights the one tapped.
			isChooseCard = true;
			players[0].cardHand.setAllMo(true);
		}
	}

	/**
	 * value is the position (0 or 1) of the card the local seat shows, the one picked or, when
	 * the time ran out, the server's. The shown card moves to the right and the hidden one stays
	 * dimmed on the left.
	 */
	@Override
	public void onCardFlip(byte value) {
		isChooseCard = false;
		groupTimer.setRun(0);
		int shown = players[0].cardHand.getCardbyPos(value).getId();
		int hidden = players[0].cardHand.getCardbyPos(1 - value).getId();
		players[0].cardHand.setArrCard(new int[] { hidden, shown });
		players[0].cardHand.setAllMo(false);
		players[0].cardHand.getCardbyPos(0).setMo(true);
	}

	/**
	 * The face-up cards of a round, read as: count byte, then per seat nick (UTF) and card
	 * (byte). A card the local hand already holds (the one it chose to show) is skipped; another
	 * seat's card takes the place of its second back, else it is dealt as a new card. The bets of
	 * the round before go to the pot.
	 */
	@Override
	public void onAddCardTbl(Message message) {
		try {
			flyMoney();
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				int pos = getPlayer(message.reader().readUTF());
				int card = message.reader().readByte();
				int n = players[pos].cardHand.getSize();
				if (pos == 0 && players[0].cardHand.getCardbyID(card) != null)
					continue;
				if (pos != 0 && n == 2 && players[pos].cardHand.getCardbyPos(1).getId() == 52) {
					players[pos].cardHand.setArrCard(new int[] { 52, card });
				} else {
					players[pos].addToCardHand(card, false);
				}
			}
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
		// The hand's name comes from PokerCard, on a copy since it sorts in place.
		if (players[getPlayer(nick)].isPlaying())
			players[getPlayer(nick)].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(card, null)));
	}

	@Override
	public void resetData() {
		super.resetData();
		isChooseCard = false;
	}
}
