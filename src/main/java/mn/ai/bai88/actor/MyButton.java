package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

/**
 * Image button with an optional label, whose subclasses supply precessClicked. The label covers the
 * whole button and is centred unless setAlign or setTextPos move it. Buttons built without a text
 * have no label, so label is null for them.
 */
public abstract class MyButton extends Group {

    public MyLabel label;
    /**
     * 1 darkens the button while it is held down; 0 draws it unchanged, as tab buttons do, whose
     * look comes from the disabled image.
     */
    public int type_btn = 1;

    private Image image;
    private TextureRegionDrawable imgNormal, imgDisable;
    private boolean isDisabled;
    private int xText, yText;
    private ClickListener clickListener;

    public MyButton(TextureRegion region) {
        imgNormal = new TextureRegionDrawable(region);
        image = new Image(imgNormal);
        image.setTouchable(Touchable.disabled);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        setOrigin(Align.center);

        clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A disabled button swallows the click: no sound and no precessClicked.
                if (isDisabled)
                    return;
                BaseInfo.gI().startClickButtonAudio();
                precessClicked();
            }
        };
        addListener(clickListener);
    }

    /**
     * The text is kept as the actor's name, not shown; the avatar buttons read it back with
     * getName().
     */
    public MyButton(TextureRegion region, String name) {
        this(region);
        setName(name);
    }

    /**
     * The label uses the game's title style, lblStyleTenGame.
     */
    public MyButton(String text, TextureRegion region) {
        this(text, region, ResourceManager.shared().lblStyleTenGame);
    }

    public MyButton(String text, TextureRegion region, Color color) {
        this(text, region);
        label.setColor(color);
    }

    public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
        this(text, region, new LabelStyle(font, color));
    }

    /**
     * scale sizes the text only, not the button.
     */
    public MyButton(String text, TextureRegion region, BitmapFont font, Color color, float scale) {
        this(text, region, font, color);
        label.setFontScale(scale);
    }

    public MyButton(String text, TextureRegion region, LabelStyle style) {
        this(region);
        label = new MyLabel(text, style);
        label.setAlignment(Align.center);
        label.setTouchable(Touchable.disabled);
        addActor(label);
        layoutLabel();
    }

    public abstract void precessClicked();

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText().toString();
    }

    /**
     * Moves the text by (x, y) from where its alignment puts it.
     */
    public void setTextPos(int x, int y) {
        xText = x;
        yText = y;
        layoutLabel();
    }

    public void setAlign(int align) {
        label.setAlignment(align);
    }

    /**
     * A disabled button ignores clicks. Its image stays as it is.
     */
    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * As setDisabled(boolean), and the image follows the state whatever changeImage is: the
     * image given to setImgDisable while disabled (when one is set), its own image once enabled.
     */
    public void setDisabled(boolean isDisabled, boolean changeImage) {
        setDisabled(isDisabled);
        image.setDrawable(isDisabled && imgDisable != null ? imgDisable : imgNormal);
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setImgDisable(TextureRegionDrawable imgDisable) {
        this.imgDisable = imgDisable;
    }

    /**
     * Shows drawable in place of the button's image; RadioButton uses it for its on state.
     */
    protected void showImage(TextureRegionDrawable drawable) {
        image.setDrawable(drawable);
    }

    protected TextureRegionDrawable getImgNormal() {
        return imgNormal;
    }

    protected TextureRegionDrawable getImgDisable() {
        return imgDisable;
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // The image always fills the button, and the label follows it.
        if (image != null)
            image.setSize(getWidth(), getHeight());
        layoutLabel();
    }

    private void layoutLabel() {
        if (label == null)
            return;
        label.setSize(getWidth(), getHeight());
        label.setPosition(xText, yText);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (type_btn != 0 && clickListener.isVisualPressed() && !isDisabled) {
            Color c = image.getColor();
            image.setColor(0.7f, 0.7f, 0.7f, c.a);
            super.draw(batch, parentAlpha);
            image.setColor(1, 1, 1, c.a);
        } else {
            super.draw(batch, parentAlpha);
        }
    }
}
