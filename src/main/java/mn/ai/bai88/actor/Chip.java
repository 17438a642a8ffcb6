/*
 * A non-touchable bet marker: a chip image placed to the left of the group's origin, with a
 * half-scaled money label to its right. setMoneyChip chooses one of five chip images by comparing
 * the amount with BaseInfo's table bet, hides the marker for zero, and posts the label update to
 * the render thread. soChip holds the last amount, which getMoneyChip returns.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class Chip extends Group {
	private long soChip;
	private Group gr_lb_chip = new Group();
	private Image image_chip;
	private MyLabel lb_sochip;

	public Chip() {
		this.addActor(gr_lb_chip);
		// Starts with the lowest-tier image and a placeholder label until setMoneyChip runs.
		image_chip = new Image(ResourceManager.shared().chipRegions[0][0]);
		addActor(image_chip);

		lb_sochip = new MyLabel("100k", ResourceManager.shared().lblStyleMoneyYellow);
		lb_sochip.setWidth(67.2f);
		lb_sochip.setHeight(40);
		lb_sochip.setAlignment(Align.left);
		// The group's size combines the label's width with the label and chip heights stacked.
		setSize(lb_sochip.getWidth(), lb_sochip.getHeight() + image_chip.getHeight());
		gr_lb_chip.addActor(lb_sochip);
		// Only the label's group is scaled, so the text is drawn at half size while the chip keeps
		// its full size.
		gr_lb_chip.setScale(0.5f);

		// A negative x puts the chip to the left of the group's origin, centered vertically in the
		// group.
		image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
		// The chip's right edge is at x 0, so the label group starts there.
		gr_lb_chip.setPosition(image_chip.getX() + image_chip.getWidth(),
				image_chip.getY() + image_chip.getHeight() / 2 - gr_lb_chip.getHeight() * 0.5f / 2 + 5);
		setTouchable(Touchable.disabled);
	}

	/**
	 * Changes only the stored amount; the image and label stay as they are.
	 */
	public void setSoChip(long soChip) {
		this.soChip = soChip;
	}

	/**
	 * Picks the chip image by how the amount compares to the table bet and shows the amount.
	 */
	public void setMoneyChip(final long money) {

		soChip = money;
		// Every branch replaces this initial drawable. The comparisons are strict: with a bet of
		// 1000, an amount of 20000 takes tier 3, 20001 takes tier 4, and 1000 or less takes tier
		// 0.
		TextureRegionDrawable chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][4]);

		if (money > BaseInfo.gI().betMoney * 20) {
			chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][4]);
		} else if (money > BaseInfo.gI().betMoney * 10) {
			chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][3]);
		} else if (money > BaseInfo.gI().betMoney * 5) {
			chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][2]);
		} else if (money > BaseInfo.gI().betMoney * 1) {
			chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][1]);
		}

		else {
			chipDrawable = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][0]);
		}

		image_chip.setDrawable(chipDrawable);

		// Zero hides the marker and leaves the old label text. Any other amount, negative ones
		// included, shows it.
		if (money == 0) {
			setVisible(false);

		} else {
			setVisible(true);
			// Visibility changes at once, but the label text is updated later on the render
			// thread.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lb_sochip.setText("" + BaseInfo.formatMoney(money));
				}
			});
		}

	}

	public long getMoneyChip() {
		return soChip;
	}

}
