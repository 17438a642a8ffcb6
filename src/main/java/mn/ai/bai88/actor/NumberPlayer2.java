/*
 * Draws a fill bar from a track nine-patch and a fill nine-patch whose width is current / max of
 * the track region's width. The constructors set that width once, and update recomputes it from
 * new values, so one instance can follow a changing count. draw paints the Image content, then the
 * track at the actor's position, then the fill 2 pixels higher.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import mn.ai.bai88.controller.ResourceManager;

public class NumberPlayer2 extends Image {

    TextureRegion texture;
    TextureRegion shadowTexture;
    private NinePatch nine;
    private NinePatch shadowNine;
    /**
     * Fill width in pixels. For example, current 1, max 4 and a 120-pixel shadow region give 30.
     */
    private float delta;

    public NumberPlayer2(float current, float max) {
        texture = ResourceManager.shared().atlasThanbai.findRegion("Room_Full");
        shadowTexture = ResourceManager.shared().atlasThanbai.findRegion("Room_shadow");

        // The 5-pixel side borders stay fixed while the middle stretches to delta.
        nine = new NinePatch(texture, 5, 5, 0, 0);
        shadowNine = new NinePatch(shadowTexture, 5, 5, 0, 0);
        // Current 0 yields width 0 without dividing, even when max is also 0.
        if (current == 0) {
            delta = 0;
        } else {
            delta = current / max * shadowTexture.getRegionWidth();
        }
    }

    public NumberPlayer2(float current, float max, String room_full, String room_shadow) {
        texture = ResourceManager.shared().atlasThanbai.findRegion(room_full);
        shadowTexture = ResourceManager.shared().atlasThanbai.findRegion(room_shadow);

        nine = new NinePatch(texture, 5, 5, 0, 0);
        shadowNine = new NinePatch(shadowTexture, 5, 5, 0, 0);
        if (current == 0) {
            delta = 0;
        } else {
            delta = current / max * shadowTexture.getRegionWidth();
        }
    }


    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        shadowNine.draw(batch,getX(),getY(),shadowTexture.getRegionWidth(),shadowTexture.getRegionHeight());
        if(delta > 0f) {
            // The fill sits 2 pixels above the track's y, so its vertical offset relative to the
            // track depends on this constant.
            nine.draw(batch, getX(), getY()+2, delta, texture.getRegionHeight());
        }
    }
    /**
     * Takes effect on the next draw. It uses the same zero rule and the same shadow-region width
     * as the constructors.
     */
    public void update(float current, float max){
        if (current == 0) {
            delta = 0;
        } else {
            delta = current / max * shadowTexture.getRegionWidth();
        }
    }
}
