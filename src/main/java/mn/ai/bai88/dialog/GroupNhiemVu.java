/*
 * Builds a missions panel with two tabs: daily missions (type 1) and total missions (every other
 * type). initGroup creates the background, the two tab buttons, the close button, one content
 * group per tab and a "no missions" label; it assigns every field, so it must run before show or
 * createScollNV. createScollNV turns a mission list into rows, sorts them into two tables by type,
 * and wraps each table in a vertical scroll pane inside its tab's group. show and the tab handlers
 * make one group visible and disable the matching button to mark it as selected. They then call
 * showNotification, which checks BaseInfo's mission list for that type.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.MissionInfo;

public class GroupNhiemVu extends BaseGroup {

	private Image bkg;
	private MyButton btnClose;
	private Group gr_hangngay;
	private Group gr_tong;
	private MyButton btn_Hangngay, btn_Tong;
	Table tableHangNgay, tableTong;
	MyLabel lbNotification;
	ScrollPane scrollHangNgay;
	ScrollPane scrollTong;

	public GroupNhiemVu(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void show() {
		// A disabled tab button marks the selected tab, so each show resets the panel to the daily
		// tab whichever tab was open before.
		btn_Hangngay.setDisabled(true, false);
		gr_hangngay.setVisible(true);
		gr_tong.setVisible(false);
		btn_Tong.setDisabled(false, false);
		// Type 1 is the same value createScollNV uses to route a row into the daily table.
		showNotification(1);
		super.show();
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Boder__Canter_Avata"));
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		// The group is sized to the background, so this origin is the panel's centre for any
		// scaling or rotation.
		setOrigin(getWidth() / 2, getHeight() / 2);

		gr_hangngay = new Group();
		gr_tong = new Group();
		tableHangNgay = new Table();
		tableTong = new Table();

		lbNotification = new MyLabel("Bạn không còn nhiệm vụ để làm.", ResourceManager.shared().lblStyleTahoma242);

		btn_Hangngay = new MyButton("             NHIỆM VỤ HÀNG NGÀY", ResourceManager.shared().atlasThanbai.findRegion("btnCN1")) {

			@Override
			public void precessClicked() {
				btn_Hangngay.setDisabled(true, false);
				// Raises the selected tab in drawing order over the actors added before or raised
				// after it.
				btn_Hangngay.toFront();
				btn_Tong.setDisabled(false, false);
				gr_hangngay.setVisible(true);
				gr_tong.setVisible(false);
				showNotification(1);
			}
		};
		btn_Hangngay.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btnCN")));
		addActor(btn_Hangngay);

		btn_Tong = new MyButton("             NHIỆM VỤ TỔNG", ResourceManager.shared().atlasThanbai.findRegion("btnCN1")) {

			@Override
			public void precessClicked() {
				btn_Hangngay.setDisabled(false, false);
				btn_Tong.toFront();
				// The close button is raised again after the total tab so it stays drawn above
				// that tab.
				btnClose.toFront();
				btn_Tong.setDisabled(true, false);
				gr_hangngay.setVisible(false);
				gr_tong.setVisible(true);
				showNotification(2);
			}
		};
		btn_Tong.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btnCN")));
		addActor(btn_Tong);

		// The daily tab sits 5 px in from the left edge with its top 2 px below the background's
		// top; the total tab follows 33 px to its right.
		btn_Hangngay.setPosition(bkg.getX() + 5 , bkg.getY(Align.top) - btn_Hangngay.getHeight()-2);
		btn_Tong.setPosition(btn_Hangngay.getX(Align.right) + 33, btn_Hangngay.getY());

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		
		// Centres the close button on the background's top-right corner, so half of it hangs
		// outside the panel.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2, bkg.getY() + bkg.getHeight() - btnClose.getHeight()/2);
		
		addActor(btnClose);
		
		// The content groups are added after the buttons, so they draw above them.
		addActor(gr_hangngay);
		addActor(gr_tong);

		initGroupHangngay();

		initGroupTong();

		// Centred horizontally at a fixed y of 180; it is added last, so it draws over both
		// content groups.
		lbNotification.setPosition(bkg.getX(Align.center) - lbNotification.getWidth() / 2, 180);
		addActor(lbNotification);

	}

	private void initGroupHangngay() {
		// The content groups leave 100 px free at the top for the tab buttons.
		gr_hangngay.setSize(bkg.getWidth(), bkg.getHeight() - 100);
		gr_hangngay.setPosition(bkg.getX(), bkg.getY());
	}

	private void initGroupTong() {

		gr_tong.setSize(bkg.getWidth(), bkg.getHeight() - 100);
		gr_tong.setPosition(bkg.getX(), bkg.getY());

	}

	/**
	 * Clears both tables and rebuilds them from scratch on every call, then creates new scroll
	 * panes for them. Each row is a 660 px wide group with a name, a description and up to two
	 * reward amounts.
	 */
	public void createScollNV(ArrayList<MissionInfo> mission) {
		mainGame.removeActor(scrollHangNgay);
		mainGame.removeActor(scrollTong);
		tableTong.clear();
		tableHangNgay.clear();
		// Top-left alignment keeps rows stacked from the top when there are too few to fill the
		// pane.
		tableTong.align(Align.topLeft);
		tableHangNgay.align(Align.topLeft);
		// An exception in any row ends the loop; rows already added stay, and the scroll panes
		// below are still built.
		try {
			for (int i = 0; i < mission.size(); i++) {

				Group gr = new Group();

				Image imgbg = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"));
				// The row background sets the row's width and base height, and the other positions
				// in the row are measured from it.
				imgbg.setSize(660, 66);
				
				Image imgRow = new Image(ResourceManager.shared().atlasThanbai.findRegion("img_row_nv"));
				imgRow.setPosition(47, 32);

				MyLabel lblName = new MyLabel(mission.get(i).name, ResourceManager.shared().lblStyleDam2);
				
				lblName.setColor(Color.valueOf("F5A443"));

				MyLabel lblDescription = new MyLabel(mission.get(i).description, ResourceManager.shared().lblStyleTahoma202);

				MyLabel lblTien = new MyLabel("" + BaseInfo.gI().formatMoneyDetail(mission.get(i).chip), ResourceManager.shared().lblStyleTahoma202);

				MyLabel lblxu = new MyLabel("" + BaseInfo.gI().formatMoneyDetail(mission.get(i).gold), ResourceManager.shared().lblStyleTahoma202);

				// large amounts use the short money format
				if (mission.get(i).chip <= 9999999) {
					// The limit is inclusive: a chip value of 9999999 keeps the detailed format,
					// while 10000000 switches to the short one. Gold follows the same rule.
					lblTien.setText(BaseInfo.gI().formatMoneyDetail(mission.get(i).chip));
				} else {
					lblTien.setText(BaseInfo.gI().formatmoney(mission.get(i).chip));
				}

				if (mission.get(i).gold <= 9999999) {
					lblxu.setText(BaseInfo.gI().formatMoneyDetail(mission.get(i).gold));
				} else {
					lblxu.setText(BaseInfo.gI().formatmoney(mission.get(i).gold));
				}

				Image imgLiner = new Image(ResourceManager.shared().atlasThanbai.findRegion("line_row"));

				Image imgTienrow = new Image(ResourceManager.shared().atlasThanbai.findRegion("Xu_VIP_nho"));
				Image imgXuRow = new Image(ResourceManager.shared().atlasThanbai.findRegion("Xu_Free_nho"));

				lblName.setPosition(imgRow.getX(Align.right) + 5, imgRow.getY());
				
				lblDescription.setWidth(410);
				lblDescription.setWrap(true);
				lblDescription.setPosition(lblName.getX(), 10);
				
				imgLiner.setPosition(imgbg.getX(Align.center) - imgLiner.getWidth() / 2, 0);
				// By default the chip icon sits on the lower line (y 10) and the gold icon on the
				// upper line (y 34), both 50 px in from the row's right edge.
				imgTienrow.setPosition(imgbg.getX(Align.right) - imgTienrow.getWidth() - 50, 10);
				imgXuRow.setPosition(imgbg.getX(Align.right) - imgXuRow.getWidth() - 50, 34);

				lblTien.setAlignment(Align.right);
				lblxu.setAlignment(Align.right);

				// A chip value of zero or less hides the chip icon and label and moves gold to the
				// lower line. For example, chip 0 and gold 500 shows only gold at y 10. Gold is
				// checked only when chip is positive.
				if (mission.get(i).chip <= 0) {
					imgTienrow.setVisible(false);
					lblTien.setVisible(false);
					imgXuRow.setPosition(imgbg.getX(Align.right) - imgXuRow.getWidth() - 50, 10);
				} else {
					if (mission.get(i).gold <= 0) {
						imgXuRow.setVisible(false);
						lblxu.setVisible(false);
						imgTienrow.setPosition(imgbg.getX(Align.right) - imgTienrow.getWidth() - 50, 10);
					} else {
						if (mission.get(i).gold > 0 && mission.get(i).gold > 0) {
							imgTienrow.setPosition(imgbg.getX(Align.right) - imgTienrow.getWidth() - 50, 10);
							imgXuRow.setPosition(imgbg.getX(Align.right) - imgXuRow.getWidth() - 50, 34);
						} 
					}

				}

				// Each label ends 4 px left of its icon and sits 1 px lower. Its preferred width
				// is used because no width was set on the label.
				lblTien.setPosition(imgTienrow.getX() - lblTien.getPrefWidth() - 4, imgTienrow.getY()-1);
				lblxu.setPosition(imgXuRow.getX() - lblxu.getPrefWidth() - 4, imgXuRow.getY()-1);

				gr.addActor(imgbg);
				gr.addActor(imgRow);
				gr.addActor(imgLiner);
				gr.addActor(lblName);
				gr.addActor(lblDescription);
				gr.addActor(imgTienrow);
				gr.addActor(imgXuRow);
				gr.addActor(lblTien);
				gr.addActor(lblxu);
				
				// A preferred height over 30 px means the description wrapped to more lines, so it
				// and the divider are pushed down, and the row grows by 30 px at its bottom: all
				// of it is lifted by 30, which puts the divider back on the row's bottom edge.
				if(lblDescription.getPrefHeight() > 30){
					gr.setSize(imgbg.getWidth(), imgbg.getHeight() + 30);
					lblDescription.setY(-10);
					imgLiner.setY(-30);
					for (Actor a : gr.getChildren())
						a.moveBy(0, 30);
				}else{
					gr.setSize(imgbg.getWidth(), imgbg.getHeight());
					lblDescription.setPosition(lblName.getX(), 10);
					imgLiner.setPosition(imgbg.getX(Align.center) - imgLiner.getWidth() / 2, 0);
				}

				// Any type other than 1 goes into the total table.
				if (mission.get(i).type == 1) {
					
					tableHangNgay.add(gr);
					tableHangNgay.row();

				} else {
					tableTong.add(gr);
					tableTong.row();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both panes are 345 px high at y 7 inside their group and 10 px narrower than the
		// background. They scroll vertically only.
		int posY = 7;
		scrollHangNgay = new ScrollPane(tableHangNgay, ResourceManager.shared().skinThanbai);
		scrollHangNgay.setScrollingDisabled(true, false);
		scrollHangNgay.setSize(bkg.getWidth() - 10, 345);

		scrollHangNgay.setPosition(5, posY);
		gr_hangngay.addActor(scrollHangNgay);

		scrollTong = new ScrollPane(tableTong, ResourceManager.shared().skinThanbai);
		scrollTong.setScrollingDisabled(true, false);
		scrollTong.setSize(bkg.getWidth() - 10, 345);

		scrollTong.setPosition(5, posY);
		gr_tong.addActor(scrollTong);
	}

	

	/**
	 * Scans BaseInfo's mission list, not the list passed to createScollNV, and stops at the first
	 * mission of the given type. The label shows only when there is no such mission. For example,
	 * types [2, 2] with type 1 show the label.
	 */
	public void showNotification(int type) {

		int CountMission = 0;
		for (int i = 0; i < BaseInfo.gI().allMission.size(); i++) {
			if (BaseInfo.gI().allMission.get(i).type == type) {
				CountMission++;
				lbNotification.setVisible(false);
				break;
			}
		}

		if (CountMission == 0) {
			lbNotification.setVisible(true);
		}
	}
	
	

}
