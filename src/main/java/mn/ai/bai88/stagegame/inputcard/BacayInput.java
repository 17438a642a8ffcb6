package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.player.BacayPlayer5;

public class BacayInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private ArrayCard arrayCard3Cay;
	private Card card3Cay;
	private BacayPlayer5 player;

	public BacayInput(ArrayCard arrayCard, Card card, ArrayCard arrayCard3Cay, Card card3Cay, BacayPlayer5 player) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.arrayCard3Cay = arrayCard3Cay;
		this.card3Cay = card3Cay;
		this.player = player;
	}
}
