/*
 * Draws the bat texture with a two-digit countdown over it and owns a GroupTimer that it adds to
 * the stage. It is not an actor, so the caller must drive act and draw. setrun starts or stops the
 * count, and act stops it once demnguoc minus timer.dura is 0.5 or less.
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import mn.ai.bai88.actor.GroupTimer;
import mn.ai.bai88.controller.ResourceManager;

public class GroupBAT {
	public float x, y;
	private int demnguoc = 0;
	public boolean isShowTime = false;
	String time = "";
	XocDiaStage diaStage;
	TextureRegion bat;
	public float width, height;

	GroupTimer timer;
	BitmapFont font;

	public GroupBAT(XocDiaStage stage) {
		diaStage = stage;
		bat = ResourceManager.shared().atlasThanbai.findRegion("bat");
		width = bat.getRegionWidth();
		height = bat.getRegionHeight();
		timer = new GroupTimer(ResourceManager.shared().atlasThanbai
				.findRegion("timer2"));
		stage.addActor(timer);

		font = ResourceManager.shared().font_time;
	}

	public void setrun(int timerun) {
		// Zero or below hides the text and sets the timer to 0, but demnguoc keeps its last value.
		if (timerun <= 0) {
			isShowTime = false;
			timer.setRun(0);
		} else {
			isShowTime = true;
			timer.setRun(timerun);
			demnguoc = timerun;
		}
	}

	public void act(float delta) {
		if (isShowTime)
			if (demnguoc - timer.dura <= 0.5f)
				setrun(-1);
	}

	public void draw(Batch batch, float xx, float yy) {
		// Values under 10 get a leading zero: demnguoc 15 with dura 8.7 gives 15-8=7, shown as 07.
		if (demnguoc - (int) timer.dura >= 10)
			time = (demnguoc - (int) timer.dura) + "";
		else
			time = "0"
					+ (demnguoc - (int) timer.dura);

		batch.draw(bat, x, y);
		if (isShowTime)
			font.draw(batch, time, x + getWidth() / 2 - 10, y + getHeight() / 2
					+ 7);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
