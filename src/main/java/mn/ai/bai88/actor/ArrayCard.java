/*
 * Keeps a hand of card ids and shows it through a fixed pool of Card actors inside a scene2d
 * Group. The constructor builds maxCard hidden actors once. Every later change edits the id list
 * arrIntCard and then calls a reAddAllCard variant, which copies the ids into the first slots,
 * hides the rest and places the visible ones by layout type and width. setArrCard fills the hand,
 * optionally with a staggered deal animation from a central point. onfireCard flies played cards
 * away and, in TLMN and SAM, reflows the remaining hand through posStart and reAddAllCard3, while
 * dimming and choice flags live on the Card actors themselves.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.Vector;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;
import mn.ai.bai88.utils.RTL;

/**
 * For hands of at most maxCard ids, slot i of arrCard shows arrIntCard[i] after any reAddAllCard
 * variant runs. Slots past the hand size stay in the group but hidden, so actors are reused rather
 * than created per card.
 */
public class ArrayCard extends Group {


    /**
     * Scale applied to each pooled Card in small mode; wCard is multiplied by it too, so spacing
     * matches the drawn width.
     */
    public static final float sizeCardSmall = 0.8f;

    /**
     * Pool of maxCard actors built once in the constructor and never resized; only their ids,
     * visibility, scale and position change afterwards.
     */
    private Vector<Card> arrCard;
    /**
     * Ids in hand order. Its size is what getSize reports, and it decides which pool slots are
     * visible.
     */
    private Vector<Integer> arrIntCard;
    /**
     * Width the layout may use. When n cards at full width exceed it, types 0 to 2 squeeze the
     * step to maxW / n, and types 3 and 4 always use maxW / n.
     */
    private float maxW;
    /**
     * Layout selector read by reAddAllCard, reAddAllCard(int[]) and reAddAllCard3; a value other
     * than 0 to 4 leaves positions unchanged.
     */
    private int type;
    /**
     * Step between neighbouring cards from the last layout pass; reAddAllCard3 also uses it to
     * place a raised last card one step right of its neighbour.
     */
    private float disCard;
    private boolean isSmall = false;
    public boolean isTouch = false;
    /**
     * Drawn width of one card: Card._W() in normal mode, times 0.8 in small mode. Layouts use it
     * as the step while the hand fits.
     */
    private float wCard;
    /**
     * Pool size and upper bound of the hand; an id past this count has no actor to show it.
     */
    private int maxCard;
    private MainGame mainGame;
    /**
     * When true, layouts stack every visible card at (0, 0) instead of spreading them, and the
     * deal animation updates the owner's card count.
     */
    public boolean inone;
    /**
     * Records the last value given to setAllMo.
     */
    public boolean isAllMo;


    /**
     * @param type
     *            kiểu sắp xếp card (0, 3: căn giữa, 1, 4: từ trái sang phải,
     *            2: căn phải)
     * @param maxW
     *            chiều rộng bộ card
     * @param isSmall
     *            true thì dùng card nhỏ, ngược lại là card bình thường
     */
    public ArrayCard(int type, int maxW, boolean isSmall, int maxCard,
                     boolean inone, boolean isTouch, MainGame mainGame) {
        super();
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        this.maxCard = maxCard;
        this.mainGame = mainGame;
        // wCard must be set before any layout pass runs; it mirrors the scale given to each pooled
        // card below.
        if (this.isSmall) {
            wCard = Card._W() * sizeCardSmall;
        } else {
            wCard = Card._W();
        }
        this.inone = inone;

        arrCard = new Vector<Card>();
        // Builds the whole pool now: each actor starts hidden with placeholder id 53 and is added
        // to this group, so later code only relabels, toggles and moves them.
        for (int i = 0; i < maxCard; i++) {
            Card mCard = new Card();
            mCard.setId(53);
            mCard.setVisible(false);
            if (this.isSmall) {
                mCard.setScale(sizeCardSmall);
            }
            // Reads the constructor argument, not the isTouch field, so in a non-touch hand every
            // pooled card ignores input.
            if (isTouch == false) {
                mCard.setTouchable(Touchable.disabled);
            }
            arrCard.add(mCard);
            addActor(mCard);
        }

        // The hand starts empty; nothing shows until an id is added and a layout pass runs.
        arrIntCard = new Vector<Integer>();
        isAllMo = false;

    }

