/*
 * Seat view for a five-position table built on ABSUser: seat 0 gets a hand with a LiengInput
 * listener on each card, other seats a hand built with different arguments, and initPlayer then
 * places each hand by position. At game end diemLieng is computed with LiengStage5.tinhDiem, from
 * the cards already in hand for the local player and from the given card ids for everyone else.
 */
package mn.ai.bai88.player;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.LiengStage5;
import mn.ai.bai88.stagegame.inputcard.LiengInput;

public class LiengPlayer5 extends ABSUser {

	public LiengPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		lbl_sodiem.setPosition(-35, -5);
	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true, casinoStage.screen.game);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new LiengInput(this, cardHand, cardHand.getCardbyPos(i)));
			}

		} else {
			cardHand = new ArrayCard(0, 110, true, 3, false, false, casinoStage.screen.game);
		}
		// Every seat starts with type 0 at spacing 160, and initPlayer overrides this for
		// positions 0 to 4.
		cardHand.setTypeCard(0, 160, false);
		cardHand.setPosition(-32, -45);
	}

	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		switch (pos) {
		case 0:
			// Seat 0 is laid out with type 1 and a wider spacing of 215 than the 130 used by the
			// other seats.
			cardHand.setTypeCard(1, 215, true);
			cardHand.setPosition(40, -40);
			break;
		case 1:
			cardHand.setTypeCard(2, 130, true);
			cardHand.setPosition(-100, -40);
			break;

		case 2:
			cardHand.setTypeCard(2, 130, true);
			cardHand.setPosition(-100, -40);
			break;

		case 3:
			cardHand.setTypeCard(1, 130, true);
			cardHand.setPosition(40, -40);
			break;

		case 4:
			cardHand.setTypeCard(1, 130, true);
			cardHand.setPosition(40, -40);
			break;
		default:
			break;
		}

	}

	@Override
	public void setCardHandInFinishGame(int[] cardIdArr) {
		// the local player's score comes from the cards already in hand
		if (getName().equals(BaseInfo.gI().mainInfo.nick)) {
			diemLieng = LiengStage5.tinhDiem(cardHand.getArrayCardAllTrue());
			return;
		}

		// Other players' cards are first passed to the base class, then scored from the same id
		// array.
		super.setCardHandInFinishGame(cardIdArr);
		diemLieng = LiengStage5.tinhDiem(cardIdArr);
	}
}
