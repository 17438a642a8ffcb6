/*
 * Countdown ring: a ProgressCircle with a centered icon. setActive(timeAll) starts the countdown.
 * Each act then adds frame time to dura and sets the ring to dura * 100 / timeAll percent. When
 * dura reaches timeAll, it tells the stage time is up and deactivates, which clears and hides the
 * ring. While inactive, dura is held at 0.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ProgressCircle;
import mn.ai.bai88.stagegame.casino.XamStage;

public class TimerXam extends Group{
    private boolean isActive; // Chỉ để check xem timerbar có được sử dụng hay không cần set Active(true)
    private int time;
    private int timeAll;
    /**
     * Seconds elapsed since activation. It is measured in the same unit as timeAll.
     */
    private float dura = 0;
    private ProgressCircle progress;
    private Image image;
    private XamStage xamStage;
    public TimerXam(XamStage xamStage){
        // The ring is given its own PolygonSpriteBatch.
        progress = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("timebaoxam"), new PolygonSpriteBatch());
        setSize(progress.getWidth(),progress.getHeight());
        addActor(progress);

        image = new Image(ResourceManager.shared().atlasThanbai.findRegion("baoxam"));
        image.setPosition(getWidth()/ 2-image.getWidth()/2,getHeight()/ 2-image.getHeight()/2);

        // The origin is centered so scaling or rotating pivots on the middle.
        setOrigin(getWidth()/ 2,getHeight()/ 2);

        addActor(image);
        this.xamStage = xamStage;
    }

    public int getTime() {
        return time;
    }

    /**
     * Resets dura, but the countdown runs only against timeAll; time is only stored and returned.
     */
    public void setTime(int time) {
        dura = 0;
        this.time = time;
    }

    public int getTimeAll() {
        return timeAll;
    }

    /**
     * Changes the limit of a running countdown without restarting it.
     */
    public void setTimeAll(int timeAll) {
        this.timeAll = timeAll;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(isActive){
            dura += delta;
            if (dura < timeAll) {
                float percent;
                if (timeAll == 0)
                    percent = 1f;
                else {
                    // Percent on a 0 to 100 scale. For example, timeAll 10 with dura 2.5 gives 25.
                    percent = (dura * 100 / timeAll);
                }
                progress.setPercentage(percent);
            } else {
                // Fires on the first frame in which dura reaches timeAll. setDeActive then clears
                // isActive, so the stage is notified once per activation.
                xamStage.hetGioBaoXam();
                setDeActive();
            }
        }else{
            dura = 0;
        }
    }
    public boolean isActive() {
        return isActive;
    }

    /**
     * timeAll is in seconds, the same unit as act's delta. The countdown restarts from zero each
     * time.
     */
    public void setActive(int timeAll) {
        this.timeAll = timeAll;
        dura = 0;
        isActive = true;
        progress.setVisible(true);
    }

    public void setDeActive() {
        progress.setPercentage(0);
        isActive = false;
        progress.setVisible(false);
    }
}
