/*
 * Draws a horizontal fill bar from two atlas nine-patches. The shadow patch is drawn at its full
 * region size as the track, and the fill patch is drawn over it, stretched to a width proportional
 * to current over max. The constructor works out that width once, and draw paints the Image
 * content, then the track, then the fill, all at the actor's position.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import mn.ai.bai88.controller.ResourceManager;

public class NumberPlayer extends Image {

    TextureRegion texture;
    TextureRegion shadowTexture;
    private NinePatch nine;
    private NinePatch shadowNine;
    /**
     * Fill width in pixels: current / max times the shadow region's width. For example, current 3,
     * max 4 and a 200-pixel shadow give 150.
     */
    private float delta;

    public NumberPlayer(float current, float max) {
        texture = ResourceManager.shared().atlasThanbai.findRegion("Room_Full");
        shadowTexture = ResourceManager.shared().atlasThanbai.findRegion("Room_shadow");

        // The 5-pixel left and right borders keep their size when the patch stretches; with 0 top
        // and bottom borders the height scales as one piece.
        nine = new NinePatch(texture, 5, 5, 0, 0);
        shadowNine = new NinePatch(shadowTexture, 5, 5, 0, 0);
        // A zero current skips the division, so current 0 with max 0 gives a width of 0 rather
        // than NaN.
        if (current == 0) {
            delta = 0;
        } else {
            delta = current / max * shadowTexture.getRegionWidth();
        }
    }

    public NumberPlayer(float current, float max, String room_full, String room_shadow) {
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
        // With a zero width only the track is drawn.
        if(delta > 0f) {
            nine.draw(batch, getX(), getY(), delta, texture.getRegionHeight());
        }
    }
}
