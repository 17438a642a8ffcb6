package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.player.LiengPlayer5;

/**
 * Tap handler that lets the local player turn one of their cards face down (id 52) and face up
 * again.
 */
public class LiengInput extends ClickListener {
	private LiengPlayer5 player;
	private Card card;
	/** The face the card showed when it was last turned down. */
	private int id;

	public LiengInput(LiengPlayer5 player, ArrayCard arrayCard, Card card) {
		this.player = player;
		this.card = card;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;
		super.clicked(event, x, y);
		if (card.getId() != 52) {
			id = card.getId();
			player.casinoStage.onMoCard(card, 52);
		} else {
			player.casinoStage.onMoCard(card, id);
		}
	}
}
