package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import mn.ai.bai88.controller.ResourceManager;

/**
 * One playing card. The faces in ResourceManager.card are laid out suit by suit: region q(13 * s +
 * v - 1) is value v (1 ace .. 13 king) of suit s, and card[52] is the back. Each game numbers its
 * cards its own way, and setCardType picks the table that turns an id into its face:
 * <ul>
 * <li>type 0 (Phỏm, Xì tố, Ba cây, Liêng): the id is the face index itself, ace lowest.</li>
 * <li>type 1 (Tiến lên, Sâm, Mậu binh, Poker): id / 13 is the suit and id % 13 the rank from the
 * three up, 11 the ace and 12 the two; for example id 11 is the ace of suit 0, face 0.</li>
 * </ul>
 * Ids outside 0..51, such as 52 and the pool id 53 ArrayCard hides, show the back.
 */
public class Card extends Actor {

    /** how far a chosen card is lifted above its place in the hand */
    private static final float LIFT = 20;

    /** the type 1 table: aNumber[id] is the face index of a Tiến lên numbered id */
    public static final int[] aNumber = new int[52];
    private static final int[] number0 = new int[52];
    /** the table of the current card type, as setCardType left it */
    public static int[] cardPaint = aNumber;

    static {
        for (int id = 0; id < 52; id++) {
            number0[id] = id;
            aNumber[id] = id / 13 * 13 + (id % 13 + 2) % 13;
        }
    }

    private int id = 52;
    private boolean isMo;
    public boolean isChoose;

    public Card() {
        setSize(_W(), _H());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * 0 numbers the cards ace low, 1 the Tiến lên way; see the class comment. Cards already shown
     * change their face on their next draw.
     */
    public static void setCardType(int type) {
        cardPaint = type == 1 ? aNumber : number0;
    }

    public static float _W() {
        return ResourceManager.shared().card[52].getRegionWidth();
    }

    public static float _H() {
        return ResourceManager.shared().card[52].getRegionHeight();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * A "mờ" card is drawn darkened: a card left out of a hand's combination, or the mark under a
     * dragged card.
     */
    public void setMo(boolean isMo) {
        this.isMo = isMo;
    }

    public boolean isMo() {
        return isMo;
    }

    /**
     * A chosen card sits LIFT above the hand's row (y 0), an unchosen one on it. Laying the hand
     * out again puts every card back on the row, chosen or not.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        setY(isChoose ? LIFT : 0);
    }

    /**
     * The face the card shows now: its face for the current card type, or the back.
     */
    TextureRegion getRegion() {
        TextureRegion[] faces = ResourceManager.shared().card;
        return id >= 0 && id < 52 ? faces[cardPaint[id]] : faces[52];
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        float k = isMo ? 0.5f : 1f;
        batch.setColor(c.r * k, c.g * k, c.b * k, c.a * parentAlpha);
        batch.draw(getRegion(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }
}
