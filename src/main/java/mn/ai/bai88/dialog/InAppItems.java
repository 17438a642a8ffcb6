/*
 * Abstract tappable shop tile made of a background image, a red "+" amount label at the top left,
 * and price and currency labels along the bottom, with subclasses supplying the tap action through
 * click(). The price and currency labels are shown only when prices is non-null and non-empty.
 * Pressing shrinks the tile to 0.8 around its centred origin, and releasing sets it to 0.9.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public abstract class InAppItems extends Group {
    Image back;
    public float scale = 0.8f;
    public MyLabel coin, price, currency;


    public InAppItems(TextureRegion back, String xu, String prices, String currencys) {
        this.back = new Image(back);
        addActor(this.back);
        setSize(this.back.getWidth(), this.back.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        coin = new MyLabel("+" + xu, ResourceManager.shared().lblStyleTahoma18);
        // A freshly built group is at x = 0, so getX() puts the labels at the left edge; the top
        // of the amount label lines up with the top of the tile.
        coin.setPosition(getX(), getHeight() - coin.getHeight());
        addActor(coin);
        coin.setColor(Color.RED);
        price = new MyLabel(prices, ResourceManager.shared().lblStyleTahoma18);
        price.setPosition(getX(), 1);
        addActor(price);
        currency = new MyLabel(" " + currencys, ResourceManager.shared().lblStyleTahoma18);
        // The currency label starts at the right edge of the price label, and its leading space
        // separates the two texts.
        currency.setPosition(price.getX(Align.right), price.getY());
        addActor(currency);
        if (prices != null && !prices.equals("")) {
            price.setVisible(true);
            currency.setVisible(true);
        } else {
            price.setVisible(false);
            currency.setVisible(false);
        }

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // click() runs only when the ClickListener recognises a full tap, not on a press
                // that is released outside the tile.
                super.clicked(event, x, y);
                click();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setScale(0.8f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                setScale(0.9f);
            }
        });
    }

    public abstract void click();
}
