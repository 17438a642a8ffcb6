/*
 * Toggles the chosen state of one card in the local player's hand on click. While
 * phomStage.isHaphom is false, other chosen cards are cleared first, so at most one card stays
 * chosen. While it is true, choices add up.
 */
package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.casino.PhomStage;

public class PhomInput extends ClickListener {
    private ArrayCard arrayCard;
    private Card card;
    private PhomStage phomStage;
    ABSUser player;

    public PhomInput(ABSUser player, PhomStage phomStage, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.phomStage = phomStage;
        this.player = player;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;

        super.clicked(event, x, y);

        // Read before the clearing loop, so clicking the single chosen card unchooses it instead
        // of clearing it and choosing it again.
        boolean wasChosen = this.card.isChoose;

        if(!phomStage.isHaphom) {
            for (int i = 0; i < arrayCard.getSize(); i++) {
                if (this.arrayCard.getCardbyPos(i).isChoose) {
                    this.arrayCard.getCardbyPos(i).setChoose(false);
                }
            }
        }

        this.card.setChoose(!wasChosen);
    }
}
