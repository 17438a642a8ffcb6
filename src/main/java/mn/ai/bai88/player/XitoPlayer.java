/*
 * Builds one table seat for the XiToStage game on top of ABSUser. It creates the seat's card hand,
 * lays it out by seat index, and shows a hand-type badge that appears briefly when a hand type
 * arrives. Seat 0 gets a larger hand whose cards each carry an XitoInput listener, while other
 * seats get a smaller hand with no listeners. The badge sp_typeCard is created in the constructor
 * and hidden again by reset, exit, new player info and rank-visibility calls. Badge updates from
 * setLoaiBai and setRank go through Gdx.app.postRunnable so they run on the render thread.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.XiToStage;
import mn.ai.bai88.stagegame.inputcard.XitoInput;

public class XitoPlayer extends ABSUser {
    public XitoPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        // The badge starts on the first type-card region, shrunk to 60 percent of its initial size
        // and centred horizontally 15 units below the seat origin. It is hidden and not touchable,
        // so it never takes taps meant for the cards.
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        sp_typeCard.setSize(sp_typeCard.getWidth() * 0.6f, sp_typeCard.getHeight() * 0.6f);
        sp_typeCard.setPosition(-sp_typeCard.getWidth() / 2f, -15);
        addActor(sp_typeCard);
    }

    @Override
    protected void initCardHand() {
        // Each listener is bound to one card by index, so the loop has to run after the ArrayCard
        // exists. The cast to XiToStage throws if this player is placed on any other stage.
        if (this.pos == 0) {
            cardHand = new ArrayCard(1, 200, true, 5, false, true,
                    casinoStage.screen.game);
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(
                        new XitoInput(this, (XiToStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
            }
        } else {
            cardHand = new ArrayCard(1, 150, true, 5, false, false,
                    casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        // The base setup runs first; then the card-count label and its background are hidden.
        super.initPlayer();
        lbl_SoBai.setVisible(false);
        bkg_sobai.setVisible(false);

        // Seats 1 and 2 use layout type 2 with the hand shifted to -100. Seats 0, 3 and 4 use type
        // 1 shifted to 40, and only seat 0 passes 215 instead of 130. Any other seat index keeps
        // the hand's existing layout.
        switch (pos) {
            case 0:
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
        }

    }

    @Override
    public void setRank(int rank) {

        // Clearing the badge's actions is deferred to the render thread, but the move to (0, -25)
        // happens immediately.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                sp_typeCard.clearActions();
            }
        });
        sp_typeCard.setPosition(0, -25);
        // Ranks 1 and 5 show img_Xoay and play the win sound. Ranks 0, 2, 3 and 4 play the lost
        // sound. Sounds play only for seat 0, and any other rank value does nothing.
        switch (rank) {
            case 0:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                break;
            case 1:
                img_Xoay.setVisible(true);
                if (pos == 0) {
                    BaseInfo.gI().startWinAudio();
                }
                break;
            case 2:
                if (pos == 0) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 3:
                if (pos == 0) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 4:
                if (pos == 0) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 5:
                img_Xoay.setVisible(true);
                if (pos == 0) {
                    BaseInfo.gI().startWinAudio();
                }
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    @Override
    public void setExit() {
        super.setExit();
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    @Override
    public void CreateInfoPlayer(PlayerInfo pl) {
        super.CreateInfoPlayer(pl);
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    @Override
    public void setVisibleRank(boolean isVi) {
        super.setVisibleRank(isVi);
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
        // ani_thang is hidden whatever isVi is.
        ani_thang.setVisible(false);
    }

    @Override
    public void setLoaiBai(int type) {
        super.setLoaiBai(type);
        // Only types 0 to 8 are used to index typecardRegions. Any other value leaves the badge
        // unchanged after the base call.
        if (type >= 0 && type <= 8) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    sp_typeCard.clearActions();
                    sp_typeCard.setVisible(true);
                    TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[type][0]);
                    sp_typeCard.setDrawable(textDraw);

                    // The badge takes the new region's full pixel size, not the 60 percent size
                    // set in the constructor.
                    sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(),
                            textDraw.getRegion().getRegionHeight());
                    sp_typeCard.setPosition(-sp_typeCard.getWidth() / 2f, -15);

                    // moveTo targets the position just set, so the badge stays still for 0.5 s,
                    // waits 1.5 s and then hides itself, about 2 s in all. A new call before then
                    // clears the pending sequence and restarts the 2 s.
                    sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), -15, 0.5f),
                            Actions.delay(1.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    sp_typeCard.setVisible(false);
                                }
                            })));
                }
            });
        }
    }

    @Override
    public void addToCardHand(int card, boolean isTouch) {
        // The base bookkeeping runs first; then the card is added to cardHand with the third flag
        // set to true.
        super.addToCardHand(card, isTouch);
        addToCard(cardHand, card, true, isTouch, false);
    }
}
