package mn.ai.bai88.component;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The game's text label. MyLabel.LabelStyle is Label's own style, which callers build from a font
 * and a color.
 */
public class MyLabel extends Label {

    public MyLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
