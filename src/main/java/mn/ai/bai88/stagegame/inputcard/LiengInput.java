package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.player.LiengPlayer5;

public class LiengInput extends ClickListener {
	private LiengPlayer5 player;
	private ArrayCard arrayCard;
	private Card card;

	public LiengInput(LiengPlayer5 player, ArrayCard arrayCard, Card card) {
		this.player = player;
		this.arrayCard = arrayCard;
		this.card = card;
	}
}
