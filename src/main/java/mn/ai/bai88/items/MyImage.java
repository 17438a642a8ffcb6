/*
 * Image that plays a looping frame animation while started: every act call adds to the elapsed
 * time and swaps in the current key frame, beginning from the first region with a centred origin.
 * Stopping resets the elapsed time, so the next start begins at frame one, while the last drawn
 * frame stays shown.
 */
package mn.ai.bai88.items;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MyImage extends Image {
    Animation animation;
    TextureRegion curFrame;
    float dura;
    private boolean isStart;

    public MyImage(TextureRegion[] textureRegion, float delta) {
        super(textureRegion[0]);
        setOrigin(getWidth() / 2, getHeight() / 2);
        isStart = false;
        animation = new Animation(delta, textureRegion);
        dura = 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isStart) {
            dura += delta;
            curFrame = (TextureRegion) animation.getKeyFrame(dura, true);
            setDrawable(new TextureRegionDrawable(curFrame));
        } else {
            if (dura != 0) dura = 0;
        }

    }

    public void start(boolean run) {
        isStart = run;
    }
}
