/*
 * Lays out four DatCuocTiLeItems cells in a row and turns a click on each into a
 * SendData.onsendXocDiaDatCuoc request. A click sends only while xocDiaStage.isDatcuoc() is true
 * and the local nick differs from xocDiaStage.master. It sends xocDiaStage.getSoTienCuoc(), the
 * value ChonMucCuoc sets. set_animWin shows the win image on at most one cell.
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;

public class DatCuocTiLe extends Group {

	XocDiaStage xocDiaStage;

	public DatCuocTiLeItems item1;
	public DatCuocTiLeItems item2;
	public DatCuocTiLeItems item3;
	public DatCuocTiLeItems item4;

	public DatCuocTiLe(final XocDiaStage xocDiaStage) {
		this.xocDiaStage = xocDiaStage;

		// Cell type 1 sends code 2 and each other cell sends its type plus one, so item4 sends 5.
		item1 = new DatCuocTiLeItems(1) {

			@SuppressWarnings("static-access")
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					// When the local nick equals master the click does nothing at all; otherwise
					// any visible toast is hidden before the request goes out.
					if (!BaseInfo.gI().mainInfo.nick
							.equals(xocDiaStage.master)) {
						if (xocDiaStage.screen.toast.isVisible())
							xocDiaStage.screen.toast.hide();
						SendData.onsendXocDiaDatCuoc((byte) 2,
								xocDiaStage.getSoTienCuoc());
					}
				} else {
					// Outside the isDatcuoc window the click only shows a toast and sends nothing.
					xocDiaStage.screen.toast
							.showToast("Chưa đến thời gian đặt cược !");
				}
			}

		};
		this.addActor(item1);

		item2 = new DatCuocTiLeItems(2) {

			@SuppressWarnings("static-access")
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if (!BaseInfo.gI().mainInfo.nick
							.equals(xocDiaStage.master)) {
						if (xocDiaStage.screen.toast.isVisible())
							xocDiaStage.screen.toast.hide();
						SendData.onsendXocDiaDatCuoc((byte) 3,
								xocDiaStage.getSoTienCuoc());
					}
				} else {
					xocDiaStage.screen.toast
							.showToast("Chưa đến thời gian đặt cược !");
				}
			}

		};
		this.addActor(item2);
		// Each cell is placed 10 units right of the previous one, after it is added. The group
		// width 4*w+30 counts the three gaps and assumes all cells are as wide as item1.
		item2.setPosition(item1.getX() + item1.getWidth() + 10, 0);

		item3 = new DatCuocTiLeItems(3) {

			@SuppressWarnings("static-access")
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if (!BaseInfo.gI().mainInfo.nick
							.equals(xocDiaStage.master)) {
						if (xocDiaStage.screen.toast.isVisible())
							xocDiaStage.screen.toast.hide();
						SendData.onsendXocDiaDatCuoc((byte) 4,
								xocDiaStage.getSoTienCuoc());
					}
				} else {
					xocDiaStage.screen.toast
							.showToast("Chưa đến thời gian đặt cược !");
				}
			}

		};
		this.addActor(item3);
		item3.setPosition(item2.getX() + item2.getWidth() + 10, 0);

		item4 = new DatCuocTiLeItems(4) {

			@SuppressWarnings("static-access")
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if (!BaseInfo.gI().mainInfo.nick
							.equals(xocDiaStage.master)) {
						if (xocDiaStage.screen.toast.isVisible())
							xocDiaStage.screen.toast.hide();
						SendData.onsendXocDiaDatCuoc((byte) 5,
								xocDiaStage.getSoTienCuoc());
					}
				} else {
					xocDiaStage.screen.toast
							.showToast("Chưa đến thời gian đặt cược !");
				}
			}

		};
		this.addActor(item4);
		item4.setPosition(item3.getX() + item3.getWidth() + 10, 0);

		this.setSize(item1.getWidth() * 4 + 30, item1.getHeight());
	}

	/**
	 * winner 0 hides every win image and 1 to 4 shows only that item's. Any other value leaves the
	 * current images as they are.
	 */
	public void set_animWin(int winner) {
		switch (winner) {
		case 0:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;
		case 1:
			item1.setWin(true);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;
		case 2:
			item1.setWin(false);
			item2.setWin(true);
			item3.setWin(false);
			item4.setWin(false);
			break;
		case 3:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(true);
			item4.setWin(false);
			break;
		case 4:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(true);
			break;
		default:
			break;
		}
	}
}
