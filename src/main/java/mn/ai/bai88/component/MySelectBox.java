package mn.ai.bai88.component;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;

/**
 * The game's drop-down list. MySelectBox.SelectBoxStyle is SelectBox's own style.
 */
public class MySelectBox<T> extends SelectBox<T> {

    public MySelectBox(SelectBoxStyle style) {
        super(style);
    }
}
