/*
 * Avatar picker: a 663x400 box with a close button, a title and a scroll pane holding one framed
 * button for each entry of ResourceManager's avatars, four per row. Each button carries its array
 * index as its name. Clicking it either warns that the avatar is already in use, or stores the
 * index in mainInfo.idAvata, sends it with SendData.onUpdateAvata and hides the dialog.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.statics.Res;

public class GroupAvatar extends BaseGroup {
	
	public GroupAvatar(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);

	}
	private Image bkg;
	private MyLabel lblAvatar;
	private ScrollPane scrollPane;
	private MyButton btnClose;
	
	@Override
	public void initGroup() {
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		bkg.setTouchable(Touchable.disabled);
		bkg.setWidth(663);
		bkg.setHeight(400);
		this.setSize(663, 400);
		// The origin is the centre, so any scale or rotation applied to the group pivots around
		// the middle of the box.
		this.setOrigin(getWidth()/2, getHeight()/2);
		addActor(bkg);

		imgOverlay.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			};
		});
		imgOverlay.setPosition(getWidth()/2-imgOverlay.getWidth()/2, getHeight()/2-imgOverlay.getHeight()/2);
		
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {

			@Override
			public void precessClicked() {
				// Closing records false in the shared Res.onClickOk flag before hiding.
				Res.onClickOk = false;
				dialog.onHide();
			}
		};
		// The close button is centred on the box's top-right corner, so half of it sits outside
		// the box.
		btnClose.setPosition(bkg.getWidth() - btnClose.getWidth() / 2, bkg.getHeight() - btnClose.getHeight() / 2);
		addActor(btnClose);
		
		lblAvatar = new MyLabel("CẬP NHẬT AVATAR", ResourceManager.shared().lblStyleTenGame2);
		lblAvatar.setColor(Color.WHITE);
		lblAvatar.setPosition(bkg.getX()+bkg.getWidth()/2-lblAvatar.getWidth()/2, bkg.getY()+bkg.getHeight()-50);
		addActor(lblAvatar);

		createScollPane();
	}
	
	private void createScollPane() {
		Table table = new Table();
		table.pad(20f).defaults().expandY().space(20f);

		for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
			// A new row starts at each index divisible by four, giving rows of indexes 0-3, 4-7,
			// 8-11 and so on.
			if (i % 4 == 0) {
				table.row();
			}

			final Group group = new Group();
			final Image khung = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_avata"));

			// The index is stored as the button name and parsed back with Integer.parseInt on
			// click, so the name must stay a plain number.
			MyButton btnAvata = new MyButton(ResourceManager.shared().avatars[i], String.valueOf(i)) {

				@Override
				public void precessClicked() {
					// Picking the avatar already in use only shows a notice and leaves the dialog
					// open.
					if (BaseInfo.gI().mainInfo.idAvata == Integer.parseInt(getName())) {
						mainGame.mainScreen.dialogThongBao
								.onShow("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
					} else {
						BaseInfo.gI().mainInfo.idAvata = Integer.parseInt(getName());
						System.out.println("ID_Update+" + Integer.parseInt(getName()));
						SendData.onUpdateAvata(BaseInfo.gI().mainInfo.idAvata);
						dialog.onHide();
					}
				}
			};
			khung.setTouchable(Touchable.disabled);
			group.setSize(khung.getWidth(), khung.getHeight());
			khung.setPosition(group.getWidth() / 2 - khung.getWidth() / 2, group.getHeight() / 2 - khung.getHeight() / 2);

			// The button is 10 smaller than the frame and offset by 5, which leaves a 5-unit
			// border. The frame is added after it, so it draws on top, and it ignores touches so
			// clicks reach the button.
			btnAvata.setSize(khung.getWidth() - 10, khung.getHeight() - 10);
			btnAvata.setPosition(khung.getX() + 5, khung.getY() + 5);

			group.addActor(btnAvata);
			group.addActor(khung);
			table.add(group);
			
		}

		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Only vertical scrolling is allowed, so extra avatars add rows downward.
		scrollPane.setScrollingDisabled(true, false);
		// The pane starts 5 above the box bottom and is 68 shorter than the box, which keeps the
		// title and close button above it.
		scrollPane.setSize(bkg.getWidth() - 10, bkg.getHeight()-68);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, bkg.getY()+5);
		addActor(scrollPane);

	}
}
