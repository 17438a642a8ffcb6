/*
 * Runs a countdown like the simpler timer, but also prints the whole seconds left and a status
 * caption above the circle. The caption's colour and height depend on which casino stage builds
 * it. setRun(seconds) starts or stops the count and the group's visibility. While running, act
 * advances dura, feeds 0 to 100 to the ProgressCircle and refreshes the number. In the last five
 * seconds, for the two caption texts it compares, act also calls BaseInfo's startTineCountAudio.
 * The caption and number can be changed from any thread through the posted setters.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ProgressCircle;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.stagegame.casino.PokerStage5;

public class GroupTimer2 extends Group {

    /**
     * Elapsed share of time_run from 0 to 100, recomputed each running frame.
     */
    float percent;
    private float dura = 0;
    private int time_run = 20;// second
    private boolean isRun = false;
    ProgressCircle timer;

    public MyLabel text;
    private MyLabel textTime;

    public GroupTimer2(CasinoStage cas) {

        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("time-bg"));
        // The group takes its size from the background region, and the circle is centred within
        // that area.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);

        timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("time"), new PolygonSpriteBatch());
        timer.setPosition(bkg.getWidth() / 2 - timer.getWidth() / 2, bkg.getHeight() / 2 - timer.getHeight() / 2);
        addActor(timer);
        bkg.toFront();

        // status label
        text = new MyLabel("Vui Lòng Chờ", ResourceManager.shared().lblStyleTenGame);
        text.setWidth(getWidth());
        text.setTouchable(Touchable.disabled);
        text.setAlignment(Align.center);
        // The caption starts 10 above the top edge and spans the group's width; the poker stage
        // variant lifts it 20 more.
        text.setPosition(getWidth() / 2 - text.getWidth() / 2, getHeight() + 10);

        if (cas instanceof PokerStage5) {
            text.setColor(Color.WHITE);
            text.setPosition(text.getX(), text.getY() + 20);
        } else if (cas instanceof MauBinhStage) {
            text.setColor(Color.RED);
        } else {
            text.setColor(Color.WHITE);
        }
        addActor(text);

        textTime = new MyLabel("20", ResourceManager.shared().lblStyleMoneyYellow);
        textTime.setWidth(bkg.getWidth());
        // The seconds number spans the background width, centred horizontally, with its bottom 25
        // below the middle, scaled to 0.8 of its style.
        textTime.setY(bkg.getHeight() / 2 - 25);
        textTime.setAlignment(Align.center);
        textTime.setFontScale(0.8f);
        addActor(textTime);
    }

    public GroupTimer2(TextureRegion tr) {
        timer = new ProgressCircle(tr, new PolygonSpriteBatch());
        // This form has no caption or number, so only the blue circle shows the count.
        timer.setColor(Color.BLUE);

        setSize(timer.getWidth(), timer.getHeight());
        setOrigin(Align.center);

        addActor(timer);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (isRun) {
            dura += delta;

            if (dura > time_run) {
                setRun(0);
            } else {
                // Example: with time_run 20 and dura 5 this gives 25, the share of the circle
                // passed to setPercentage.
                percent = dura * 100 / time_run;
                timer.setPercentage(percent);
                // The circle-only form has no labels, so it only sweeps the circle.
                if (textTime != null)
                    textTime.setText("" + (time_run - (int) dura));
                // Whole seconds left come from truncating dura: with time_run 20 and dura 15.3
                // this is 20 - 15 = 5, so the check passes, and it keeps passing on every frame
                // until the time runs out.
                if (text != null && time_run - (int) dura <= 5) {
                    // countdown sound in the last seconds of these phases
                    if (((text.getText().toString()).equals("Nặn bài") || (text.getText().toString()).equals("Đặt cược"))) {
                        // The caption is matched by exact text, so the wording last applied
                        // through setText decides whether this call is made each frame.
                        BaseInfo.gI().startTineCountAudio();
                    }
                }
            }
        } else {
            // A stopped timer calls setRun(0) on every frame, which holds it hidden with zeroed
            // counters.
            setRun(0);
        }

    }

    /**
     * Any positive time restarts the count from zero; zero or less stops it and hides the group,
     * and time_run keeps that value until the next call.
     */
    public void setRun(int time) {
        if (time > 0) {
            isRun = true;
        } else {
            isRun = false;
        }
        setVisible(isRun);

        dura = 0;
        percent = 0;

        time_run = time;

    }

    /**
     * Both setters post the change to the render thread, so it lands at the next frame.
     */
    public void setTextTime(final String txt) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                textTime.setText(txt);

            }
        });
    }

    public void setText(final String txt) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                text.setText(txt);

            }
        });
    }

}
