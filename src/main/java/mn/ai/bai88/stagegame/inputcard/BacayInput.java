package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.player.BacayPlayer5;

/**
 * Tap handler that turns one of the local player's backs to the card lying under it in
 * cardHand3Cay, during the flip round (while the hand pointer shows), and tells the server its
 * position.
 */
public class BacayInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private Card card3Cay;
	private BacayPlayer5 player;

	public BacayInput(ArrayCard arrayCard, Card card, ArrayCard arrayCard3Cay, Card card3Cay, BacayPlayer5 player) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.card3Cay = card3Cay;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (!player.getName().equals(BaseInfo.gI().mainInfo.nick) || !player.hand.isVisible() || card.getId() != 52) return;
		super.clicked(event, x, y);
		player.casinoStage.onMoCard(card, card3Cay.getId());
		// onMoCard changes the id later, on the render thread, so this card is left out of the
		// count of backs still to turn.
		int backs = 0;
		for (int i = 0; i < arrayCard.getSize(); i++) {
			if (arrayCard.getCardbyPos(i) == card) {
				SendData.onFlipCard((byte) i);
			} else if (arrayCard.getCardbyPos(i).getId() == 52) {
				backs++;
			}
		}
		if (backs == 0) {
			player.hand.setVisible(false);
		}
	}
}
