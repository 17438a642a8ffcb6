/*
 * Builds an on/off switch from a Slider whose background swaps between two styles that share one
 * knob. Each touch release on the slider flips the state: the style changes, the knob snaps to an
 * end (10 for on, 0 for off), the matching label is shown, and then the subclass's precessChanged
 * hook runs. Both labels are created hidden and join the group only after addLabels is called.
 * setOn and setOff can also be called directly to set the state without firing the hook.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public abstract class SlideButton extends Group {

    /**
     * One listener instance, attached to the slider in the constructor.
     */
    private SlideButtonClick clickListener = new SlideButtonClick();

    private Slider.SliderStyle styleOn;
    private Slider.SliderStyle styleOff;
    private Slider slider;
    private boolean isOn;
    private MyLabel lbl_ON, lbl_OFF;

    public SlideButton(TextureRegion regionOn, TextureRegion regionOff, TextureRegion knob, String txt_ON, String txt_OFF) {
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("gachgiua"));
        // The group takes the size of the on region, and the slider is then sized to fill the
        // whole group.
        setSize(regionOn.getRegionWidth(), regionOn.getRegionHeight());
        styleOn = new Slider.SliderStyle(new TextureRegionDrawable(regionOn), new TextureRegionDrawable(knob));
        styleOff = new Slider.SliderStyle(new TextureRegionDrawable(regionOff), new TextureRegionDrawable(knob));

        // Range 0 to 10 in steps of 0.1, horizontal. setOn and setOff use only the two ends of
        // this range.
        slider = new Slider(0, 10, .1f, false, styleOff);
        slider.setSize(getWidth(), getHeight());

        isOn = true;
        lbl_ON = new MyLabel(txt_ON, ResourceManager.shared().lblStyleTahoma22);
        lbl_OFF = new MyLabel(txt_OFF, ResourceManager.shared().lblStyleTahoma22);
        lbl_ON.setSize(getWidth(), getHeight());
        lbl_OFF.setSize(getWidth(), getHeight());
        lbl_ON.setPosition(10, getHeight()/2-lbl_ON.getHeight()/2);
        lbl_OFF.setPosition(getWidth()-lbl_OFF.getWidth()/2+5, getHeight()/2-lbl_ON.getHeight()/2);

        // The labels ignore touches, so presses over them still reach the slider beneath.
        lbl_ON.setTouchable(Touchable.disabled);
        lbl_OFF.setTouchable(Touchable.disabled);

        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(false);

        img.setPosition(slider.getX(Align.center)-img.getWidth()/2,slider.getY(Align.center)-img.getHeight()/2);
        addActor(slider);

        slider.addListener(clickListener);
    }

    /**
     * Required for the labels to appear at all. The OFF label is added first, so the ON label
     * draws above it.
     */
    public void addLabels(){
        addActor(lbl_OFF);
        addActor(lbl_ON);
    }
    /**
     * A value of 0 puts the knob at the left end.
     */
    public void setOff() {
        isOn = false;
        slider.setStyle(styleOff);
        slider.setValue(0);
        lbl_OFF.setVisible(true);
        lbl_ON.setVisible(false);
    }

    /**
     * A value of 10, the slider's maximum, puts the knob at the right end.
     */
    public void setOn() {
        isOn = true;
        slider.setStyle(styleOn);
        slider.setValue(10);
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(true);
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * Called after each touch toggle, once isOn, the style and the labels have been updated.
     * Direct calls to setOn or setOff do not trigger it.
     */
    public abstract void precessChanged();


    class SlideButtonClick extends ClickListener {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The super call keeps ClickListener's pressed and over tracking correct before the
            // state flips.
            super.touchUp(event, x, y, pointer, button);
            // Whatever value a drag left the knob at, the new state snaps it to an end.
            if (isOn) setOff();
            else setOn();

            precessChanged();
        }
    }
}
