package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * On/off button for the settings. "On" is shown by the disabled state, which swaps in the image
 * given to setImgDisable; unlike MyButton, it stays clickable either way so it can be switched
 * back.
 */
public abstract class RadioButton extends MyButton {

    public RadioButton(TextureRegion region) {
        super(region);
    }

    @Override
    public void setDisabled(boolean isDisabled) {
        showImage(isDisabled && getImgDisable() != null ? getImgDisable() : getImgNormal());
    }
}
