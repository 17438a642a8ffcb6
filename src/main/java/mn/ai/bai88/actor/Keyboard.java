package mn.ai.bai88.actor;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.statics.Res;

/**
 * On-screen keyboard on MainScreen.stageKeyboard. It types into the text field given to
 * onSetTextField, through the field's own filter and length limit, and shows that field's text in
 * its edit box. The real keyboard also types into a focused field; the box follows it, and Enter
 * works like the keyboard's enter key. Every close of a shown keyboard calls the listener given
 * to onShow, with Res.onClickDone true when the enter key closed it and false otherwise.
 */
public class Keyboard extends Group {

    private static final String[] ROWS = { "1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm" };
    private static final float KEY_W = 96, KEY_H = 52, EDIT_H = 60;

    private MainGame mainGame;
    private MyTextField edit;
    private MyTextField textField;
    private TextButton btnEnter;
    private TextButton[][] letters = new TextButton[ROWS.length][];
    private boolean isShow, isShift;
    private ChildScrListener listener;

    public Keyboard(MainGame mainGame) {
        this.mainGame = mainGame;
        ResourceManager rm = ResourceManager.shared();
        setSize(960, KEY_H * 5 + EDIT_H);
        Image bkg = new Image(rm.atlasThanbai.findRegion("bkgwaiting2"));
        bkg.setSize(getWidth(), getHeight());
        addActor(bkg);

        edit = new MyTextField("", rm.txtStyleKeyBoard);
        edit.setBounds(10, KEY_H * 5 + 6, 940, EDIT_H - 12);
        edit.setTouchable(Touchable.disabled);
        addActor(edit);

        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            letters[r] = new TextButton[row.length()];
            // Rows are centred; the last one leaves room for shift and delete at its ends.
            float x0 = (960 - row.length() * KEY_W) / 2;
            for (int i = 0; i < row.length(); i++) {
                final char c = row.charAt(i);
                letters[r][i] = key(String.valueOf(c), rm.styleNormalKeyboard, x0 + i * KEY_W, KEY_H * (4 - r),
                        KEY_W, new Runnable() {
                            @Override
                            public void run() {
                                BaseInfo.gI().startKeyboardNormal();
                                type(isShift ? Character.toUpperCase(c) : c);
                            }
                        });
            }
        }
        key("Shift", rm.styleSpecialKeyboard, 0, KEY_H, 144, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardNormal();
                setShift(!isShift);
            }
        });
        key("Del", rm.styleSpecialKeyboard, 816, KEY_H, 144, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardDelete();
                String text = textField.getText();
                if (text.length() > 0)
                    textField.setText(text.substring(0, text.length() - 1));
                textField.setCursorPosition(textField.getText().length());
            }
        });
        key("Hide", rm.styleSpecialKeyboard, 0, 0, 120, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardNormal();
                onHide();
            }
        });
        key("@", rm.styleNormalKeyboard, 120, 0, KEY_W, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardNormal();
                type('@');
            }
        });
        key(" ", rm.styleNormalKeyboard, 216, 0, 456, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardSpase();
                type(' ');
            }
        });
        key(".", rm.styleNormalKeyboard, 672, 0, KEY_W, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardNormal();
                type('.');
            }
        });
        btnEnter = key("OK", rm.stylePopupkeyboard, 768, 0, 192, new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().startKeyboardNormal();
                close(true);
            }
        });

        addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode != Input.Keys.ENTER)
                    return false;
                close(true);
                return true;
            }
        });
        setVisible(false);
    }

    private TextButton key(String text, TextButton.TextButtonStyle style, float x, float y, float w,
            final Runnable action) {
        TextButton key = new TextButton(text, style);
        key.setBounds(x + 2, y + 2, w - 4, KEY_H - 4);
        key.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (textField != null)
                    action.run();
            }
        });
        addActor(key);
        return key;
    }

    private void type(char c) {
        textField.appendText(String.valueOf(c));
    }

    private void setShift(boolean isShift) {
        this.isShift = isShift;
        for (int r = 1; r < ROWS.length; r++)
            for (int i = 0; i < ROWS[r].length(); i++) {
                char c = ROWS[r].charAt(i);
                letters[r][i].setText(String.valueOf(isShift ? Character.toUpperCase(c) : c));
            }
    }

    /**
     * Puts the keyboard on MainScreen.stageKeyboard, above anything else there.
     */
    public void onAddKeyBoard() {
        mainGame.mainScreen.stageKeyboard.addActor(this);
        toFront();
    }

    /**
     * Binds the keyboard to textField. The edit box hides the text when isPassword is set or the
     * field is itself a password field, and shows hint while empty.
     */
    public void onSetTextField(MyTextField textField, boolean isPassword, String hint) {
        this.textField = textField;
        edit.setPasswordCharacter('*');
        edit.setPasswordMode(isPassword || textField.isPasswordMode());
        edit.setMessageText(hint);
        edit.setText(textField.getText());
    }

    /**
     * Slides the keyboard up. enterText labels the enter key ("OK" when empty). onDialog and group
     * are the caller's place; the keyboard's own edit box shows the text, so neither is moved.
     */
    public void onShow(String enterText, boolean onDialog, Group group, ChildScrListener listener) {
        this.listener = listener;
        btnEnter.setText(enterText.length() > 0 ? enterText : "OK");
        setShift(false);
        if (!isShow) {
            isShow = true;
            clearActions();
            setPosition(0, -getHeight());
            setVisible(true);
            addAction(Actions.moveTo(0, 0, 0.2f));
        }
        if (getStage() != null)
            getStage().setKeyboardFocus(this);
    }

    /**
     * Closes a shown keyboard as a dismissal (Res.onClickDone false). Does nothing when hidden.
     */
    public void onHide() {
        close(false);
    }

    public boolean isShow() {
        return isShow;
    }

    private void close(boolean done) {
        if (!isShow)
            return;
        isShow = false;
        clearActions();
        addAction(Actions.sequence(Actions.moveTo(0, -getHeight(), 0.2f), Actions.visible(false)));
        if (getStage() != null)
            getStage().setKeyboardFocus(null);
        ChildScrListener l = listener;
        listener = null;
        Res.onClickDone = done;
        // Cleared first, so a listener that opens a dialog (which hides the keyboard) is not
        // called again.
        if (l != null)
            l.onChildScrDismiss();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Follows the field when the real keyboard types into it.
        if (isShow && textField != null && !edit.getText().equals(textField.getText()))
            edit.setText(textField.getText());
    }
}
