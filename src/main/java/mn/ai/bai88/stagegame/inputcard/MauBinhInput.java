/*
 * Lets the local player drag cards between the rows in cardMauBinh (sizes 3, 5 and 5 as checked).
 * Each card gets its own listener. dragStart snapshots every row's ids and lifts a floating copy,
 * cardMauBinhTouch, over the card. drag moves that copy and marks the row card under its centre,
 * and dragStop swaps ids with the marked card, flies the copy back and re-rates the rows. The
 * callbacks share xTouch/yTouch, draggedCard and the chi snapshots, so dragStop depends on an
 * earlier dragStart on the same listener.
 */
package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.utils.PokerCard;

public class MauBinhInput extends DragListener {
    /**
     * Offset between the touch point and the floating copy's origin, set in dragStart and used by
     * drag.
     */
    public float xTouch, yTouch;
    public Card draggedCard;
    Card card;
    MauBinhStage maubinhStage;
    ABSUser player;

    int[] chi1;
    int[] chi2;
    int[] chi3;

    public MauBinhInput(ABSUser player, Card card, MauBinhStage maubinhStage) {
        this.card = card;
        this.maubinhStage = maubinhStage;
        this.player = player;

        // Every slot holds 52 until dragStart copies real ids in; chi1 and chi2 take 5 ids, chi3
        // takes 3.
        chi1 = new int[5];
        chi2 = new int[5];
        chi3 = new int[3];
        for (int i = 0; i < 5; i++) {
            chi1[i] = 52;
            chi2[i] = 52;
        }
        for (int i = 0; i < 3; i++) {
            chi3[i] = 52;
        }
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // Only the player whose name matches the logged-in nick can drag; for anyone else all
        // three callbacks return before changing anything.
        if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;

        // Runs before the guards, so a card hidden by an earlier drag shows again even when this
        // drag is refused.
        for (int i = 0; i < this.maubinhStage.players[0].cardMauBinh.length; i++) {
            for (int j = 0; j < this.maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
                this.maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j).setVisible(true);
            }
        }

        // A drag starts only while row 2 holds at least 5 cards and btn_xong is showing, and only
        // for the first pointer, so a second finger cannot move the copy.
        if (this.maubinhStage.players[0].cardMauBinh[2].getSize() < 5) return;
        if (!this.maubinhStage.btn_xong.isVisible()) return;
        if (pointer > 0) return;

        // Rows 2, 1 and 0 go into chi1, chi2 and chi3. Rows 0 and 1 are read up to positions 2 and
        // 4 without a size check, so they must hold 3 and 5 cards.
        for (int i = 0; i < 5; i++) {
            chi1[i] = this.maubinhStage.players[0].cardMauBinh[2].getCardbyPos(i).getId();
        }
        for (int i = 0; i < 5; i++) {
            chi2[i] = this.maubinhStage.players[0].cardMauBinh[1].getCardbyPos(i).getId();
        }
        for (int i = 0; i < 3; i++) {
            chi3[i] = this.maubinhStage.players[0].cardMauBinh[0].getCardbyPos(i).getId();
        }

        // Stops any return flight from an earlier drop, which would otherwise pull the copy away
        // from its new start point.
        this.maubinhStage.players[0].cardMauBinhTouch.clearActions();

        // Card coordinates are relative to the row, so adding the row's offset puts the copy
        // exactly over the card.
        this.maubinhStage.players[0].cardMauBinhTouch.setPosition(this.card.getX() + this.card.getParent().getX(), this.card.getY() + this.card.getParent().getY());
        // Example: a touch at (130, 80) on a copy at (100, 50) gives a grip of (30, 30), which
        // drag keeps so the card does not jump under the finger.
        this.yTouch = y - this.maubinhStage.players[0].cardMauBinhTouch.getY();
        this.xTouch = x - this.maubinhStage.players[0].cardMauBinhTouch.getX();
        this.maubinhStage.players[0].cardMauBinhTouch.setId(this.card.getId());
        this.maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
        this.draggedCard = this.card;

        this.card.setVisible(false);
        super.dragStart(event, x, y, pointer);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;

        super.dragStop(event, x, y, pointer);
        if (pointer > 0) return;
        // This checks row 0 for 3 cards, while dragStart checks row 2 for 5.
        if (this.maubinhStage.players[0].cardMauBinh[0].getSize() < 3) return;
        if (!this.maubinhStage.btn_xong.isVisible()) return;

