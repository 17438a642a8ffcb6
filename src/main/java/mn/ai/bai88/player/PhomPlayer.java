/*
 * Runs one seat at the Phom card table: it builds the player's hand and three card rows, lays them
 * out by seat index 0 to 3, and animates cards into them. initPlayer records the home positions
 * that resetData and setCardPhom later move the rows and hand back to, so it has to run before
 * either of them. Eaten cards are kept in card_win, a three-slot array where -1 marks an empty
 * slot. getEatCard packs the filled slots into a new array, and that array decides which cards are
 * passed to setCardMo. Deal and re-sort animations are posted to the libGDX render thread through
 * Gdx.app.postRunnable.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.stagegame.inputcard.PhomInput;
import mn.ai.bai88.statics.Res;
import mn.ai.bai88.utils.RTL;

public class PhomPlayer extends ABSUser {
    /**
     * Home position of the hand, read from cardHand at the end of initPlayer and restored by
     * resetData.
     */
    public Vector2 posCardhand;
    /**
     * Set to the same starting point as posCardhand in initPlayer.
     */
    public Vector2 posCardfinish;
    float stateTimeParticleStart;

    public PhomPlayer(int pos, CasinoStage stage) {
        super(pos, stage);
        lbl_sodiem.setPosition(-35, -5);
    }

    @Override
    protected void initCardHand() {
        // Seat 0 gets a 600-wide hand of type 1 whose last constructor flag is true; every other
        // seat gets a 270-wide hand of type 2.
        if (pos == 0)
            cardHand = new ArrayCard(1, 600, false, 13, false, true, casinoStage.screen.game);
        else cardHand = new ArrayCard(2, 270, true, 13, false, false, casinoStage.screen.game);
    }

    /**
     * posCardPhomha holds each row's position after the seat layout and is used by setCardPhom;
     * posPhomEat holds where a row sits while it shows an eaten card and is used by onEatCard and
     * resetData.
     */
    public Vector2[] posCardPhomha, posPhomEat;

    @Override
    protected void initPlayer() {
        super.initPlayer();
        posCardPhomha = new Vector2[3];
        posPhomEat = new Vector2[3];
        posCardhand = new Vector2();
        posCardfinish = new Vector2();
        for (int i = 0; i < 3; i++) {
            posCardPhomha[i] = new Vector2();
            posPhomEat[i] = new Vector2();
        }

        lbl_SoBai.setVisible(false);
        bkg_sobai.setVisible(false);
        bkg_sobai.addAction(Actions.alpha(0.0F));
        // Three rows, one for each eaten-card slot in card_win, so row i always shows slot i.
        cardPhom = new ArrayCard[3];
        card_win = new int[3];
        //d danh sach bai an
        for (int i = 0; i < card_win.length; i++) {
            // -1 marks an empty slot: onEatCard fills the first one it finds, and getEatCard skips
            // it.
            card_win[i] = -1;
        }
        // The cast applies to the width before the integer math, so the result truncates; for
        // example, a width of 101 gives 101*3/2 = 151, minus 50 = 101.
        int w = ((int) khungAvatar.getWidth() * 3 / 2) - 50;
        for (int i = 0; i < 3; i++) {
            cardPhom[i] = new ArrayCard(0, w, true, 9, false, false, casinoStage.screen.game);
            // Default vertical stacking; seats 0 to 3 replace it in the switch below, and any
            // other seat index keeps it.
            cardPhom[i].setPosition(-khungAvatar.getWidth() / 2, Card._H() * 2 / 5 - 20 - i * (Card._H() * 2 / 5 - 10));
            addActor(cardPhom[i]);
            cardPhom[i].toBack();
        }
        switch (pos) {
            case 0:

                cardHand.setPosition((khungAvatar.getWidth() / 2) + Card._W() / 6 + 100, 0);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    // Only seat 0 gets PhomInput listeners, so only its cards respond to touches;
                    // the listeners are attached to the cards the hand holds at this point.
                    cardHand.getCardbyPos(i).addListener(new PhomInput(this, (PhomStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                for (int i = 0; i < 3; i++) {
                    // Each row moves right by w+30; with w=100 the x offsets from -width/2 are -5,
                    // 125 and 255.
                    cardPhom[i].setPosition(-khungAvatar.getWidth() / 2
                            + (w + 30) * i - 5, khungAvatar.getHeight() / 4 + 22);
                    cardPhom[i].setTypeCard(1, w, true);
                    posPhomEat[i].x = -khungAvatar.getWidth() / 2 + i * Card._W() - 7;
                    posPhomEat[i].y = khungAvatar.getHeight() / 4 + 10;
                }

                break;
            case 1:
                for (int i = 0; i < 3; i++) {
                    // Seat 1 lays its rows out to the left and shifts them by BaseInfo.screenX,
                    // while seats 2 and 3 subtract it.
                    cardPhom[i].setPosition((khungAvatar.getWidth() / 2)
                            - (w + 30) * i - 40 + BaseInfo.screenX, khungAvatar.getHeight() / 4 + 10);
                    cardPhom[i].setTypeCard(2, w, true);
                    posPhomEat[i].x = (khungAvatar.getWidth() / 2) - Card._W() - i * (Card._W() - 12) + 7;
                    posPhomEat[i].y = khungAvatar.getHeight() / 4 + 8;
                }
                cardHand.setPosition(-khungAvatar.getWidth() / 2 - Card._W() * 4 / 3 + 10, -50);
                cardHand.setTypeCard(2, 250, false);
                break;
            case 2:
                cardHand.setPosition(-khungAvatar.getWidth() / 2 - Card._W() * 4 / 3 + 15, -(Card._W() / 2) - 10);
                cardHand.setTypeCard(2, 250, false);
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setPosition(-khungAvatar.getWidth() / 2
                            + (w + 30) * i - 30 - BaseInfo.screenX, khungAvatar.getHeight() / 4 + 24);

                    cardPhom[i].setTypeCard(1, w, true);

                    posPhomEat[i].x = -khungAvatar.getWidth() / 2 + i * (Card._W() - 12) - 5;
                    posPhomEat[i].y = khungAvatar.getHeight() / 4 + 8;
                }
                break;
            case 3:
                cardHand.setPosition(khungAvatar.getWidth() / 2 + 7, -50);
                cardHand.setTypeCard(1, 250, false);
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setPosition(-khungAvatar.getWidth() / 2
                            + (w + 30) * i - 30 - BaseInfo.screenX, khungAvatar.getHeight() / 4 + 24);

                    cardPhom[i].setTypeCard(1, w, true);

                    posPhomEat[i].x = -khungAvatar.getWidth() / 2 + i * (Card._W() - 12) - 5;
                    posPhomEat[i].y = khungAvatar.getHeight() / 4 + 8;
                }
                break;
        }


        // Read after the switch so the saved points reflect this seat's layout rather than the
        // constructor defaults.
        posCardhand.x = cardHand.getX();
        posCardhand.y = cardHand.getY();
        posCardfinish.x = cardHand.getX();
        posCardfinish.y = cardHand.getY();

        // Saves each row's laid-out position, which setCardPhom moves the rows back to.
        for (int i = 0; i < cardPhom.length; i++) {
            posCardPhomha[i].x = cardPhom[i].getX();
            posCardPhomha[i].y = cardPhom[i].getY();
        }

    }


    @Override
    public void addToCardHand(int card, boolean isTouch) {
        // Cards are always added with the deal animation; the isSort flag is true only when this
        // player's name equals the logged-in nick.
        super.addToCardHand(card, isTouch);
        if (getName().equals(BaseInfo.gI().mainInfo.nick))
            addToCard(cardHand, card, true, isTouch, true);
        else addToCard(cardHand, card, true, isTouch, false);

    }

    @Override
    public void resetData() {
        super.resetData();
        // Rows are emptied and parked at their eaten-card positions, ready for onEatCard; the hand
        // returns to its saved home.
        for (int i = 0; i < 3; i++) {
            cardPhom[i].setAllMo(false);
            cardPhom[i].removeAllCard();
            cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
        }
        cardHand.setPosition(posCardhand.x, posCardhand.y);

        //d danh sach bai an
        for (int i = 0; i < card_win.length; i++) {
            card_win[i] = -1;
        }
        // Cleared to null so getAllCardPhom returns an empty array until setCardPhom runs again.
        allCardPhom = null;
    }

    @Override
    public void onEatCard(int card) {
        super.onEatCard(card);
        // The card goes into the first empty slot and is shown in the row with the same index; for
        // example, {12,-1,-1} puts it in slot 1 and row 1. When all three slots are filled, the
        // card is neither recorded nor shown.
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] == -1) {
                card_win[i] = card;
                // Other seats animate the card in from the centre, while seat 0 shows it in place
                // without animation.
                if (pos != 0) {

                    addToCard(cardPhom[i], card, true, false, false);
                } else

                    addToCard(cardPhom[i], card, false, false, false);
                cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
                break;
            }
        }

    }

    @Override
    public int[] getEatCard() {
        // Two passes, first counting and then copying, keep the slot order; {12,-1,30} becomes
        // {12,30}, and all -1 gives an empty array.
        int k = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1)
                k++;
        }
        int[] eatCards = new int[k];
        k = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) {
                eatCards[k] = card_win[i];
                k++;
            }
        }
        return eatCards;
    }

    @Override
    public void setCardPhom(int[] phom) {
        try {
            // allCardPhom keeps the raw list, RTL.getPhom3 splits it into groups, and group i is
            // placed in row i. Any exception in this body is printed and swallowed, so the rows
            // stay as far as they were filled.
            super.setCardPhom(phom);
            allCardPhom = phom;
            int[][] phomCards = RTL.getPhom3(phom, null);
            for (int i = 0; i < phomCards.length; i++) {
                int len = phomCards[i].length;
            }
            // All three rows are emptied first, so rows beyond the number of groups stay empty.
            for (int i = 0; i < 3; i++) {
                this.cardPhom[i].removeAllCard();
            }
            System.out.println("zyx: " + getEatCard().length);
            for (int i = 0; i < phomCards.length; i++) {
                this.cardPhom[i].setAllMo(false);
                this.cardPhom[i].setArrCard(phomCards[i]);
                // Rows move from their eaten-card positions back to the layout positions saved in
                // initPlayer.
                this.cardPhom[i].setPosition(posCardPhomha[i].x, posCardPhomha[i].y);
                // Each eaten card is passed to setCardMo one at a time, on every row.
                if (getEatCard() != null)
                    for (int j = 0; j < getEatCard().length; j++) {
                        this.cardPhom[i].setCardMo(new int[]{getEatCard()[j]});

                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addCardPhom(int[] phom) {
        super.addCardPhom(phom);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public int[] getAllCardPhom() {
        // Never returns null, so callers can loop over the result without a null check.
        return allCardPhom == null ? new int[0] : allCardPhom;
    }


    @Override
    public void addToCard(final ArrayCard arrC, final int idCard, boolean isDearling, boolean isTouch, boolean isSort) {
        try {
            arrC.addCard(idCard);
        } catch (Exception e) {
        }
        if (isDearling) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    BaseInfo.gI().startchiabaiAudio();
                    Card card = arrC.getCardbyID(idCard);
                    if (card == null) {
                        try {
                            card = arrC.getCardbyPos(arrC.getSize() - 1);
                        } catch (Exception e) {
                            card = arrC.getCardbyPos(1);
                            e.printStackTrace();
                        }
                    }
                    card.setVisible(true);
                    card.clearActions();
                    // The slot position is read before the card is moved away, and it becomes the
                    // moveTo target.
                    float xEnd = card.getX();
                    float yEnd = card.getY();
                    // deal the card from the middle of the screen to its slot
                    card.setPosition(480 - card.getWidth() / 2 - arrC.getParent().getX(), 270 - card.getHeight() / 2 - arrC.getParent().getY());
                    card.addAction(Actions.sequence(Actions.moveTo(xEnd, yEnd,
                            Res.speedCard), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Once the card lands, the row is rebuilt with the current eaten
                            // cards.
                            arrC.reAddAllCard(getEatCard());

                        }
                    })));
                }
            });


        } else {
            // No fallback is used on this path, so the card must already be in arrC.
            arrC.getCardbyID(idCard).setVisible(true);
        }
    }

    /**
     * Re-sorts the hand into the order given by cards and animates the change. It records each
     * card's current position, lets setArrCard lay out the new order, and records the new
     * positions. Each card is then put back at its old spot and moved to its new one. Ids not
     * found get (0,0) and are not animated.
     */
    public void processXepBai(final int[] cards) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Vector2[] posOld = new Vector2[cards.length];
                Vector2[] posNew = new Vector2[cards.length];
                // Stopping running moves means the recorded old positions match what is on screen,
                // and no earlier moveTo target overrides the new one.
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).clearActions();
                }
                for (int i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null)
                        posOld[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
                                cardHand.getCardbyID(cards[i]).getY());
                    else posOld[i] = new Vector2(0, 0);
                }
                // Only seat 0 passes its eaten cards into the layout call.
                if (pos == 0)
                    cardHand.setArrCard(cards, getEatCard(), false, false, false);
                else cardHand.setArrCard(cards, false, false, false);

                for (int i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null)
                        posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
                                cardHand.getCardbyID(cards[i]).getY());
                    else posNew[i] = new Vector2(0, 0);
                }
                for (int i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null) {
                        cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x, posOld[i].y);
                        cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(
                                posNew[i].x, posNew[i].y, Res.speedCard));
                    }
                }
                // Applied after the layout so it acts on the newly placed cards.
                cardHand.setCardMo(getEatCard());
            }
        });


    }


    @Override
    public void setCardHandInFinishGame(final int[] cards) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isSit) {
                    Vector2[] posNew = new Vector2[cards.length];
                    for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                        cardHand.getCardbyPos(i).clearActions();
                    }
                    cardHand.setArrCard(cards, false, false, false);
                    lbl_SoBai.setVisible(false);
                    bkg_sobai.setVisible(false);
                    for (int i = 0; i < cards.length; i++) {
                        if (cardHand.getCardbyID(cards[i]) != null)
                            posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
                                    cardHand.getCardbyID(cards[i]).getY());
                        else posNew[i] = new Vector2(0, 0);
                    }
                    for (int i = 0; i < cards.length; i++) {
                        if (cardHand.getCardbyID(cards[i]) != null) {

                            cardHand.getCardbyID(cards[i]).setPosition(0, 0);
                            cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(
                                    posNew[i].x, posNew[i].y, 0.3f));
                        }
                    }
                }
            }
        });

    }
}
