/*
 * Builds a history board from a background, 32 hidden markers laid out as a grid, and two counter
 * labels with captions in a left column. reset hides every marker and sets both counters to "0".
 * Callers show markers and set counter text through the public fields.
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class BangLichSu extends Group {
	Image bg = new Image(ResourceManager.shared().atlasThanbai.findRegion("banglichsu"));

	public Image[] quan;
	public MyLabel chan, le, lblchan, lblle;

	public BangLichSu() {
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		quan = new Image[32];
		// Markers fill four rows of eight, 19 units apart from x=32, at y 64, 45, 22 and 3 from
		// the top row down. For example, i=10 lands in the second row, third column, at (70, 45).
		for (int i = 0; i < 32; i++) {
			quan[i] = new Image(ResourceManager.shared().txt_do);
			addActor(quan[i]);
			quan[i].setVisible(false);

			if (i < 8) {
				quan[i].setPosition(32 + i * 18 + 1 * i, 64);
			}
			if (i < 16 && i >= 8) {
				quan[i].setPosition(32 + (i - 8) * 18 + (i - 8) * 1, 45);
			}
			if (i < 24 && i >= 16) {
				quan[i].setPosition(32 + (i - 16) * 18 + (i - 16) * 1, 22);
			}
			if (i < 32 && i >= 24) {
				quan[i].setPosition(32 + (i - 24) * 18 + (i - 24) * 1, 3);
			}

		}

		chan = new MyLabel("0", ResourceManager.shared().lblStyleTahoma12);
		addActor(chan);
		chan.setPosition(1, 60);
		chan.setWidth(27);
		chan.setAlignment(Align.center);
		chan.setColor(Color.BLUE);
		// Constructing Chan also assigns lblchan; the wrapper group is what gets the 0.75
		// horizontal scale.
		Chan chan2 = new Chan();
		addActor(chan2);
		chan2.setScaleX(.75f);
		chan2.setPosition(1, 45);

		le = new MyLabel("0", ResourceManager.shared().lblStyleTahoma12);
		addActor(le);
		le.setWidth(27);
		le.setAlignment(Align.center);
		le.setPosition(1, 17);
		le.setColor(Color.BLUE);
		lblle = new MyLabel("Lẻ", ResourceManager.shared().lblStyleTahoma12);
		addActor(lblle);
		lblle.setColor(Color.BLUE);
		lblle.setWidth(27);
		lblle.setAlignment(Align.center);
		lblle.setPosition(1, 2);
	}

	public void reset() {
		for (int i = 0; i < 32; i++) {
			quan[i].setVisible(false);
		}
		chan.setText("0");
		le.setText("0");
	}

	class Chan extends Group {
		public Chan() {
			lblchan = new MyLabel("Chẵn", ResourceManager.shared().lblStyleTahoma12);
			addActor(lblchan);
			lblchan.setColor(Color.BLUE);
			setSize(lblchan.getWidth(), lblchan.getHeight());
		}
	}
}
