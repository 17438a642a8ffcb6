/*
 * Shows a product list in a popup. initGroup builds the background, the title and an OK button
 * once, and show rebuilds the scrolling product table from the list it is given. Each row shows a
 * product's name and value and has an Add button that asks mainGame.ui to start payment for that
 * product's id. After a click the button reads Added, is disabled, and the dialog hides.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ProductPurchase;

public class GroupInAppPurchase extends BaseGroup {
	Image bkg;
	private MyButton btnOK;
	private ScrollPane scrollPane;

	public GroupInAppPurchase(MainGame mainGame_, BaseDialog dialog_) {
		super(mainGame_, dialog_);
	}

	public void show(ArrayList<ProductPurchase> inputData) {
		createScollPane(inputData);

	}
	@Override
	public void initGroup() {

		bkg = new Image(ResourceManager.shared().bkg_popup);
		// The height is fixed at 300 and the width is kept, so the group's height is 330, which
		// leaves 30 px above the frame.
		bkg.setSize(bkg.getWidth(), 300);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);
		MyLabel lbl = new MyLabel("In-app",
				ResourceManager.shared().lblStyleTahoma242);
		lbl.setWidth(getWidth());
		lbl.setAlignment(Align.center);
		lbl.setPosition(0, bkg.getY(Align.top) - 40);
		addActor(lbl);

		btnOK = new MyButton("OK",
				ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Centred horizontally, 15 px above the bottom edge, below the scroll pane's area.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 15);
		addActor(btnOK);

	}

	/**
	 * A null list throws at size(). An empty list gives an empty pane.
	 */
	public void createScollPane(ArrayList<ProductPurchase> listService) {

		mainGame.removeActor(scrollPane);
		Table table = new Table();
		table.align(Align.top);
		for (int i = 0; i < listService.size(); i++) {
			final ProductPurchase item = listService.get(i);
			table.row();
			Group group = new Group();
			final Image img = new Image(ResourceManager.shared().atlasThanbai
					.findRegion("row1"));
			img.setSize(bkg.getWidth() - 50, 55);
			group.addActor(img);

			MyLabel lblName = new MyLabel(item.name + "",
					ResourceManager.shared().lblStyleTahoma182);
			group.addActor(lblName);
			lblName.setPosition(10, 25);
			MyLabel lblMoney = new MyLabel(item.value,
					ResourceManager.shared().lblStyleTahoma182);
			group.addActor(lblMoney);
			lblMoney.setPosition(150 + 15, 25);
	
			final MyButton btnInvite = new MyButton("Add", ResourceManager.shared().atlasThanbai
					.findRegion("Button_Cam"), ResourceManager.shared().fontarial18,
					Color.WHITE) {
				@Override
				public void precessClicked() {
					// Payment is requested only while the label reads "Add". The first click
					// changes the label to "Added" and disables the button, so the same row cannot
					// request payment again.
					if (getText().toString().equals("Add")) {
						mainGame.ui.onPayment(item.id);
					}

					setText("Added");
					setDisabled(true);
					dialog.onHide();

				}

			};
			btnInvite.setName(item.name);
			group.setSize(img.getWidth(), img.getHeight() + 6);
			// The group is 6 px taller than the row image, and centring the image leaves 3 px
			// above and below it.
			img.setY(group.getHeight() / 2 - img.getHeight() / 2);
			btnInvite.setPosition(img.getWidth() - btnInvite.getWidth() - 5,
					group.getHeight() / 2 - btnInvite.getHeight() / 2);

			group.addActor(btnInvite);
			table.add(group);

		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);

		scrollPane.setScrollingDisabled(true, false);
		// With the 300 px frame, the pane is 175 px tall, centred horizontally and 65 px above the
		// frame's bottom, which keeps it clear of the OK button.
		scrollPane.setSize(bkg.getWidth() - 30, (bkg.getHeight() - 125));
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth()
				/ 2, bkg.getY() + 65);

		addActor(scrollPane);
	}
}