    /**
     * @param type
     *            kiểu sắp xếp card (0, 3: căn giữa, 1, 4: từ trái sang phải,
     *            2: căn phải)
     * @param maxW
     *            chiều rộng bộ card
     * @param isSmall
     *            true thì dùng card nhỏ, ngược lại là card bình thường
     */
    public void setTypeCard(int type, int maxW, boolean isSmall) {
        // Only stores the settings. Scale and positions change on the next layout pass, which
        // reapplies scale from isSmall.
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        if (this.isSmall) {
            wCard = Card._W() * sizeCardSmall;
        } else {
            wCard = Card._W();
        }
    }

    /**
     * Thêm 1 card vào hand
     */
    public void addCard(int id) {
        // Every call runs a full layout pass, so adding n cards one by one recomputes positions n
        // times.
        arrIntCard.add(id);
        reAddAllCard();
    }

    public Card getCardbyID(int id) {
        try {
            // Scans only the first getSize() slots, the visible ones, so stale ids left in hidden
            // slots never match. The first matching slot wins, and null means the id is not in the
            // hand.
            for (int i = 0; i < arrIntCard.size(); i++) {
                if (arrCard.get(i).getId() == id) {
                    return arrCard.get(i);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Card getCardbyPos(int pos) {
        // Indexes the pool directly, so a position at or past the hand size returns a hidden slot.
        return arrCard.get(pos);
    }

    /**
     * Xóa 1 card, xóa theo tên của lá card theo id
     */
    public void removeCardByID(int id) {
        for (int i = 0; i < arrIntCard.size(); i++) {
            // Comparing the Integer with an int unboxes it, so this is a value match. Only the
            // first occurrence is removed, and the hand is laid out again at once.
            if (arrIntCard.get(i) == id) {
                arrIntCard.remove(i);
                reAddAllCard();
                break;
            }
        }
    }

    /**
     * Xóa 1 card theo id, không sắp xếp lại vị trí
     */
    public void removeCardByID2(int id) {
        try {
            for (int i = 0; i < arrIntCard.size(); i++) {
                if (arrIntCard.get(i) == id) {
                    arrIntCard.remove(i);
                    // Unlike removeCardByID, no slot moves. onfireCard relies on this while other
                    // played cards are still flying, and lays the hand out once at the end with
                    // reAddAllCard3.
                    reAddAllCard2();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Xóa 1 card, xóa theo vị trí
     */
    public void removeCardByPos(int pos) {
        // Positions at or past the hand size are ignored.
        if (pos < arrIntCard.size()) {
            arrIntCard.remove(pos);
            reAddAllCard();
        }
    }

    /**
     * Cập nhật id, hiển thị và vị trí các lá bài theo danh sách id
     */
    public void reAddAllCard() {
        try {
            // Scale is reapplied to every pool slot first, so an isSmall change made through
            // setTypeCard takes effect here.
            for (int i = 0; i < maxCard; i++) {
                if (isSmall) {
                    arrCard.get(i).setScale(sizeCardSmall);
                } else {
                    arrCard.get(i).setScale(1);
                }

            }

            // Slots 0..n-1 show the hand ids in order, none of them chosen, and the rest are
            // hidden. Once n exceeds maxCard, arrCard.get throws and the empty catch leaves the
            // rest of the update undone.
            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
                arrCard.get(i).isChoose = false;
            }

            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }

            // Stacked mode ignores type and step; every visible card sits at the group origin.
            if (inone == true) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            } else {
                // Type 0 centres the row on x = 0. The step is wCard while n * wCard fits in maxW,
                // else maxW / n: with maxW 300 and wCard 60, four cards use 60 and six use 50.
                if (type == 0) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    // n / 2 is integer division. For even n the first card is -(n/2 - 0.5) steps
                    // out, so four cards sit at -1.5, -0.5, 0.5 and 1.5 steps. For odd n, three
                    // cards sit at -1, 0 and 1 step.
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {

                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2 - 0.5f) * disCard
                                            + i * disCard, 0);

                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2) * disCard
                                            + i * disCard, 0);

                        }
                    }
                } else if (type == 1) {
                    // Type 1 starts at x = 0 and grows to the right, with the same fit rule as
                    // type 0.
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                } else if (type == 2) {
                    // Type 2 ends at x = 0: the last card is at 0 and earlier ones step left, so
                    // three cards sit at -2, -1 and 0 steps. getSize() is the hand size here.
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {

                        arrCard.get(i).setPosition(
                                -(getSize() - 1) * disCard + i * disCard, 0);

                    }
                } else if (type == 3) {
                    // Types 3 and 4 always spread over maxW / n, even when that is wider than a
                    // card: maxW 300 with three cards gives 100. Type 3 centres the row like type
                    // 0. For an empty hand the float division gives infinity, but no card is
                    // placed.
                    disCard = maxW / (arrIntCard.size());
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {

                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2 - 0.5f) * disCard
                                            + i * disCard, 0);

                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2) * disCard + i
                                            * disCard, 0);

                        }
                    }
                } else if (type == 4) {
                    // Left-aligned like type 1, but with the forced maxW / n step.
                    disCard = maxW / (arrIntCard.size());
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Cập nhật id và hiển thị các lá bài, giữ nguyên vị trí
     */
    public void reAddAllCard2() {
        // Same as the first steps of reAddAllCard. Ids shift down a slot, none of them chosen, but
        // each slot keeps its position.
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall) {
                    arrCard.get(i).setScale(sizeCardSmall);
                } else {
                    arrCard.get(i).setScale(1);
                }

            }

            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
                arrCard.get(i).isChoose = false;
            }

            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Di chuyển các lá bài từ vị trí cũ (posStart) tới vị trí sắp xếp mới
     */
    public void reAddAllCard3() {
        // Reads posStart, which onfireCard filled before the cards flew, so it must run after that
        // capture. It leaves ids and visibility alone, since removeCardByID2 has already set them.
        try {
            if (inone == true) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            } else {
                // Collects the target slot positions with the same rules and worked examples as
                // reAddAllCard, instead of applying them at once.
                ArrayList<Vector2> posEnd = new ArrayList<Vector2>();
                if (type == 0) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {

                            posEnd.add(new Vector2(-(arrIntCard.size() / 2 - 0.5f)
                                    * disCard + i * disCard, 0));

                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            posEnd.add(new Vector2(-(arrIntCard.size() / 2) * disCard
                                    + i * disCard, 0));

                        }
                    }
                } else if (type == 1) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        posEnd.add(new Vector2(i * disCard, 0));
                    }

                } else if (type == 2) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        posEnd.add(new Vector2(-(getSize() - 1) * disCard + i
                                * disCard, 0));
                    }
                } else if (type == 3) {
                    disCard = maxW / (arrIntCard.size());
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            posEnd.add(new Vector2(-(arrIntCard.size() / 2 - 0.5f)
                                    * disCard + i * disCard, 0));
                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            posEnd.add(new Vector2(-(arrIntCard.size() / 2) * disCard
                                    + i * disCard, 0));

                        }
                    }
                } else if (type == 4) {
                    disCard = maxW / (arrIntCard.size());
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        posEnd.add(new Vector2(i * disCard, 0));
                    }
                }

                // When the counts match, slot i starts from the i-th captured position, where the
                // card it now shows stood before the play as long as no slot was overwritten. When
                // they differ, as after onfireCard overwrote slots, every card starts from (0, 0).
                if (posEnd.size() == posStart.size()) {
                    for (int i = 0; i < posEnd.size(); i++) {
                        try {
                            // A captured y other than 0 marks a card that stood off the row. It
                            // starts at the next captured x instead, and the last such card at the
                            // previous captured x plus one step, both on y = 0. With one remaining
                            // card the previous index is -1, the get throws, and the catch uses
                            // the captured point as it is.
                            if (posStart.get(i).y != 0) {
                                try {
                                    if (i >= 0 && i < posEnd.size() - 1) {
                                        arrCard.get(i).setPosition(
                                                posStart.get(i + 1).x, 0);
                                    }
                                    if (i == posEnd.size() - 1) {
                                        arrCard.get(i).setPosition(
                                                posStart.get(i - 1).x + disCard, 0);
                                    }
                                } catch (Exception e) {
                                    arrCard.get(i).setPosition(
                                            posStart.get(i).x, posStart.get(i).y);
                                    e.printStackTrace();
                                }
                            } else {
                                arrCard.get(i).setPosition(posStart.get(i).x,
                                        posStart.get(i).y);
                            }
                        } catch (Exception e) {
                            // If even that fails, the card starts from the origin.
                            arrCard.get(i).setPosition(0, 0);
                            e.printStackTrace();
                        }

                        // Each card then glides to its slot in half of Res.speedCard.
                        arrCard.get(i).addAction(Actions.moveTo(posEnd.get(i).x,
                                posEnd.get(i).y, Res.speedCard / 2f));
                    }
                } else {
                    for (int i = 0; i < posEnd.size(); i++) {
                        arrCard.get(i).setPosition(0, 0);
                        arrCard.get(i).addAction(Actions.moveTo(posEnd.get(i).x,
                                posEnd.get(i).y, Res.speedCard / 2f));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cập nhật id, hiển thị, trạng thái mờ và vị trí các lá bài
     */
    public void reAddAllCard(int[] cardMo) {
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall) {
                    arrCard.get(i).setScale(sizeCardSmall);
                } else {
                    arrCard.get(i).setScale(1);
                }

            }

            // Unlike reAddAllCard, this pass clears dimming rather than the chosen flag, so
            // selections survive it.
            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
                arrCard.get(i).setMo(false);
            }
            // Null or empty cardMo leaves every card undimmed. Ids in cardMo that are not in the
            // hand are ignored, and every slot holding a listed id is dimmed.
            if (cardMo != null && cardMo.length > 0) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    for (int j = 0; j < cardMo.length; j++) {
                        if (arrCard.get(i).getId() == cardMo[j]) {
                            arrCard.get(i).setMo(true);
                        }
                    }

                }
            }

            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }

            // Positions follow the same rules and examples as in reAddAllCard.
            if (inone == true) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            } else {
                if (type == 0) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2 - 0.5f) * disCard
                                            + i * disCard, 0);

                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2) * disCard
                                            + i * disCard, 0);

                        }
                    }
                } else if (type == 1) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                } else if (type == 2) {
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / (arrIntCard.size());
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {

                        arrCard.get(i).setPosition(
                                -(getSize() - 1) * disCard + i * disCard, 0);

                    }
                } else if (type == 3) {
                    disCard = maxW / (arrIntCard.size());
                    if ((arrIntCard.size()) % 2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {

                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2 - 0.5f) * disCard
                                            + i * disCard, 0);

                        }
                    } else {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i).setPosition(
                                    -(arrIntCard.size() / 2) * disCard + i
                                            * disCard, 0);

                        }
                    }
                } else if (type == 4) {
                    disCard = maxW / (arrIntCard.size());
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }

                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Start points for reAddAllCard3: the positions of the hand cards that onfireCard keeps, in
     * slot order, captured before any card flies.
     */
    ArrayList<Vector2> posStart = new ArrayList<Vector2>();

    /**
     * Flies each played id from the hand with its own action sequence, to a fixed point or, in
     * TLMN and SAM, to the matching slot of the table's tableArrCard2. Each landing removes its id
     * from the hand. Null input does nothing.
     */
    public void onfireCard(final int[] cards) {
        if (cards == null) {
            return;
        }
        // TLMN and SAM record the played ids on the current casino before the animation starts.
        if (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.SAM) {
            mainGame.mainScreen.curentCasino.tableArrCard = cards;
        }

        posStart.clear();
        // Scans the whole pool and keeps a slot only if it is visible and its id is not played.
        // With an empty cards array the inner loop never runs, so hidden slots are kept too.
        for (int i = 0; i < maxCard; i++) {
            boolean keep = true;
            for (int j = 0; j < cards.length; j++) {
                if (arrCard.get(i).getId() == cards[j]
                        || arrCard.get(i).isVisible() == false) {
                    keep = false;
                    break;
                }
            }
            if (keep) {
                posStart.add(new Vector2(arrCard.get(i).getX(), arrCard.get(i)
                        .getY()));
            }
        }
        for (int i = 0; i < cards.length; i++) {
            boolean overwritten = false;
            final Card card;
            Card card0;
            // A played id not found in the visible hand takes over slot i: it is written into both
            // the id list and the actor so that actor can fly it, with isUp set and a narrower
            // width used for the default target. The hand must already hold at least i + 1 ids for
            // the set call.
            card0 = getCardbyID(cards[i]);
            float w = wCard;
            isUp = false;
            if (card0 == null) {
                overwritten = true;
                arrIntCard.set(i, cards[i]);
                arrCard.get(i).setId(cards[i]);
                card0 = arrCard.get(i);
                isUp = true;
                w = sizeCardSmall * wCard;
            }
            if (card0 == null) {
                return;
            }
            card = card0;
            final int id = card.getId();
            final int finalI = i;
            // Default landing point: the fixed point (480, 270) shifted by the parent's offset,
            // with x moved left by the card width.
            float xEnd = 480f - getParent().getX() - w;
            float yEnd = 270f - getParent().getY();

            if (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.SAM) {
                // Only the first card of the play rearranges the table, so that happens once per
                // play.
                if (finalI == 0) {
                    // Bài vừa đánh được đưa ra giữa bàn, bài đánh trước chuyển lên trên
                    if (mainGame.mainScreen.curentCasino.tableArrCard2
                            .getArrCardAll() != null) {
                        try {
                            // tableArrCard1 slides from y 210 to 255, with x set so a small card
                            // is centred on x = 480. If that throws, it is placed straight at 255.
                            mainGame.mainScreen.curentCasino.tableArrCard1
                                    .setPosition(
                                            480f
                                                    - Card._W()
                                                    * sizeCardSmall
                                                    / 2, 210);
                            mainGame.mainScreen.curentCasino.tableArrCard1
                                    .addAction(Actions.moveTo(
                                            480f
                                                    - Card._W()
                                                    * sizeCardSmall
                                                    / 2, 255,
                                            Res.speedCard / 2f));
                        } catch (Exception e) {
                            mainGame.mainScreen.curentCasino.tableArrCard1
                                    .setPosition(
                                            480f
                                                    - Card._W()
                                                    * sizeCardSmall
                                                    / 2, 255);
                            e.printStackTrace();
                        }

                        // The previous play is copied into tableArrCard1 before tableArrCard2 is
                        // overwritten with the new one.
                        mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(
                                mainGame.mainScreen.curentCasino.tableArrCard2
                                        .getArrCardAll(), false, false, false);
                    }
                    mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(cards,
                            false, false, false);
                    // Ẩn đi cho tới khi lá bài cuối bay tới nơi
                    mainGame.mainScreen.curentCasino.tableArrCard2
                            .setVisible(false);
                }
                // The target is the table slot with the same index, taken into this group's
                // coordinates by adding the table card's parent and own offsets and subtracting
                // this group's parent and own offsets.
                Card tableCard = mainGame.mainScreen.curentCasino.tableArrCard2
                        .getCardbyPos(finalI);
                // Only an id from 0 to 51 that was found in the hand lands 20 units below its
                // table slot; overwritten cards and other ids land on it exactly.
                if (id <= 51 && id >= 0) {
                    if (overwritten == false) {
                        xEnd = tableCard.getParent().getX() + tableCard.getX()
                                - getParent().getX() - getX();
                        yEnd = tableCard.getParent().getY() + tableCard.getY()
                                - getParent().getY() - getY() - 20;
                    } else {
                        xEnd = tableCard.getParent().getX() + tableCard.getX()
                                - getParent().getX() - getX();
                        yEnd = tableCard.getParent().getY() + tableCard.getY()
                                - getParent().getY() - getY();

                    }
                } else {
                    xEnd = tableCard.getParent().getX() + tableCard.getX()
                            - getParent().getX() - getX();
                    yEnd = tableCard.getParent().getY() + tableCard.getY()
                            - getParent().getY() - getY();
                }

            }
            // The flight takes Res.speedCard, twice as long as the later reflow in reAddAllCard3.
            final Action fly =Actions.moveTo(xEnd, yEnd,
                    Res.speedCard);

            // Runs when the card lands. It plays the deal sound and drops the id from the hand.
            // TLMN and SAM use removeCardByID2, so the hand keeps its layout while other cards
            // are still flying. Only the last landing shows the table and lays out the rest with
            // reAddAllCard3.
            final Action land = Actions.run(new Runnable() {
                @Override
                public void run() {

                    BaseInfo.gI().startchiabaiAudio();

                    if (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.SAM) {
                        removeCardByID2(id);
                    } else {
                        removeCardByID(id);
                    }
                    if (finalI == cards.length - 1
                            && (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.SAM)) {
                        mainGame.mainScreen.curentCasino.tableArrCard2
                                .setVisible(true);
                        // Sắp xếp lại các lá bài còn lại trên tay
                        reAddAllCard3();
                    }
                }
            });
            // Actions are attached through postRunnable, so they start on the render thread before
            // its next frame; clearActions first drops any action already on that actor.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    card.clearActions();
                    card.addAction(Actions.sequence(fly,land));
                }
            });

        }
    }

    /**
     * Dùng để get ra card mảng id card đã được chọn
     *
     * @return
     */
    public int[] getArrCardChoose() {
        // Starts as null and stays null when no visible card is chosen. Otherwise the chosen ids
        // are appended in slot order and then sorted with RTL.sort.
        int[] arr = null;
        Card mCard;
        for (int i = 0; i < getSize(); i++) {
            mCard = arrCard.get(i);
            if (mCard.isChoose) {
                arr = RTL.insertArray(arr, mCard.getId());
            }
        }
        if (arr != null) {
            arr = RTL.sort(arr);
        }

        return arr;
    }

    /**
     * Dùng để get ra mảng id của tất cả các lá bài, kể cả lá đang ẩn
     *
     * @return
     */
    public int[] getArrayCardAllTrue() {
        int[] arr = null;
        Card mCard;
        // Walks the whole pool, so hidden slots add their stale ids or the placeholder 53. The
        // result is in slot order, unsorted, and empty only when the pool is empty.
        for (int i = 0; i < arrCard.size(); i++) {
            mCard = arrCard.get(i);
            arr = RTL.insertArray(arr, mCard.getId());
        }
        if (arr == null) {
            arr = new int[0];
        }

        return arr;
    }

    /**
     * Dùng để get ra mảng id card đang có trên tay, đã sắp xếp
     *
     * @return
     */
    public int[] getArrCardAll() {
        int[] arr = null;
        // Reads the id list rather than the actors. It never returns null: an empty hand gives an
        // empty array.
        for (int i = 0; i < getSize(); i++) {
            arr = RTL.insertArray(arr, arrIntCard.get(i));
        }
        if (arr != null) {
            arr = RTL.sort(arr);
        }
        if (arr == null) {
            arr = new int[0];
        }
        return arr;
    }

    /**
     * Thiết lập 1 mảng card hand
     */
    public void setArrCard(int[] cards) {

        // Clearing and laying out first hides every slot, then each addCard lays out the growing
        // hand. cards must not be null; the four- and five-argument overloads turn null into an
        // empty array.
        arrIntCard.clear();
        reAddAllCard();

        for (int i = 0; i < cards.length; i++) {
            addCard(cards[i]);
        }
    }

    /**
     * Thiết lập 1 mảng card hand
     */
    public void setArrCard(int[] cards, int[] cardMo) {

        // The dim flags are laid on once the whole hand is in, so every card of it gets its own.
        arrIntCard.clear();

        for (int i = 0; i < cards.length; i++) {
            addCard(cards[i]);
        }
        // This final pass also lays out the complete hand once more, now with its dimming.
        reAddAllCard(cardMo);
    }

    /**
     * Thiết lập 1 mảng card hand isDearling:có chia bài hiệu ứng không
     */
    public void setArrCard(final int[] cards, boolean isDearling, boolean inone,
                           boolean isFlipCard) {
        // Null or empty input skips the inone update and the deal; it only empties the hand.
        if (cards == null) {
            setArrCard(new int[0]);
            return;
        } else {
            if (cards.length == 0) {
                setArrCard(cards);
                return;
            }
        }
        // inone is stored before the layout, so setArrCard stacks or spreads the cards to match.
        this.inone = inone;
        setArrCard(cards);
        float scale;
        if (isSmall) {
            scale = sizeCardSmall;
        } else {
            scale = 1;
        }
        // Every visible card starts at scale 0 so none shows before its turn; without dealing, the
        // loop below restores the scale at once.
        for (int i = 0; i < getSize(); i++) {
            arrCard.get(i).setScale(0);
        }
        for (int i = 0; i < getSize(); i++) {
            if (isDearling) {
                final int k = i;
                final Card card = getCardbyPos(i);
                // The deal starts at the point (480, 270) less half the card size, taken into this
                // group's coordinates; it ends at the slot just set by the layout.
                final float xBegin = 480 - card.getWidth() / 2
                        - getParent().getX() - getX();
                final float yBegin = 270 - getParent().getY() - getY()
                        - card.getHeight() / 2;
                final float xEnd = card.getX();
                final float yEnd = card.getY();

                // Scaling from 0 to 0 shows nothing and only delays: card i waits 0.1 * i seconds,
                // so card 0 starts at once and card 5 after half a second.
                Action waitTurn =Actions.scaleTo(0, 0, 0.1f * i,
                        Interpolation.circle);
                final float k1 = scale;
                Action appear =Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card.setScale(k1);
                        card.setPosition(xBegin, yBegin);
                        BaseInfo.gI().startchiabaiAudio();
                        // Once the last card of a stacked hand appears, the player whose cardHand
                        // is this group gets its count: hidden in PhomStage, otherwise set to the
                        // hand size and shown.
                        if (k == getSize() - 1 && inone == true) {
                            for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this) {
                                    if (mainGame.mainScreen.curentCasino instanceof PhomStage) {
                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai
                                                .setVisible(false);
                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai
                                                .setVisible(false);
                                    } else {
                                        mainGame.mainScreen.curentCasino.players[j]
                                                .setSobai(getSize());
                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai
                                                .setVisible(true);
                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai
                                                .setVisible(true);
                                    }

                                }
                            }
                        }
                    }
                });
                // Flies from the start point to the slot over Res.speedCard with circle easing.
                Action flyToSlot =Actions.moveTo(xEnd, yEnd,
                        Res.speedCard, Interpolation.circle);
                card.addAction(Actions.sequence(waitTurn, appear, flyToSlot));

            } else {
                arrCard.get(i).setScale(scale);
            }
        }
    }

    /**
     * Thiết lập 1 mảng card hand isDearling:có chia bài hiệu ứng không
     */
    public void setArrCard(final int[] cards, int[] cardMo,
                           boolean isDearling, boolean inone, boolean isFlipCard) {
        if (cards == null) {
            setArrCard(new int[0]);
            return;
        } else {
            if (cards.length == 0) {
                setArrCard(cards);
                return;
            }
        }
        this.inone = inone;
        // Same deal as the four-argument version, but the hand is built with dimming from cardMo.
        setArrCard(cards, cardMo);
        float scale;
        if (isSmall) {
            scale = sizeCardSmall;
        } else {
            scale = 1;
        }
        for (int i = 0; i < getSize(); i++) {
            arrCard.get(i).setScale(0);
        }
        for (int i = 0; i < getSize(); i++) {
            if (isDearling) {
                final int k = i;
                final Card card = getCardbyPos(i);
                final float xBegin = 480 - card.getWidth() / 2
                        - getParent().getX() - getX();
                final float yBegin = 270 - getParent().getY() - getY()
                        - card.getHeight() / 2;
                final float xEnd = card.getX();
                final float yEnd = card.getY();

                // Same delay as the four-argument version, but this wait and the flight below use
                // the default linear interpolation instead of circle.
                Action waitTurn =Actions.scaleTo(0, 0, 0.1f * i);
                final float k1 = scale;
                Action appear =Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card.setScale(k1);
                        card.setPosition(xBegin, yBegin);
                        BaseInfo.gI().startchiabaiAudio();
                        if (k == getSize() - 1 && inone == true) {
                            for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this) {
                                    if (mainGame.mainScreen.curentCasino instanceof PhomStage) {
                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai
                                                .setVisible(false);
                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai
                                                .setVisible(false);
                                    } else {
                                        mainGame.mainScreen.curentCasino.players[j]
                                                .setSobai(getSize());
                                        mainGame.mainScreen.curentCasino.players[j].lbl_SoBai
                                                .setVisible(true);
                                        mainGame.mainScreen.curentCasino.players[j].bkg_sobai
                                                .setVisible(true);
                                    }

                                }
                            }
                        }
                    }
                });
                Action flyToSlot =Actions.moveTo(xEnd, yEnd,
                        Res.speedCard);
                card.addAction(Actions.sequence(waitTurn, appear, flyToSlot));

            } else {
                arrCard.get(i).setScale(scale);
            }
        }
    }

    /**
     * Thiết lập cho tất cả card hand có mờ không
     */
    public void setAllMo(boolean isMo) {
        isAllMo = isMo;
        // Applies to the whole pool, hidden slots included, so a reused slot keeps the flag until
        // dimming is set again.
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setMo(isMo);
        }
    }

    /**
     * Thiết lập card nào mờ
     */
    public void setCardMo(int[] cards) {
        if (cards != null) {
            if (cards.length > 0) {
                // Null or empty input changes nothing. Otherwise all cards are undimmed first, so
                // only listed ids present in the visible hand end up dimmed.
                setAllMo(false);

                for (int i = 0; i < cards.length; i++) {
                    if (getCardbyID(cards[i]) != null) {
                        getCardbyID(cards[i]).setMo(true);
                    }
                }
            }
        }

    }


    public void setCardMoByID(int id, boolean isMo) {
        // The id must be in the visible hand, because getCardbyID returns null otherwise and this
        // call then throws.
        getCardbyID(id).setMo(isMo);
    }

    public void removeAllCard() {
        // Empties the hand and hides every slot; the actors stay in the group for reuse.
        arrIntCard.clear();
        reAddAllCard();
    }

    public int getSize() {
        // Hand size, which can be below getSizeArrayCard, the fixed pool size.
        return arrIntCard.size();
    }

    public int getSizeArrayCard() {
        return arrCard.size();
    }

    /**
     * Set by onfireCard for each played card: true when that card was not in the hand and had to
     * take over a slot.
     */
    boolean isUp;

    public void reSet() {

        // Clears dimming, isAllMo and the chosen flag on every pooled card without changing ids,
        // visibility or positions.
        setAllMo(false);
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setChoose(false);
        }
    }

}