        // draggedCard stays null until a dragStart has passed all its guards.
        if (this.draggedCard == null) return;
        this.draggedCard.setVisible(true);
        if (this.maubinhStage.players[0].cardMauBinhTouch == null) return;
        this.maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
        // break ends only the scan of the current row; the later rows are still checked.
        for (int i = 0; i < this.maubinhStage.players[0].cardMauBinh.length; i++) {
            for (int j = 0; j < this.maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
                Card target = this.maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
                if (!target.isMo()) continue;
                target.setMo(false);
                // Three-way id exchange: the dragged slot takes the target's id, the target takes
                // the dragged id (kept on cardMauBinhTouch since dragStart), and the floating copy
                // takes the target's id so the return flight shows the right face. Example:
                // dragged 7, target 20 gives draggedCard 20, target 7, touch 20.
                int targetId = target.getId();
                int draggedId = this.maubinhStage.players[0].cardMauBinhTouch.getId();
                this.draggedCard.setId(targetId);
                target.setId(draggedId);
                this.maubinhStage.players[0].cardMauBinhTouch.setId(targetId);

                BaseInfo.gI().startchiabaiAudio();
                this.maubinhStage.players[0].cardMauBinhTouch.clearActions();
                this.maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
                this.draggedCard.setVisible(false);
                // The copy flies from the drop point back to the dragged slot in 0.15 seconds. The
                // run step then hides it and shows the slot, which now carries the target's id.
                Action action0 = Actions.moveTo(this.draggedCard.getX() + this.draggedCard.getParent().getX(), this.draggedCard.getY() + this.draggedCard.getParent().getY(), 0.15f);
                Action action1 = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
                        draggedCard.setVisible(true);
                    }
                });
                this.maubinhStage.players[0].cardMauBinhTouch.addAction(Actions.sequence(action0, action1));

                this.setLoaiBai();

                break;
            }
        }

        if (this.maubinhStage.players[0].cardMauBinhTouch != null)
            this.maubinhStage.players[0].cardMauBinhTouch.setMo(false);
        if (this.draggedCard != null) this.draggedCard.setMo(false);

        // Clears every hover mark so the next drag starts with nothing marked.
        this.maubinhStage.players[0].cardMauBinh[0].setAllMo(false);
        this.maubinhStage.players[0].cardMauBinh[1].setAllMo(false);
        this.maubinhStage.players[0].cardMauBinh[2].setAllMo(false);

        // Row counts of 3, 5 and 5 keep the swap and re-lay the rows. Any other count restores the
        // dragStart snapshot. Both branches hide the copy at once, even while its return flight is
        // still queued.
        if (this.maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue().length == 3 &&
                this.maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue().length == 5 &&
                this.maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue().length == 5) {
            this.maubinhStage.players[0].cardMauBinh[0].setArrCard(this.maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue());
            this.maubinhStage.players[0].cardMauBinh[1].setArrCard(this.maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue());
            this.maubinhStage.players[0].cardMauBinh[2].setArrCard(this.maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue());
            if (this.maubinhStage.players[0].cardMauBinhTouch != null)
                this.maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
        } else {
            // chi3 came from row 0 and chi1 from row 2, so the chi numbering runs opposite to the
            // row index.
            this.maubinhStage.players[0].cardMauBinh[0].setArrCard(this.chi3);
            this.maubinhStage.players[0].cardMauBinh[1].setArrCard(this.chi2);
            this.maubinhStage.players[0].cardMauBinh[2].setArrCard(this.chi1);
            if (this.maubinhStage.players[0].cardMauBinhTouch != null)
                this.maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
        }
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;
        super.drag(event, x, y, pointer);
        if (pointer > 0) return;
        if (this.maubinhStage.players[0].cardMauBinh[2].getSize() < 5) return;
        if (!this.maubinhStage.btn_xong.isVisible()) return;

        // The copy follows the pointer, with the grip from dragStart held constant.
        this.maubinhStage.players[0].cardMauBinhTouch.setPosition(x - this.xTouch, y - this.yTouch);
        // Every card is tested again on each move, so a mark drops as soon as the centre leaves
        // that card.
        for (int i = 0; i < this.maubinhStage.players[0].cardMauBinh.length; i++) {
            for (int j = 0; j < this.maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
                Card target = this.maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
                // The target is the card whose bounds
                // strictly contain the floating card's centre. A centre exactly on an edge marks
                // nothing.
                float xTouch = this.maubinhStage.players[0].cardMauBinhTouch.getX(Align.center);
                float yTouch = this.maubinhStage.players[0].cardMauBinhTouch.getY(Align.center);
                float xTem = target.getParent().getX() + target.getX();
                float yTem = target.getParent().getY() + target.getY();
                if (xTouch > xTem &&
                        xTouch < xTem + Card._W() &&
                        yTouch > yTem && yTouch < yTem + Card._H()) {
                    target.setMo(true);
                } else {
                    target.setMo(false);
                }
            }
        }
    }

    /**
     * Moves idCard1 from arrC1 to arrC2 and idCard2 back the other way, then slides each new card
     * from where the old one stood to its laid-out place over one second. Start points are the
     * player position plus the card position, taken before the swap and then shifted into the new
     * parent's coordinates. An id that is not found falls back to position 0 before the swap and
     * to the last card after it. An empty array stops the method before any change.
     */
    private void addToCardFromCard(ArrayCard arrC1, ArrayCard arrC2, int idCard1, int idCard2) {
        Card card1 = arrC1.getCardbyID(idCard1);
        if (arrC1.getSize() == 0) return;
        if (card1 == null) card1 = arrC1.getCardbyPos(0);
        Card card2 = arrC2.getCardbyID(idCard2);
        if (arrC2.getSize() == 0) return;
        if (card2 == null) card2 = arrC2.getCardbyPos(0);
        float xBegin = this.maubinhStage.players[0].getX() + card1.getX();
        float yBegin = this.maubinhStage.players[0].getY() + card1.getY();
        float xBegin2 = this.maubinhStage.players[0].getX() + card2.getX();
        float yBegin2 = this.maubinhStage.players[0].getY() + card2.getY();

        arrC1.removeCardByID(idCard1);
        arrC2.addCard(idCard1);
        arrC2.removeCardByID(idCard2);
        arrC1.addCard(idCard2);

        Card cardMove1 = arrC2.getCardbyID(idCard1);
        if (cardMove1 == null) cardMove1 = arrC2.getCardbyPos(arrC2.getSize() - 1);
        xBegin -= cardMove1.getParent().getX();
        yBegin -= cardMove1.getParent().getY();
        float xEnd = cardMove1.getX();
        float yEnd = cardMove1.getY();
        // Placed at the start first, then moved to the laid-out spot read just above, so the card
        // visibly glides.
        cardMove1.setPosition(xBegin, yBegin);
        cardMove1.addAction(Actions.moveTo(xEnd, yEnd, 1.0f));

        Card cardMove2 = arrC1.getCardbyID(idCard2);
        if (cardMove2 == null) cardMove2 = arrC1.getCardbyPos(arrC1.getSize() - 1);
        xBegin2 -= cardMove2.getParent().getX();
        yBegin2 -= cardMove2.getParent().getY();
        float xEnd2 = cardMove2.getX();
        float yEnd2 = cardMove2.getY();
        cardMove2.setPosition(xBegin2, yBegin2);
        cardMove2.addAction(Actions.moveTo(xEnd2, yEnd2, 1.0f));
    }

    /**
     * Rows 2, 1 and 0 are labelled 1, 2 and 3 on the stage. setLung turns true if isBiggerArray
     * holds for row 1 against row 2, row 0 against row 1, or row 0 against row 2; otherwise it
     * turns false.
     */
    public void setLoaiBai() {
        this.maubinhStage.setLoaiBai(1, PokerCard.getTypeOfCardsPoker(this.maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue()));
        this.maubinhStage.setLoaiBai(2, PokerCard.getTypeOfCardsPoker(this.maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue()));
        this.maubinhStage.setLoaiBai(3, PokerCard.getTypeOfCardsPoker(this.maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue()));

        if (PokerCard.isBiggerArray(this.maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue(),
                this.maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue()) ||
                PokerCard.isBiggerArray(this.maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        this.maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue()) ||
                PokerCard.isBiggerArray(this.maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        this.maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue())) {
            this.maubinhStage.setLung(true);
        } else {
            this.maubinhStage.setLung(false);
        }
    }
}
