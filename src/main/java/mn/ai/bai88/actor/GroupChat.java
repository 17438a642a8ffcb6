package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

/**
 * Chat bubble over a seat. It lives on the dialog stage, which shares the table's coordinates, so
 * it is placed from the player's position. A message that is one of Chat's smileys shows that
 * smiley instead of text. The bubble stays 3 s, then fades out in 0.5 s and hides.
 */
public class GroupChat extends Group {

    private static final float MAX_WIDTH = 220, PAD = 12;

    private Image bkg;
    private Image smile;
    private MyLabel text;

    public GroupChat() {
        bkg = new Image();
        smile = new Image();
        text = new MyLabel("", new MyLabel.LabelStyle(ResourceManager.shared().fonttahoma18, Color.BLACK));
        text.setAlignment(Align.center);
        addActor(bkg);
        addActor(smile);
        addActor(text);
        setTouchable(Touchable.disabled);
    }

    public void onAnimation(ABSUser player, String msg) {
        String smileName = Chat.emoticons.get(msg);
        float w, h;
        if (smileName != null) {
            // "a1".."a20" are matcuoi[0]..matcuoi[19]
            smile.setDrawable(new TextureRegionDrawable(
                    ResourceManager.shared().matcuoi[Integer.parseInt(smileName.substring(1)) - 1]));
            smile.setSize(smile.getPrefWidth(), smile.getPrefHeight());
            w = smile.getWidth();
            h = smile.getHeight();
            text.setVisible(false);
            smile.setVisible(true);
        } else {
            text.setText(msg);
            text.setWrap(false);
            w = Math.min(text.getPrefWidth(), MAX_WIDTH);
            text.setWrap(true);
            text.setWidth(w);
            h = text.getPrefHeight();
            text.setSize(w, h);
            text.setVisible(true);
            smile.setVisible(false);
        }
        setSize(w + 2 * PAD, h + 2 * PAD);
        smile.setPosition(PAD, PAD);
        text.setPosition(PAD, PAD);
        bkg.setSize(getWidth(), getHeight());
        // Players on the right half get the bubble to their left, with its tail on the right.
        boolean right = player.getX() > 480;
        bkg.setDrawable(new NinePatchDrawable(
                right ? ResourceManager.shared().bkgChatRight : ResourceManager.shared().bkgChatLeft));
        setPosition(right ? player.getX() - getWidth() : player.getX(), player.getY() + 30);

        clearActions();
        getColor().a = 1;
        setVisible(true);
        toFront();
        addAction(Actions.sequence(Actions.delay(3), Actions.fadeOut(0.5f), Actions.visible(false)));
    }
}
