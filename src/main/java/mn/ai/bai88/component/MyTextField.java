package mn.ai.bai88.component;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * The game's text field. MyTextField.TextFieldStyle is TextField's own style. The filter here is
 * handed the MyTextField itself, and it applies to typed keys, to the on-screen keyboard and to
 * setText alike.
 */
public class MyTextField extends TextField {

    /**
     * Returns false to drop a character before it reaches the text.
     */
    public interface TextFieldFilter {
        boolean acceptChar(MyTextField textField, char c);
    }

    public MyTextField(String text, TextFieldStyle style) {
        super(text, style);
    }

    public void setTextFieldFilter(final TextFieldFilter filter) {
        setTextFieldFilter(new TextField.TextFieldFilter() {
            @Override
            public boolean acceptChar(TextField textField, char c) {
                return filter.acceptChar(MyTextField.this, c);
            }
        });
    }
}
