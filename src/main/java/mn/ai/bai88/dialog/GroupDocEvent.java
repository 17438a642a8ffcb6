/*
 * Shows an event's text in a popup whose background grows to fit it. onShow first rebuilds a
 * vertically scrolling label with the event content. It then posts a runnable that sets lbl's
 * text, resizes bkg to lbl's preferred height plus 250, recenters bkg and moves the title to the
 * new top.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.EventInfo;
import mn.ai.bai88.statics.Res;

public class GroupDocEvent extends BaseGroup {

	private MyButton btnClose;
	private MyLabel title, lbl;
	private Image bkg;
	private ScrollPane scrollPane;
	public ChildScrListener clickClose;

	public GroupDocEvent(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void onShow(final EventInfo event) {

		createScollPane(event);
		// Gdx.app.postRunnable runs the block on the render thread before the next frame, so the
		// resize and the title move happen after createScollPane has added the pane.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl.setText(event.content);
				if (title.equals(""))
					title.setText("THÔNG BÁO");
				bkg.setSize(bkg.getWidth(), lbl.getPrefHeight() + 250);
				bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
				lbl.setY(getHeight() / 2);
				title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
						bkg.getY(Align.top) - 40);
			}
		});
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_popup);
		lbl = new MyLabel("SỰ KIỆN", ResourceManager.shared().lblStyleTahoma242);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		btnClose = new MyButton(
				ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				// Closing here counts as not OK. The optional callback runs before the dialog
				// hides.
				Res.onClickOk = false;
				if (clickClose != null) {
					clickClose.onChildScrDismiss();
				}
				dialog.onHide();
			}
		};
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()
				/ 2, bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
		addActor(btnClose);

		title = new MyLabel("SỰ KIỆN", ResourceManager.shared().lblStyleTenGame2);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.WHITE);
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
				bkg.getY(Align.top) - 60);
		addActor(title);
	}

	public void createScollPane(EventInfo event) {
		// Asks mainGame to remove the previous pane before building a new one. The field is null
		// on the first showing.
		mainGame.removeActor(scrollPane);
		MyLabel lblContent = new MyLabel(event.content,
				ResourceManager.shared().lblStyleTahoma182);
		lblContent.setAlignment(Align.left | Align.top);
		lblContent.setColor(Color.WHITE);
		scrollPane = new ScrollPane(lblContent);
		scrollPane.setPosition(35, 3);
		// Horizontal scrolling is off and vertical scrolling is on. With wrap set below, long
		// content breaks at the pane width and scrolls downward.
		scrollPane.setScrollingDisabled(true, false);
		// The pane sits at (35, 3) and is 50 smaller than the group in each direction, so it
		// depends on the group size set in initGroup.
		scrollPane.setSize(getWidth() - 50, getHeight() - 50);
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		lblContent.setWrap(true);
		addActor(scrollPane);
	}
}
