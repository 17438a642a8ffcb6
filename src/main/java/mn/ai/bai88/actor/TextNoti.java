/*
 * Scrolling ticker: a 449 by 50 area in which a single label moves from right to left and wraps
 * back to the right edge once it has fully left. act moves the label's group by speed times frame
 * time. draw clips the children to the area through the stage's scissor stack. setText updates the
 * label and its measured width on the render thread.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class TextNoti extends Group {
    /**
     * Clipping
     */
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();
    Stage stage;
    MyLabel lb_thongbao;
    private float textWidth;
    private Group group;
    private float XCLIP;
    private float YCLIP;
    private float WCLIP;
    private float HCLIP;
    private float xNoti;
    /**
     * Speed in pixels per second; the negative sign moves text leftward. At 60 frames per second
     * this is about 1.76 pixels per frame.
     */
    private float vNoTi = -105.6f;

    public TextNoti(Stage stage) {
        this.stage = stage;

        setSize(449, 50);
        setTouchable(Touchable.disabled);
        lb_thongbao = new MyLabel("", ResourceManager.shared().lblStyleTahoma22);
        lb_thongbao.layout();
        // Measured text width, which act uses for the wrap threshold.
        textWidth = lb_thongbao.getGlyphLayout().width;
        lb_thongbao.setPosition(0, 15);

        group = new Group();
        group.addActor(lb_thongbao);
        group.setSize(getWidth(), getHeight());
        addActor(group);

        XCLIP = 0;
        YCLIP = 0;
        WCLIP = getWidth();
        HCLIP = getHeight();
        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
        // Text starts at the right edge of the clip area, so it scrolls in from outside.
        xNoti = XCLIP + WCLIP;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Frame-rate independent step. For example, a delta of 0.5 moves the text 52.8 pixels
        // left.
        xNoti += (vNoTi * (delta));
        // For example, with textWidth 300 the text wraps once xNoti drops below -300, after its
        // right end passes the left edge.
        if (xNoti < (XCLIP - (textWidth))) {
            xNoti = XCLIP + (WCLIP);
        }
        group.setX(xNoti);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The transform is applied before the scissor calculation, so the local widgetAreaBounds
        // map through the batch's current matrix to the right screen region.
        if (isTransform()) {
            applyTransform(batch, computeTransform());
        }
        stage.calculateScissors(widgetAreaBounds, scissorBounds);
        // pushScissors returns false for an empty area. In that case nothing is drawn and nothing
        // is popped, which keeps the stack balanced.
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            ScissorStack.popScissors();
        }
        if (isTransform()) {
            resetTransform(batch);
        }
    }

    /**
     * Runs on the render thread. textWidth is refreshed with the text so the wrap point fits the
     * new width.
     */
    public void setText(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    lb_thongbao.setText(text);
                    lb_thongbao.layout();
                    textWidth = lb_thongbao.getGlyphLayout().width;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
