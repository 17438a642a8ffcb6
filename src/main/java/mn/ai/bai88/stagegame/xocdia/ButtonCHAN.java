/*
 * A pressable betting area that shows two running totals: the table-wide amount on top in white
 * and the local player's own amount below in blue, plus a spinning win overlay. Touching it swaps
 * the image to its pressed region and back, and a completed click is handed to the subclass's
 * click(). Totals can be added to or replaced. Every update reformats the label through
 * BaseInfo.formatmoney, while reset shows a plain "0".
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public abstract class ButtonCHAN extends Group {
	TextureRegion region1 = ResourceManager.shared().atlasThanbai.findRegion("Cuachan");
	TextureRegion region2 = ResourceManager.shared().atlasThanbai.findRegion("Cuachan2");
	Image image = new Image(region1);
	Image win;
	MyLabel lblsotiencuoc, lbltiencuoccuaminh;
	private long tongsotiencuoc, sotiencuoc_cuaminh;

	public ButtonCHAN() {
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		win = new Image(ResourceManager.shared().atlasThanbai.findRegion("winxocdia"));
		win.setOrigin(Align.center);
		win.getColor().a = .70f;
		// The group is still at its default position here, so this centers the overlay over the
		// image in the group's own coordinates; the forever action turns it 360 degrees every two
		// seconds.
		win.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);
		lblsotiencuoc = new MyLabel("100K", ResourceManager.shared().lblStyleTahoma22);
		lblsotiencuoc.setColor(Color.WHITE);
		// Label widths are set after setSize, so each label spans the full button and center
		// alignment puts the text in the middle.
		lblsotiencuoc.setWidth(getWidth());
		lblsotiencuoc.setPosition(0, getHeight() - lblsotiencuoc.getHeight() - 2);
		lblsotiencuoc.setAlignment(Align.center);
		addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new MyLabel("100K", ResourceManager.shared().lblStyleTahoma22);
		lbltiencuoccuaminh.setColor(Color.BLUE);
		lbltiencuoccuaminh.setWidth(getWidth());
		lbltiencuoccuaminh.setPosition(0, 4);
		lbltiencuoccuaminh.setAlignment(Align.center);
		addActor(lbltiencuoccuaminh);
		// reset replaces the placeholder "100K" texts with unformatted zeros before any bet
		// arrives.
		reset();
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning the parent's result lets the listener track the press, so touchUp
				// restores the normal region.
				image.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				image.setDrawable(new TextureRegionDrawable(region1));
			}
		});
	}

	public void reset() {
		tongsotiencuoc = 0;
		lblsotiencuoc.setText(tongsotiencuoc + "");
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText(sotiencuoc_cuaminh + "");
	}

	/**
	 * Adds to the shown total: starting from 0, adding 50000 twice leaves 100000 before
	 * formatting. The set_ variants below overwrite instead.
	 */
	public void set_Tang_tongsotiencuoc(long addmoney) {
		tongsotiencuoc += addmoney;
		lblsotiencuoc.setText(BaseInfo.formatmoney(tongsotiencuoc) + "");
	}

	public void set_Tang_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh += addmoney;
		lbltiencuoccuaminh.setText(BaseInfo.formatmoney(sotiencuoc_cuaminh) + "");
	}

	public void set_tongsotiencuoc(long addmoney) {
		tongsotiencuoc = addmoney;
		lblsotiencuoc.setText(BaseInfo.formatmoney(tongsotiencuoc) + "");
	}

	public void set_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh = addmoney;
		lbltiencuoccuaminh.setText(BaseInfo.formatmoney(sotiencuoc_cuaminh) + "");
	}

	public void setpos() {
		// The labels sit in the button's own coordinates, wherever the button is placed.
		lblsotiencuoc.setPosition(0, getHeight() - lblsotiencuoc.getHeight());
		lbltiencuoccuaminh.setPosition(0, 2);
	}

	public void setWin(boolean isWin) {
		win.setVisible(isWin);
	}

	public abstract void click();
}
