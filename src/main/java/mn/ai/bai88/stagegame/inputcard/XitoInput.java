/*
 * Lets the local player pick which of the first two hand positions to flip, once per prompt from
 * the XiToStage, and reports the choice to the server as 0 or 1.
 */
package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.stagegame.casino.XiToStage;

public class XitoInput extends ClickListener{
	
	private ArrayCard arrayCard;
	private Card card;
	private XiToStage xitoStage;
	ABSUser player;
	public XitoInput(ABSUser player, XiToStage xitoStage, ArrayCard arrayCard,Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.xitoStage = xitoStage;
		this.player=player;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			if (xitoStage.isChooseCard) {
				// The flag is cleared before matching, so a tap on a card at neither position
				// still ends the prompt without sending anything.
				xitoStage.isChooseCard=false;
				card.setMo(false);
				if (arrayCard.getCardbyPos(0).getId()==card.getId()) {
					SendData.onFlipCard((byte) 0);
				}else if (arrayCard.getCardbyPos(1).getId()==card.getId()) {
					SendData.onFlipCard((byte) 1);
				}
			}
		}
		
	}

}
