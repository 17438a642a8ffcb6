/*
 * Builds an invitation-style confirm box with a title, a message label and three buttons, and
 * reports which one the player pressed. initGroup lays out the actors once, and show only swaps
 * the message text, so show needs initGroup to have run first. Every button writes Res.onClickOk
 * and then hides the owning dialog. OK and close also call their optional listener, while
 * cancel-all clears BaseInfo's isNhanLoiMoiChoi flag instead.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.statics.Res;

public class GroupConfirm3 extends BaseGroup {

	private MyLabel lblTitle;
	private MyLabel lbl;

	private MyButton btnCancelAll, btnOK, btnClose;

	/**
	 * Optional callbacks that stay null unless a caller sets them. OK runs clickOK and the close
	 * button runs clickCancel, each just before the dialog hides.
	 */
	public ChildScrListener clickOK, clickCancel;

	public GroupConfirm3(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void show(String infor) {
		lbl.setText(infor);
	}

	@Override
	public void initGroup() {
		Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));

		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("boxninepath"));
		addActor(bkg);
		// The group is 30 taller than the box image, and the origin at the center of this size is
		// the pivot for scaling and rotation.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);

		img_bkg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});
		img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2 - img_bkg.getHeight() / 2);

		lblTitle = new MyLabel("MỜI CHƠI", ResourceManager.shared().lblStyleTenGame);
		lblTitle.setWidth(getWidth());
		lblTitle.setPosition(0, bkg.getY(Align.top) - lblTitle.getHeight() - 10);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);

		lbl = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		// Inset by 20 on each side and then centered on the box, so wrapped message text keeps a
		// 20-unit margin.
		lbl.setWidth(getWidth() - 20 * 2);
		lbl.setColor(Color.WHITE);
		lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 - 10);
		lbl.setAlignment(Align.center);
		lbl.setWrap(true);
		addActor(lbl);

		btnOK = new MyButton("Đồng ý", ResourceManager.shared().atlasThanbai.findRegion("btn_do")) {
			@Override
			public void precessClicked() {
				Res.onClickOk = true;
				if (clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		// Two thirds across the box and nudged 20 right. Cancel-all reuses this y, so btnOK must
		// be placed before it.
		btnOK.setPosition(getWidth() * 2 / 3 - btnOK.getWidth() / 2 + 20, 20);
		addActor(btnOK);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				Res.onClickOk = false;
				if (clickCancel != null)
					clickCancel.onChildScrDismiss();
				dialog.onHide();
			}
		};
		// Centered on the box's top-right corner, so half the button overhangs the edge.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
		addActor(btnClose);

		btnCancelAll = new MyButton("Hủy tất cả", ResourceManager.shared().atlasThanbai.findRegion("btn_den")) {
			@Override
			public void precessClicked() {
				// Unlike the close button, this does not call clickCancel. It only records the
				// refusal and turns off isNhanLoiMoiChoi.
				Res.onClickOk = false;
				BaseInfo.gI().isNhanLoiMoiChoi = false;
				dialog.onHide();
			}
		};
		btnCancelAll.setPosition(80, btnOK.getY());
		addActor(btnCancelAll);

	}
}
