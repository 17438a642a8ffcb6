package mn.ai.bai88.base;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.items.ItemInfo;

/**
 * The menu of items to throw at a player, opened from the player's avatar. It lists the server's
 * items (MainGame.listItems) with their price, three to a row; a tap buys the item thrown at that
 * player and closes the seat's popups. The server answers with the throw that every table shows
 * (ListernerServer.onBuyItem). It lives on the dialog stage beside the player.
 */
public class InfoDaocuUser extends Group {

    private static final int COLS = 3, CELL = 70, PAD = 10;

    private MainGame mainGame;
    private ABSUser player;
    /** distance from the player's centre to the near edge of the menu */
    private int distance;
    private int side = 1;
    private Image bkg;

    public InfoDaocuUser(MainGame mainGame, ABSUser player, int distance) {
        this.mainGame = mainGame;
        this.player = player;
        this.distance = distance;
        bkg = new Image(new NinePatchDrawable(ResourceManager.shared().bkg_popup));
        addActor(bkg);
    }

    /**
     * true builds the menu from the current item list and shows it, false hides it.
     */
    public void onShow(boolean isShow) {
        setVisible(isShow);
        if (!isShow)
            return;
        clearChildren();
        addActor(bkg);
        int n = mainGame.listItems.size();
        int rows = (n + COLS - 1) / COLS;
        setSize(Math.min(n, COLS) * CELL + 2 * PAD, rows * CELL + 2 * PAD);
        bkg.setSize(getWidth(), getHeight());
        for (int i = 0; i < n; i++) {
            final ItemInfo item = mainGame.listItems.get(i);
            MyButton btn = new MyButton(itemImage(item.id)) {
                @Override
                public void precessClicked() {
                    SendData.onBuyItem(item.id, player.getName());
                    player.setVisibleDuoi(false, false, false);
                    player.bkgFull.setVisible(false);
                }
            };
            btn.setSize(CELL - 20, CELL - 20);
            float x = PAD + (i % COLS) * CELL, y = getHeight() - PAD - (i / COLS + 1) * CELL;
            btn.setPosition(x + 10, y + 18);
            addActor(btn);
            MyLabel price = new MyLabel(BaseInfo.formatMoney(item.price), ResourceManager.shared().lblStyleTahoma12);
            price.setSize(CELL, 16);
            price.setAlignment(Align.center);
            price.setPosition(x, y);
            addActor(price);
        }
        setPosition(side);
        toFront();
    }

    /**
     * 1 puts the menu right of the player, 3 left of it, centred on the player's height.
     */
    public void setPosition(int side) {
        this.side = side;
        float x = side == 3 ? player.getX() - distance - getWidth() : player.getX() + distance;
        setPosition(x, player.getY() - getHeight() / 2);
    }

    /**
     * The resting image of an item, as DaocuGroup throws it; any other id is the server's first
     * item, the shit.
     */
    private static TextureRegion itemImage(int id) {
        ResourceManager r = ResourceManager.shared();
        switch (id) {
        case 1:
            return r.bia[0];
        case 2:
            return r.ca_chua[0];
        case 3:
            return r.dep[0];
        case 4:
            return r.hoa_hong[0];
        case 5:
            return r.luu_dan[0];
        case 6:
            return r.trung[0];
        default:
            return r.shit_nem[0];
        }
    }
}
