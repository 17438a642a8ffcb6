/*
 * Shows a loading spinner while the owning dialog is showing, and closes that dialog once 30
 * seconds of frame time have built up. Each show() hides the on-screen keyboard and restarts the
 * timer. The sprite turns 5 degrees clockwise on every act call, so its speed follows the frame
 * rate.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ResourceManager;

public class GroupWaiting extends BaseGroup {
    private float count = 0f;
    Sprite xoay;

    public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        xoay = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("xoay_loading"));
        // The sprite is centred on the fixed point (480, 270), not on the bounds of the group.
        xoay.setPosition(480 - xoay.getWidth() / 2, 270 - xoay.getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (dialog.isShowing)
            xoay.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        count += delta;
        if (count >= 30){
            dialog.onHide();
        }
        xoay.rotate(-5);
    }

    @Override
    public void show() {
        super.show();
        mainGame.mainScreen.keyboard.onHide();
        count = 0f;
    }
}
