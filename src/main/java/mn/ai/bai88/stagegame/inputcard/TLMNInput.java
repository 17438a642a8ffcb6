/*
 * Decides which cards end up chosen when the local player clicks a hand card. Before the clicked
 * card is toggled, the current selection is dropped if the new card does not extend it or fit with
 * it. After the toggle, TLMNChooseCard.getArrIndexCardNhac widens the selection, using
 * tableArrCard when there is one and a two-card choice when there is not. Ids are sorted with
 * TLMNPlayer.sort, so the returned indices point into the sorted hand.
 */
package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.player.TLMNPlayer;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.utils.RTL;
import mn.ai.bai88.utils.TLMNChooseCard;

public class TLMNInput extends ClickListener {

    private ArrayCard arrayCard;
    private Card card;
    private TLMNStage tlmnStage;
    ABSUser player;

    public TLMNInput(ABSUser player, TLMNStage tlmnStage, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.tlmnStage = tlmnStage;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!player.getName().equals(BaseInfo.gI().mainInfo.nick)) return;
        super.clicked(event, x, y);
        // Counts the cards chosen before this click and drops to 0 whenever the selection is
        // cleared, so a later len of 0 means the clicked card starts a fresh selection.
        int len = 0;
        if (this.arrayCard != null) {
            int[] cardhand = TLMNPlayer.sort(this.arrayCard.getArrCardAll());
            int[] cardchoose = this.arrayCard.getArrCardChoose() == null ? null : TLMNPlayer.sort(this.arrayCard.getArrCardChoose());
            len = cardchoose == null ? 0 : cardchoose.length;

            if (len != 0) {
                // Only adding a card can break the selection; clicking a chosen card just
                // unchooses it.
                if (!this.card.isChoose) {
                    int value1 = TLMNChooseCard.getValue(this.card.getId());
                    int value2 = TLMNChooseCard.getValue(cardchoose[len - 1]);
                    // neu cay minh click la cay nho hon cay cuoi cung hoac khong lien nhau thi bo cay cu chon
                    // minh
                    if (value1 != value2 && value1 != value2 + 1 &&
                            RTL.getCardInfo(this.card.getId())[1] != RTL.getCardInfo(cardchoose[len - 1])[1] - 1) {
                        // Compares the card with the lowest chosen card too. Example: if the
                        // highest chosen value is 5, a clicked value of 6 keeps the selection
                        // without these tests.
                        int firstValue = RTL.getCardInfo(cardchoose[0])[1];

                            if (value1 != firstValue && value1 != firstValue + 1 && value1 != firstValue - 1
                                    && !TLMNChooseCard.issanh2(TLMNPlayer.sort(RTL.insertArray(cardchoose,
                                    this.card.getId())))
                                    && !TLMNChooseCard.isdoi(RTL.insertArray(cardchoose, this.card.getId()))
                                    && !TLMNChooseCard.issam(RTL.insertArray(cardchoose, this.card.getId()))) {
                                for (int i = 0; i < this.arrayCard.getSize(); i++) {
                                    this.arrayCard.getCardbyPos(i).setChoose(false);
                                }
                                len = 0;
                            }
                    }
                    // With a table present, the selection is also cleared when the combined cards
                    // form no issanh2, isdoi or issam.
                    if (this.tlmnStage != null && this.tlmnStage.tableArrCard != null && cardchoose != null && cardchoose.length > 0 && !TLMNChooseCard.issanh2(TLMNPlayer.sort(RTL.insertArray(cardchoose, this.card.getId()))) && !TLMNChooseCard.isdoi(RTL.insertArray(cardchoose, this.card.getId())) && !TLMNChooseCard.issam(RTL.insertArray(cardchoose, this.card.getId()))) {
                        for (int i = 0; i < this.arrayCard.getSize(); i++) {
                            this.arrayCard.getCardbyPos(i).setChoose(false);
                        }
                        len = 0;
                    }
                }
            }
            // Runs after any clearing, so a cleared selection is left holding only this card.
            this.card.setChoose(!this.card.isChoose);

            cardchoose = this.arrayCard.getArrCardChoose() == null ? null : TLMNPlayer.sort(this.arrayCard.getArrCardChoose());
            if (this.tlmnStage != null && this.tlmnStage.tableArrCard != null) {
                // On a fresh selection of exactly one card, which is then the clicked card, its
                // sorted-hand index and tableArrCard pick the extra cards.
                if (this.tlmnStage.tableArrCard.length > 0 && len == 0) {
                    int indexCardChoose = -1;
                    if (cardchoose != null && cardchoose.length == 1) {
                        for (int i = 0; i < cardhand.length; i++) {
                            if (cardhand[i] == this.card.getId()) {
                                indexCardChoose = i;
                            }
                        }
                        System.out.println("card click: " + TLMNChooseCard.getValue(this.card.getId()));
                        System.out.println("indexCardChoose: " + indexCardChoose);
                        if (indexCardChoose != -1) {
                            int[] index = TLMNChooseCard.getArrIndexCardNhac(indexCardChoose, cardhand,
                                    this.tlmnStage.tableArrCard);
                            if (index != null) {
                                for (int i = 0; i < index.length; i++) {
                                    Card cardNhac = this.arrayCard.getCardbyID(cardhand[index[i]]);
                                    if (cardNhac != null) cardNhac.setChoose(true);
                                }
                            }
                        }
                    }
                }
            } else {
                // With no table, a pair that gets fewer than two indices back and is not issanh2
                // is cleared. The loop then unchooses the clicked card and the toggle chooses it
                // again, leaving it alone.
                if (cardchoose != null) {
                    if (cardchoose.length == 2 && this.card.isChoose) {
                        // chua index cac la bai nhac
                        int[] index = TLMNChooseCard.getArrIndexCardNhac(cardchoose, cardhand);
                        if (index != null) {
                            for (int i = 0; i < index.length; i++) {
                                Card cardNhac = this.arrayCard.getCardbyID(cardhand[index[i]]);
                                if (cardNhac != null) cardNhac.setChoose(true);
                            }
                        }
                        if (index != null && index.length < 2 && !TLMNChooseCard.issanh2(cardchoose)) {
                            for (int i = 0; i < this.arrayCard.getSize(); i++) {
                                this.arrayCard.getCardbyPos(i).setChoose(false);
                            }
                            this.card.setChoose(!this.card.isChoose);
                        }
                    } else if (cardchoose.length >= 2 && this.card.isChoose) {
                        // A third or later card keeps the selection only if the cards form
                        // issanh2.
                        if (!TLMNChooseCard.issanh2(cardchoose)) {
                            for (int i = 0; i < this.arrayCard.getSize(); i++) {
                                this.arrayCard.getCardbyPos(i).setChoose(false);
                            }
                            this.card.setChoose(!this.card.isChoose);
                        }
                    } else if (cardchoose.length >= 2 && !this.card.isChoose) {
                    }
                }
            }
        }
    }
}
