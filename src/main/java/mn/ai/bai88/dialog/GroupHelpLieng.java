/*
 * Builds a help panel that slides in from the left and lists four fixed three-card sample hands,
 * each with a label image beside it. The constructor adds a dimming layer and a background, starts
 * a hide at once, then fills a vertical scroll pane with RowGroup rows made by createRow. onShow
 * and onHide animate the group's x over 0.5 seconds and change isShow only when the slide ends. A
 * tap on the dimming layer or anywhere inside the panel starts a hide.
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

public class GroupHelpLieng extends Group {
    private ScrollPane scrollPane;
    /**
     * True only once a show slide has ended and false once a hide slide has ended, so it keeps its
     * old value while the panel is moving.
     */
    private boolean isShow;
    /**
     * Filled by createRow and read in order by createScroll, which makes one table row per entry,
     * so the add order is the top-to-bottom display order.
     */
    private ArrayList<Group> listgroup;
    private Image bkg;

    public GroupHelpLieng() {
        // A static call made before any RowGroup builds its Card actors later in this constructor.
        Card.setCardType(1);
        isShow = false;
        listgroup = new ArrayList<>();
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
        // Sized explicitly and drawn at 0.7 alpha so it dims whatever lies under it.
        img.setSize(960, 540);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.7f);
        img.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
        bkg.setSize(430, 480);

        // Width is the background plus 30, which gives 460 by 480; onHide and onShow use getWidth
        // as the off-screen offset, so this must run before the onHide call below.
        setSize(bkg.getWidth() + 30, bkg.getHeight());
        // Touches on child actors bubble up to this listener, so a tap anywhere inside the panel
        // also hides it.
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });

        // Later children draw above earlier ones, so img draws over bkg and the scroll pane, added
        // last, draws over both.
        addActor(bkg);
        addActor(img);
        // The group starts at x 0, so on its first 0.5 seconds of acting it slides out to -460 and
        // then ends invisible with isShow false.
        onHide();
       // Must follow setSize because the pane takes its size from getWidth and getHeight.
       createScroll();
    }

    /**
     * Slides to x equal to minus the width, which is -460 here. The custom action then hides the
     * group and clears isShow, and it returns true so it finishes after a single act call.
     */
    public void onHide(){
        addAction(Actions.sequence(
                Actions.moveTo(-getWidth(), 0, 0.5f)
                ,new Action(){
                    @Override
                    public boolean act(float delta) {
                        setVisible(false);
                        isShow = false;
                        return true;
                    }
                }
        ));
    }
    /**
     * Ends at x equal to minus BaseInfo.screenX, so with screenX 0 the panel rests at the left
     * edge. isShow is set only when the slide finishes.
     */
    public void onShow(){
        // A hide still sliding out is dropped, so it cannot hide the panel once this show is done.
        clearActions();
        setVisible(true);
        // Resets to the off-screen start so that each slide begins from the left, even if a hide
        // was cut off part way.
        setPosition(-getWidth(), 0);
        addAction(Actions.sequence(
                Actions.moveTo(0f-BaseInfo.screenX, 0, 0.5f)
                ,new Action(){
                    @Override
                    public boolean act(float delta) {
                        isShow = true;
                        return true;
                    }
                }
        ));
    }

    public boolean isShow() {
        return isShow;
    }

    public void createScroll(){
        Table table = new Table();
        table.pad(0f).defaults().expandY().space(2);

        // createRow appends to listgroup without clearing it, so a second call to createScroll
        // would list eight rows instead of four.
        createRow();
        for (int i = 0; i < listgroup.size(); i++) {
            table.row();
            table.add(listgroup.get(i));
        }

        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so rows can overflow only
        // downward.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The pane is 50 wider than the group, which is 460 + 50 = 510.
        scrollPane.setSize(getWidth()+50, getHeight());

        addActor(scrollPane);
    }

    /**
     * One sample row: three cards placed edge to edge from x 10, followed by a label image.
     */
    class RowGroup extends Group{
        /**
         * Shows this region until setLoaibai replaces it.
         */
        Image typecard = new Image(ResourceManager.shared().atlasThanbai.findRegion("lieng_lieng"));
        Card card1,card2,card3;
        public RowGroup(){
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1 = new Card();
            card2 = new Card();
            card3 = new Card();
            // Width counts the label's unscaled width, even though it is drawn at 0.7 scale.
            setSize((card1.getWidth()*3)+typecard.getWidth()+50, card1.getHeight());
            card1.setPosition(10, 0);
            card2.setPosition(card1.getX()+card1.getWidth(), card1.getY());
            card3.setPosition(card2.getX()+card2.getWidth(), card2.getY());
            // The image is scaled about its default 0,0 origin, so using 0.7 of its height centers
            // the scaled image on the cards' mid-height.
            typecard.setPosition(card3.getX()+card3.getWidth()+30, card3.getY()+card3.getHeight()/2f-typecard.getHeight()*0.7f/2f);
            addActor(typecard);
            addActor(card1);
            addActor(card2);
            addActor(card3);
        }
        /**
         * Both arrays need at least three entries; shorter ones throw
         * ArrayIndexOutOfBoundsException.
         */
        public void setValue(int[] values,boolean[] cardmo){
            card1.setId(values[0]);
            card1.setMo(cardmo[0]);
            card2.setId(values[1]);
            card2.setMo(cardmo[1]);
            card3.setId(values[2]);
            card3.setMo(cardmo[2]);
        }
        /**
         * Codes 0 to 3 each select an atlas region; any other code leaves the current drawable,
         * which starts as "lieng_lieng".
         */
        public void setLoaibai(int loaibai){
            switch (loaibai){
                case 0: typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("sap_lieng"))); break;
                case 1: typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("anh_lieng"))); break;
                case 2: typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("lieng_lieng"))); break;
                case 3: typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("9_diem_lieng"))); break;
            }
        }
    }
    /**
     * Four fixed rows with hard-coded card ids. Every mo flag is false because new boolean arrays
     * default to false. The label codes run 0, 2, 1, 3 from top to bottom.
     */
    private void createRow(){
        RowGroup row1 = new RowGroup();
        int[] cards = {24,37,50};
        boolean[] mocard = new boolean[3];
        row1.setValue(cards,mocard);
        row1.setLoaibai(0);
        listgroup.add(row1);


        RowGroup row2 = new RowGroup();
        int[] cards2 = {20,21,35};
        boolean[] mocard2 = new boolean[3];
        row2.setValue(cards2,mocard2);
        row2.setLoaibai(2);
        listgroup.add(row2);

        RowGroup row3 = new RowGroup();
        int[] cards3 = {47,49,34};
        boolean[] mocard3 = new boolean[3];
        row3.setValue(cards3,mocard3);
        row3.setLoaibai(1);
        listgroup.add(row3);

        RowGroup row4 = new RowGroup();
        int[] cards4 = {39,43,45};
        boolean[] mocard4 = new boolean[3];
        row4.setValue(cards4,mocard4);
        row4.setLoaibai(3);
        listgroup.add(row4);
    }
}
