package mn.ai.bai88.moibanbefb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.controller.ResourceManager;

/**
 * Tick box with a text beside it, drawn with the settings' radio images (radioBtn1 unticked,
 * radioBtn2 ticked). Every tick or untick by the player calls click().
 */
public abstract class CheckBoxHS extends CheckBox {

    public CheckBoxHS(String text) {
        super(text, new CheckBoxStyle(
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn1")),
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("radioBtn2")),
                ResourceManager.shared().fonttahoma20, Color.WHITE));
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                click();
            }
        });
    }

    public abstract void click();
}
