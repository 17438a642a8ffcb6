/*
 * Shows a countdown as a circular progress sweep, optionally over a background with a caption
 * above it. setRun(seconds) starts or stops the count and shows or hides the whole group. While it
 * runs, act adds each frame's delta to dura, passes the elapsed share as 0 to 100 to the
 * ProgressCircle and sets its colour. Once the time is used up, act calls setRun(0) itself. dura,
 * percent and time_run are shared by the two methods, and setRun resets the first two.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ProgressCircle;

public class GroupTimer extends Group {
	
	/**
	 * Elapsed share of time_run, from 0 to 100, recomputed on each running frame.
	 */
	float percent;
	/**
	 * Seconds elapsed since the last setRun; it is public, so other code can read or overwrite it
	 * between frames.
	 */
	public float dura = 0;
	private int time_run = 20;//second
	private boolean isRun = false;

    TextureRegionDrawable xepbai;
    TextureRegionDrawable xincho;
    TextureRegionDrawable datcuoc;
    TextureRegionDrawable nanbai;
	
	private Image bkg;
	ProgressCircle timer;
	private MyLabel text;

	public GroupTimer(){
		xepbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xepbai"));
		xincho = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xincho"));
		datcuoc = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_datcuoc"));
		nanbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_nanbai"));
		// The group takes its size from this starting background, and the circle is centred within
		// it.
		bkg = new Image(xincho);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);

		//set image time
		timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("time_auto"), new PolygonSpriteBatch());
		timer.setPosition(getWidth() / 2 - timer.getWidth() / 2, getHeight() / 2 - timer.getHeight() / 2);
		addActor(timer);

		text = new MyLabel("Xin Chờ", ResourceManager.shared().lblStyleTenGame);
		text.setColor(Color.ORANGE);
		text.setWidth(getWidth());
		text.setTouchable(Touchable.disabled);
		text.setAlignment(Align.center);
		addActor(text);
		// The caption spans the full width with its bottom at the group's top edge, so it sits
		// just above the timer.
		text.setPosition(getWidth() / 2 - text.getWidth() / 2, getHeight());
	}
	
	public GroupTimer(TextureRegion tr){
		timer = new ProgressCircle(tr, new PolygonSpriteBatch());
		timer.setColor(Color.ORANGE);
		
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
			}else{
				// Example: with time_run 20 and dura 16 this gives 80, past 75, so the circle
				// turns red; dura 15 gives exactly 75 and stays green.
				percent = dura * 100 / time_run;
				timer.setPercentage(percent);
				if (percent > 75) {
					timer.setColor(Color.RED);
				}else{
					timer.setColor(Color.GREEN);
				}
			}
		}else{
			// While stopped this repeats every frame, which keeps the group hidden and dura at
			// zero.
			setRun(0);
		}

	}
	
	/**
	 * A positive time restarts the count from zero even if one is already running; zero or a
	 * negative value stops the count and hides the group.
	 */
	public void setRun(int time){
		if (time > 0) {
			isRun = true;
		}else{
			isRun = false;
		}
		setVisible(isRun);
		
		dura = 0;
		percent = 0;
		time_run = time;
	}
	
	public void setText(final String txt) {
		// The change is posted to run on the render thread at the next frame, so callers on other
		// threads can use this.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				text.setText(txt);
			}
		});
		
	}

	
}
