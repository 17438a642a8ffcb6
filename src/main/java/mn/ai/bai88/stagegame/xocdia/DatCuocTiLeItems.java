/*
 * Draws one cell: a background that swaps texture while pressed, a column of four markers with a
 * ratio label chosen by type, a hidden spinning win image, and two labels. Those labels show the
 * long fields tongsotiencuoc and sotiencuoc_cuaminh. Each setter updates its field and its label
 * together, either adding to or replacing the value. A ClickListener forwards clicks to the
 * abstract click() that each subclass supplies.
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

public abstract class DatCuocTiLeItems extends Group {

	private long sotiencuoc_cuaminh;
	private long tongsotiencuoc;

	/**
	 * region1 is the resting background and region2 the pressed one; the listener switches between
	 * them.
	 */
	TextureRegion region1 = ResourceManager.shared().atlasThanbai
			.findRegion("cuanho");
	TextureRegion region2 = ResourceManager.shared().atlasThanbai
			.findRegion("cuanho2");
	Image bg = new Image(region1);
	Image win;
	MyLabel lblsotiencuoc;
	MyLabel lbltiencuoccuaminh;
	MyLabel tilean;

	public DatCuocTiLeItems(int type) {
		this.addActor(bg);
		// The size comes from bg and must be set before the markers, because the ratio label is
		// centred with getHeight().
		this.setSize(bg.getWidth(), bg.getHeight());

		switch (type) {
		case 1: {
			// Markers stack upward from y=13, each 5 units above the previous top; with 20-unit
			// markers they sit at 13, 38, 63 and 88.
			Image c1 = new Image(ResourceManager.shared().txt_do);
			c1.setPosition(10, 3 + 10);
			this.addActor(c1);

			Image c2 = new Image(ResourceManager.shared().txt_do);
			c2.setPosition(10, c1.getY() + c1.getHeight() + 5);
			this.addActor(c2);

			Image c3 = new Image(ResourceManager.shared().txt_do);
			c3.setPosition(10, c2.getY() + c2.getHeight() + 5);
			this.addActor(c3);

			Image c4 = new Image(ResourceManager.shared().txt_do);
			c4.setPosition(10, c3.getY() + c3.getHeight() + 5);
			this.addActor(c4);

			// Types 1 and 2 show 1:10 and types 3 and 4 show 1:3. Any other type adds no markers
			// and leaves tilean null.
			tilean = new MyLabel("1:10",
					ResourceManager.shared().lblStyleTahoma20);
			tilean.setColor(Color.YELLOW);
			this.addActor(tilean);
			tilean.setPosition(50, getHeight() / 2 - tilean.getHeight() / 2);

		}
			break;
		case 2: {
			// Type 2 repeats type 1's layout using txt_trang for all four markers.
			Image c1 = new Image(ResourceManager.shared().txt_trang);
			c1.setPosition(10, 3 + 10);
			this.addActor(c1);

			Image c2 = new Image(ResourceManager.shared().txt_trang);
			c2.setPosition(10, c1.getY() + c1.getHeight() + 5);
			this.addActor(c2);

			Image c3 = new Image(ResourceManager.shared().txt_trang);
			c3.setPosition(10, c2.getY() + c2.getHeight() + 5);
			this.addActor(c3);

			Image c4 = new Image(ResourceManager.shared().txt_trang);
			c4.setPosition(10, c3.getY() + c3.getHeight() + 5);
			this.addActor(c4);

			tilean = new MyLabel("1:10",
					ResourceManager.shared().lblStyleTahoma20);
			tilean.setColor(Color.YELLOW);
			this.addActor(tilean);
			tilean.setPosition(50, getHeight() / 2 - tilean.getHeight() / 2);
		}
			break;
		case 3: {
			// Type 3 puts one txt_trang at the bottom under three txt_do; type 4 mirrors it with
			// one txt_do under three txt_trang.
			Image c1 = new Image(ResourceManager.shared().txt_trang);
			c1.setPosition(10, 3 + 10);
			this.addActor(c1);

			Image c2 = new Image(ResourceManager.shared().txt_do);
			c2.setPosition(10, c1.getY() + c1.getHeight() + 5);
			this.addActor(c2);

			Image c3 = new Image(ResourceManager.shared().txt_do);
			c3.setPosition(10, c2.getY() + c2.getHeight() + 5);
			this.addActor(c3);

			Image c4 = new Image(ResourceManager.shared().txt_do);
			c4.setPosition(10, c3.getY() + c3.getHeight() + 5);
			this.addActor(c4);

			tilean = new MyLabel("1:3",
					ResourceManager.shared().lblStyleTahoma20);
			tilean.setColor(Color.YELLOW);
			this.addActor(tilean);
			tilean.setPosition(50, getHeight() / 2 - tilean.getHeight() / 2);
		}
			break;
		case 4: {
			Image c1 = new Image(ResourceManager.shared().txt_do);
			c1.setPosition(10, 3 + 10);
			this.addActor(c1);

			Image c2 = new Image(ResourceManager.shared().txt_trang);
			c2.setPosition(10, c1.getY() + c1.getHeight() + 5);
			this.addActor(c2);

			Image c3 = new Image(ResourceManager.shared().txt_trang);
			c3.setPosition(10, c2.getY() + c2.getHeight() + 5);
			this.addActor(c3);

			Image c4 = new Image(ResourceManager.shared().txt_trang);
			c4.setPosition(10, c3.getY() + c3.getHeight() + 5);
			this.addActor(c4);

			tilean = new MyLabel("1:3",
					ResourceManager.shared().lblStyleTahoma20);
			tilean.setColor(Color.YELLOW);
			this.addActor(tilean);
			tilean.setPosition(50, getHeight() / 2 - tilean.getHeight() / 2);
		}
			break;
		default:
			break;
		}

		win = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("winxocdia"));
		// The size is set before setOrigin(Align.center), so the origin is the middle of the
		// shrunk image and the spin stays centred.
		win.setSize(win.getWidth() * .8f, win.getHeight() * .8f);
		win.setOrigin(Align.center);
		win.getColor().a = 0.7f;
		// The group is still at 0,0 here, so getX(Align.center) is half its width: for a cell 200
		// wide, win is centred at x=100.
		win.setPosition(getX(Align.center), getY(Align.center), Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		this.addActor(win);

		// The placeholder text is overwritten by reset() at the end of the constructor, which
		// needs both labels to exist already.
		lblsotiencuoc = new MyLabel("100K",
				ResourceManager.shared().lblStyleTahoma16);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setWidth(getWidth());
		lblsotiencuoc.setPosition(0, getHeight() - lblsotiencuoc.getHeight()
				- 2);
		lblsotiencuoc.setAlignment(Align.center);
		this.addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new MyLabel("100K",
				ResourceManager.shared().lblStyleTahoma16);
		lbltiencuoccuaminh.setColor(Color.BLUE);
		lbltiencuoccuaminh.setWidth(getWidth());
		lbltiencuoccuaminh.setPosition(0, 4);
		lbltiencuoccuaminh.setAlignment(Align.center);
		this.addActor(lbltiencuoccuaminh);

		reset();

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				bg.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// super.touchUp is what fires clicked(), so click() runs while region2 is still
				// shown; region1 returns right after.
				bg.setDrawable(new TextureRegionDrawable(region1));
			}

		});
	}

	public abstract void click();

	/**
	 * Shows both zeros as plain text without formatmoney, unlike the setters below.
	 */
	public void reset() {
		tongsotiencuoc = 0L;
		lblsotiencuoc.setText(tongsotiencuoc + "");
		sotiencuoc_cuaminh = 0L;
		lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
	}

	/**
	 * Adds to the current value: calls with 500 and then 300 leave tongsotiencuoc at 800, shown
	 * through formatmoney.
	 */
	public void set_Tang_tongsotiencuoc(long addmoney) {
		tongsotiencuoc += addmoney;
		lblsotiencuoc.setText(BaseInfo.formatmoney(tongsotiencuoc) + "");
	}

	public void set_Tang_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh += addmoney;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}

	/**
	 * Replaces tongsotiencuoc outright instead of adding to it.
	 */
	public void set_tongsotiencuoc(long addmoney) {
		tongsotiencuoc = addmoney;
		lblsotiencuoc.setText(BaseInfo.formatmoney(tongsotiencuoc) + "");
	}

	public void set_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh = addmoney;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}

	public void setWin(boolean win) {
		this.win.setVisible(win);
	}
}
