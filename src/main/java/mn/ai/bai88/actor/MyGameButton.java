/*
 * Builds a clickable game tile from a base image and an icon region. The tile is layered with a
 * ring and two pattern decorations, a centred caption and a dark overlay on top. Only the base
 * image listens for clicks; every other child is untouchable, so taps over them still reach the
 * image. A click runs the subclass's precessClicked unless MainGame.isPan is set, in which case
 * the click is dropped and the flag cleared. setMo switches the tile between a dimmed look and a
 * lit look.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;

public abstract class MyGameButton extends Group {

    /**
     * A single listener instance, attached to the base image only.
     */
    MyButtonListener clickedListener = new MyButtonListener();

    /**
     * Caller-assigned identifier; this class only stores and returns it.
     */
    private int id;

    private Label label;
    private Image image;
    private Image blackOverlay;
    private Image icon;
    private Image vongsang;
    private Image hoavan1;
    private Image hoavan2;

    /**
     * true dims the tile with the half-transparent overlay, hides the ring and first pattern and
     * shows the second pattern; false clears the overlay and swaps the decorations back. Until the
     * first call, the overlay keeps its image's default full alpha and all three decorations are
     * shown.
     */
    public void setMo(boolean b) {
        if (b)
            blackOverlay.getColor().a = 0.5f;
        else
            blackOverlay.getColor().a = 0f;

        vongsang.setVisible(!b);
        hoavan1.setVisible(!b);
        hoavan2.setVisible(b);
    }

    public MyGameButton(TextureRegion trs, TextureRegion trs_overlay) {
        //image 1
        image = new Image(trs);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

        blackOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("black"));
        blackOverlay.setOrigin(blackOverlay.getWidth() / 2, blackOverlay.getWidth() / 2);
        blackOverlay.setTouchable(Touchable.disabled);

        // The group takes the base image's size, and the caption is sized to match.
        setSize(image.getWidth(), image.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        //image 3
        icon = new Image(trs_overlay);
        icon.setTouchable(Touchable.disabled);
        icon.setOrigin(icon.getWidth() / 2, icon.getWidth() / 2);


        //reg click
        image.addListener(clickedListener);

        //hieu ung
        vongsang = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-vong sang"));
        vongsang.setTouchable(Touchable.disabled);
        vongsang.setOrigin(vongsang.getWidth() / 2, vongsang.getWidth() / 2);
        hoavan1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-hoa van 1"));
        hoavan1.setTouchable(Touchable.disabled);
        hoavan1.setOrigin(hoavan1.getWidth() / 2, hoavan1.getWidth() / 2);
        hoavan2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-hoa van 2"));
        hoavan2.setTouchable(Touchable.disabled);
        hoavan2.setOrigin(hoavan2.getWidth() / 2, hoavan2.getWidth() / 2);

        // The text, empty until setText, is centred over the button in the game's title style.
        label = new Label("", ResourceManager.shared().lblStyleTenGame);
        label.setSize(getWidth(), getHeight());
        label.setAlignment(Align.center);
        label.setTouchable(Touchable.disabled);

        // The overlay is centred on the base image, which itself stays at the group origin.
        blackOverlay.setPosition(image.getX() + image.getWidth() / 2 - blackOverlay.getWidth() / 2, image.getY() + image.getHeight() / 2 - blackOverlay.getHeight() / 2);

        addActor(image);
        addActor(icon);
        addActor(vongsang);
        addActor(hoavan1);
        addActor(hoavan2);
        addActor(label);
        // Added last, so it draws over every other child, the caption included, which is how setMo
        // darkens the whole tile.
        addActor(blackOverlay);

    }

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText().toString();
    }

    /**
     * Subclasses supply the action taken on an accepted click.
     */
    public abstract void precessClicked();

    class MyButtonListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // The flag is static on MainGame, so after a pan the next click reaching any of these
            // tiles is ignored.
            if (!MainGame.isPan) {

                // startKeyboardNormal runs before the subclass handler on every accepted click.
                BaseInfo.gI().startKeyboardNormal();

                precessClicked();

            } else {
                MainGame.isPan = false;
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Both overrides only pass through to ClickListener, whose press tracking decides
            // whether clicked fires.
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
