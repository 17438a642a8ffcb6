/*
 * Shows a row of five star images in a scene2d Group, each drawn with either the Sao_toi_to or the
 * Sao_sang_to region from the shared atlasThanbai. The constructor lays the stars out left to
 * right and starts every one on sao_toi; setNumStar then gives the first numStar stars sao_sang
 * and the rest sao_toi.
 */
package mn.ai.bai88.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.controller.ResourceManager;

public class LevelVip extends Group {
	/**
	 * Both drawables are built once and shared by all five images, so changing a star only swaps
	 * which drawable it points at.
	 */
	private TextureRegionDrawable sao_toi = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
			.findRegion("Sao_toi_to"));
	private TextureRegionDrawable sao_sang = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
			.findRegion("Sao_sang_to"));
	private Image star1 = new Image(sao_toi);
	private Image star2 = new Image(sao_toi);
	private Image star3 = new Image(sao_toi);
	private Image star4 = new Image(sao_toi);
	private Image star5 = new Image(sao_toi);

	public LevelVip() {
		// The group is seven star widths by one star height; the stars sit 30 units apart, so
		// star5 lands at x = 120 whatever the star width.
		setSize(star1.getWidth() * 7, star1.getHeight());
		int step = 30;
		star1.setPosition(0, 0);
		star2.setPosition(star1.getX() + step, 0);
		star3.setPosition(star2.getX() + step, 0);
		star4.setPosition(star3.getX() + step, 0);
		star5.setPosition(star4.getX() + step, 0);
		addActor(star1);
		addActor(star2);
		addActor(star3);
		addActor(star4);
		addActor(star5);
	}

	/**
	 * Every case sets all five stars, so the result never depends on the previous count;
	 * setNumStar(3) gives stars one to three sao_sang and four and five sao_toi. Values outside 0
	 * to 5 match no case and leave the stars as they were.
	 */
	public void setNumStar(int numStar) {
		switch (numStar) {
		case 0:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 1:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 2:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 3:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 4:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 5:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_sang);
			break;
		}
	}
}
