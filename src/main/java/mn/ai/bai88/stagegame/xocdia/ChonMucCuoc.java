/*
 * Builds a row of four MucCuocItems with a spinning xoay image behind the chosen one. Choosing an
 * item moves xoay under it and marks only that item as selected. It also passes the item's
 * getSotienCuoc value to the owning XocDiaStage through setSoTienCuoc, so the stage holds the
 * value of the last item chosen.
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;

public class ChonMucCuoc extends Group {
	XocDiaStage xocdiaStage;

	/**
	 * Added before the items so it draws beneath them; it turns a full 360 degrees every two
	 * seconds for as long as the group lives.
	 */
	Image xoay;

	public MucCuocItems muc1;
	public MucCuocItems muc2;
	public MucCuocItems muc3;
	public MucCuocItems muc4;

	public ChonMucCuoc(final XocDiaStage xocDiaStage) {
		this.xocdiaStage = xocDiaStage;

		xoay = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("muccuocxoay"));
		// The -7, -6.5 offset places xoay just outside muc1, which sits at 0,0; xoay() reuses the
		// same offset for whichever item it is given.
		xoay.setPosition(-7, -6.5f);
		this.addActor(xoay);
		xoay.setOrigin(Align.center);

		xoay.addAction(Actions.forever(Actions.rotateBy(360, 2)));

		this.muc1 = new MucCuocItems(
				ResourceManager.shared().atlasThanbai.findRegion("muccuoc1")) {

			@Override
			public void selected() {
				BaseInfo.gI().click();
				ChonMucCuoc.this.xoay(ChonMucCuoc.this.muc1);
				ChonMucCuoc.this.muc1.isSelected = true;
				ChonMucCuoc.this.muc2.isSelected = false;
				ChonMucCuoc.this.muc3.isSelected = false;
				ChonMucCuoc.this.muc4.isSelected = false;
				ChonMucCuoc.this.xocdiaStage.setSoTienCuoc(muc1.getSotienCuoc());
			}
		};
		muc1.setPosition(0, 0);
		this.addActor(muc1);
		muc2 = new MucCuocItems(
				ResourceManager.shared().atlasThanbai.findRegion("muccuoc2")) {

			@Override
			public void selected() {
				BaseInfo.gI().click();
				ChonMucCuoc.this.xoay(ChonMucCuoc.this.muc2);
				ChonMucCuoc.this.muc1.isSelected = false;
				ChonMucCuoc.this.muc2.isSelected = true;
				ChonMucCuoc.this.muc3.isSelected = false;
				ChonMucCuoc.this.muc4.isSelected = false;
				ChonMucCuoc.this.xocdiaStage.setSoTienCuoc(muc2.getSotienCuoc());
			}
		};
		// Items run left to right with a 15-unit gap, each placed at the previous item's x plus
		// its width.
		muc2.setPosition(muc1.getX() + muc1.getWidth() + 15, 0);
		this.addActor(muc2);

		muc3 = new MucCuocItems(
				ResourceManager.shared().atlasThanbai.findRegion("muccuoc3")) {

			@Override
			public void selected() {
				BaseInfo.gI().click();
				ChonMucCuoc.this.xoay(ChonMucCuoc.this.muc3);
				ChonMucCuoc.this.muc1.isSelected = false;
				ChonMucCuoc.this.muc2.isSelected = false;
				ChonMucCuoc.this.muc3.isSelected = true;
				ChonMucCuoc.this.muc4.isSelected = false;
				ChonMucCuoc.this.xocdiaStage.setSoTienCuoc(muc3.getSotienCuoc());
			}
		};
		muc3.setPosition(muc2.getX() + muc2.getWidth() + 15, 0);
		this.addActor(muc3);

		muc4 = new MucCuocItems(
				ResourceManager.shared().atlasThanbai.findRegion("muccuoc4")) {

			@Override
			public void selected() {
				BaseInfo.gI().click();
				ChonMucCuoc.this.xoay(ChonMucCuoc.this.muc4);
				ChonMucCuoc.this.muc1.isSelected = false;
				ChonMucCuoc.this.muc2.isSelected = false;
				ChonMucCuoc.this.muc3.isSelected = false;
				ChonMucCuoc.this.muc4.isSelected = true;
				ChonMucCuoc.this.xocdiaStage.setSoTienCuoc(muc4.getSotienCuoc());
			}
		};
		muc4.setPosition(muc3.getX() + muc3.getWidth() + 15, 0);
		this.addActor(muc4);
		// Width assumes all four items share muc1's width: for items 100 wide it is
		// 4*100+15*3=445.
		this.setSize(muc1.getWidth() * 4 + 15 * 3, muc1.getHeight());
	}

	public void xoay(MucCuocItems items) {
		xoay.setPosition(items.getX() - 7, items.getY() - 6.5f);
	}

}
