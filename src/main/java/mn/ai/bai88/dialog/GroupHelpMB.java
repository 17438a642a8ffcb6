/*
 * Builds a sliding help panel that lists nine fixed five-card sample hands. Each row's label image
 * is chosen by PokerCard.getTypeOfCardsPoker from the row's card ids, not set by hand. The
 * constructor adds a dimming layer and a 550 by 480 background, starts a hide at once, then fills
 * a vertically scrolling table through createScroll and createRow. onShow and onHide slide the
 * group's x over 0.5 seconds and change isShow only when a slide finishes. A tap on the dimming
 * layer or inside the panel starts a hide.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.utils.PokerCard;

public class GroupHelpMB extends Group {
    private ScrollPane scrollPane;
    /**
     * True only once a show slide has ended and false once a hide slide has ended; it keeps its
     * old value while the panel is moving.
     */
    private boolean isShow;
    /**
     * Rows in display order, filled by createRow before createScroll adds each one as a table row.
     */
    private ArrayList<Group> listgroup;
    private Image bkg;

    public GroupHelpMB() {
        // A static call made before any RowGroup builds its Card actors later in this constructor.
        Card.setCardType(1);
        isShow = false;
        listgroup = new ArrayList<>();
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
        img.setScale(960, 540);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.7f);
        // Tapping the dimmed layer hides the panel.
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
        bkg.setSize(550, 480);

        // The group is exactly the background's 550 by 480, so hiding moves it to x -550.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Touches on the rows and the scroll pane bubble up here, so a tap anywhere inside the
        // panel also hides it.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });

        addActor(bkg);
        addActor(img);
        // The group starts at x 0, so on first acting it slides out to -550 and then becomes
        // invisible with isShow false.
        onHide();
        // Runs after setSize because the scroll pane is sized from getWidth and getHeight.
        createScroll();
    }

    /**
     * Ends at x equal to minus BaseInfo.screenX, so with screenX 0 the panel rests at the left
     * edge. isShow becomes true only after the move.
     */
    public void onShow() {
        // A hide still sliding out is dropped, so it cannot hide the panel once this show is done.
        clearActions();
        setVisible(true);
        // Restarts from fully off-screen left so each slide covers the same distance, even if a
        // hide was cut off part way.
        setPosition(-getWidth(), 0);
        addAction(Actions.sequence(
                Actions.moveTo(0f - BaseInfo.screenX, 0, 0.5f)
                , new Action() {
                    @Override
                    public boolean act(float delta) {
                        isShow = true;
                        return true;
                    }
                }
        ));
    }

    /**
     * Slides to minus the width, -550 here. The custom action returns true, so it runs once,
     * hiding the group and clearing isShow.
     */
    public void onHide() {
        addAction(Actions.sequence(
                Actions.moveTo(-getWidth(), 0, 0.5f)
                , new Action() {
                    @Override
                    public boolean act(float delta) {
                        setVisible(false);
                        isShow = false;
                        return true;
                    }
                }
        ));
    }

    public boolean isShow() {
        return isShow;
    }

    private void createScroll() {
        Table table = new Table();
        table.pad(0f).defaults().expandY().space(2);

        // Must run before the loop; it appends nine rows without clearing listgroup.
        createRow();
        for (int i = 0; i < listgroup.size(); i++) {
            table.row();
            table.add(listgroup.get(i));
        }

        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The pane is 80 wider than the group, which is 550 + 80 = 630.
        scrollPane.setSize(getWidth() + 80, getHeight());

        addActor(scrollPane);
    }

    /**
     * One sample row: five cards placed edge to edge from x 10, then a label image 30 to the right
     * of the last card.
     */
    class RowGroup extends Group {
        /**
         * This region stays in place if getTypeOfCardsPoker returns a code that setLoaibai does
         * not handle.
         */
        Image typecard = new Image(ResourceManager.shared().atlasThanbai.findRegion("mauthau"));
        Card card1, card2, card3, card4, card5;

        public RowGroup() {
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1 = new Card();
            card2 = new Card();
            card3 = new Card();
            card4 = new Card();
            card5 = new Card();
            // Width counts five card widths plus the label's unscaled width plus 50, though the
            // label is drawn at 0.7 scale.
            setSize((card1.getWidth() * 5) + typecard.getWidth() + 50, card1.getHeight());
            card1.setPosition(10, 0);
            card2.setPosition(card1.getX() + card1.getWidth(), card1.getY());
            card3.setPosition(card2.getX() + card2.getWidth(), card2.getY());
            card4.setPosition(card3.getX() + card3.getWidth(), card3.getY());
            card5.setPosition(card4.getX() + card4.getWidth(), card4.getY());
            // Scaling is about the default 0,0 origin, so offsetting by 0.7 of half the image
            // height centers the scaled label on the cards' mid-height.
            typecard.setPosition(card5.getX() + card5.getWidth() + 30, card5.getY() + card5.getHeight() / 2f - typecard.getHeight() * 0.7f / 2f);
            addActor(typecard);
            addActor(card1);
            addActor(card2);
            addActor(card3);
            addActor(card4);
            addActor(card5);
        }

        /**
         * Both arrays need at least five entries. The label is derived from values alone, so the
         * mo flags never change which label is shown.
         */
        public void setValue(int[] values, boolean[] cardmo) {
            card1.setId(values[0]);
            card1.setMo(cardmo[0]);
            card2.setId(values[1]);
            card2.setMo(cardmo[1]);
            card3.setId(values[2]);
            card3.setMo(cardmo[2]);
            card4.setId(values[3]);
            card4.setMo(cardmo[3]);
            card5.setId(values[4]);
            card5.setMo(cardmo[4]);

            setLoaibai(PokerCard.getTypeOfCardsPoker(values));
        }

        /**
         * Codes 0 to 8 each select an atlas region; any other code leaves the drawable unchanged.
         */
        private void setLoaibai(int loaibai) {
            switch (loaibai) {
                case 0: //mau thau
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("mauthau")));
                    break;
                case 1: //mot doi
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("doi")));
                    break;
                case 2: //hai doi
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thu")));
                    break;
                case 3: //sam co
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("samco")));
                    break;
                case 4: //sanh
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("sanh")));
                    break;
                case 5: //thung
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thung")));
                    break;
                case 6: //cu lu
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("culu")));
                    break;
                case 7: // tu quy
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tuquy")));
                    break;
                case 8: //thung pha sanh
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thungphasanh")));
                    break;
            }
        }
    }

    /**
     * Nine fixed rows with hard-coded card ids, added in display order. Mo flags default to false
     * and are set true only at the listed positions.
     */
    private void createRow() {
        RowGroup row0 = new RowGroup();
        int[] cards0 = {46, 47, 48, 49, 50};
        boolean[] mocards0 = new boolean[5];
        row0.setValue(cards0, mocards0);
        listgroup.add(row0);

        RowGroup row1 = new RowGroup();
        int[] cards = {11,24,37,50,49};
        boolean[] mocard = new boolean[5];
        // Only the fifth card of this row has its mo flag set.
        mocard[4] = true;
        row1.setValue(cards,mocard);
        listgroup.add(row1);

        RowGroup row2 = new RowGroup();
        int[] cards2 = {24,37,50,36,49};
        boolean[] mocard2 = new boolean[5];
        row2.setValue(cards2,mocard2);
        listgroup.add(row2);

        RowGroup row3 = new RowGroup();
        int[] cards3 = {51,39,43,45,46};
        boolean[] mocard3 = new boolean[5];
        row3.setValue(cards3,mocard3);
        listgroup.add(row3);

        RowGroup row4 = new RowGroup();
        int[] cards4 = {20,21,35,36,50};
        boolean[] mocard4 = new boolean[5];
        row4.setValue(cards4,mocard4);
        listgroup.add(row4);

        RowGroup row5 = new RowGroup();
        int[] cards5 = {8,21,34,44,45};
        boolean[] mocard5 = new boolean[5];
        // Here the fourth and fifth cards are flagged.
        mocard5[3] = true;
        mocard5[4] = true;
        row5.setValue(cards5,mocard5);
        listgroup.add(row5);

        RowGroup row6 = new RowGroup();
        int[] cards6 = {0,13,5,18,23};
        boolean[] mocard6 = new boolean[5];
        mocard6[4] = true;
        row6.setValue(cards6,mocard6);
        listgroup.add(row6);

        RowGroup row8 = new RowGroup();
        int[] cards8 = {37,50,43,44,45};
        boolean[] mocard8 = new boolean[5];
        // The last three cards of this row are flagged.
        mocard8[2] = true;
        mocard8[3] = true;
        mocard8[4] = true;
        row8.setValue(cards8,mocard8);
        listgroup.add(row8);

        RowGroup row9 = new RowGroup();
        int[] cards9 = {3,5,11,35,43};
        boolean[] mocard9 = new boolean[5];
        row9.setValue(cards9,mocard9);
        listgroup.add(row9);
    }
}
