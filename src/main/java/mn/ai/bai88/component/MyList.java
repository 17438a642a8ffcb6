package mn.ai.bai88.component;

import com.badlogic.gdx.scenes.scene2d.ui.List;

/**
 * The game's list. MyList.ListStyle is List's own style, which the drop-down boxes take for their
 * open list.
 */
public class MyList<T> extends List<T> {

    public MyList(ListStyle style) {
        super(style);
    }
}
