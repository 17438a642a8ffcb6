/*
 * Builds an invite panel: a 408×287 box with a centered title and a close button, plus a
 * vertically scrolling list of player rows rebuilt from a list of InProfile entries. Each row is a
 * tappable bar showing the player's name, cut to at most 16 characters, and the player's value.
 * Tapping a row sends an invite for that player's user id and removes the row. The field size
 * counts the rows still listed, and the owning dialog is hidden when it reaches zero or when the
 * close button is pressed.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.InProfile;

public class GroupMoiBan extends BaseGroup {
	private MyButton btnClose;
	private ScrollPane scrollPane;
	private Image bkg;
	private MyLabel lblMoichoi;
	/**
	 * One atlas region shared as the background of every invite row button.
	 */
	private TextureRegion rowRegion = ResourceManager.shared().atlasThanbai
			.findRegion("thanh_trang_thai_moichoi");
	/**
	 * Rows still listed. createScollPane resets it to the list length, and each row click
	 * decrements it.
	 */
	int size = 0;

	public GroupMoiBan(MainGame game, BaseDialog dialog) {
		super(game, dialog);

	}

	/**
	 * Delegates to createScollPane, which builds a new table and scroll pane for the given
	 * profiles.
	 */
	public void show(ArrayList<InProfile> listOfProfile) {
		createScollPane(listOfProfile);
	}

	@Override
	public void initGroup() {
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("box"));
		// The group takes the box's size, so setOrigin puts the pivot at the box's center.
		bkg.setSize(408, 287);

		addActor(bkg);

		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		// Tapping the overlay hides the dialog, just as the close button does.
		imgOverlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});

		imgOverlay.setPosition(getWidth() / 2 - imgOverlay.getWidth() / 2, getHeight() / 2
				- imgOverlay.getHeight() / 2);


		lblMoichoi = new MyLabel("MỜI CHƠI",
				ResourceManager.shared().lblStyleTenGame);
		lblMoichoi.setColor(Color.WHITE);
		lblMoichoi.setTouchable(Touchable.disabled);
		lblMoichoi.setWidth(bkg.getWidth());
		
		lblMoichoi.setAlignment(Align.center);
		addActor(lblMoichoi);
		
		// The title sits 40 units below the top edge of the box.
		lblMoichoi.setPosition(bkg.getX(), bkg.getY(Align.top) - 40);

		btnClose = new MyButton(
				ResourceManager.shared().atlasThanbai
						.findRegion("Button_x_cam")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}

		};

		// Places the button's center 5 units left of the box's right edge and 12 units below its
		// top, so it overhangs the corner.
		btnClose.setPosition(bkg.getX() + bkg.getWidth()
				- btnClose.getWidth() / 2 - 5,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2 - 12);
		addActor(btnClose);

	}


	public void createScollPane(ArrayList<InProfile> lstListInfo) {

		// Reads the list size before building, so an empty list gives an empty table with size 0.
		mainGame.removeActor(scrollPane);
		size = lstListInfo.size();

		final MyButton[] row = new MyButton[lstListInfo.size()];
		final Group[] groups = new Group[lstListInfo.size()];
		Table table = new Table();
		table.align(Align.top | Align.left);

		for (int i = 0; i < lstListInfo.size(); i++) {
			final InProfile item = lstListInfo.get(i);

			table.row();
			groups[i] = new Group();
			// k is a per-iteration copy of i. The click handler needs a value that stays fixed
			// after the loop moves on.
			final int k = i;
			row[i] = new MyButton("", rowRegion) {
				@Override
				public void precessClicked() {
						// Sends the invite, then drops this row from the table so it cannot be
						// invited twice. When the count reaches zero, the dialog closes. For
						// example, with 3 rows, the third click brings size from 1 to 0 and hides
						// the dialog.
						SendData.onInviteFriend(item.userid);
						mainGame.removeActor(groups[k]);
						size--;
						table.removeActor(groups[k]);
						if (size <= 0) {
							dialog.onHide();
						}

				}
			};
			// Stretches every row to the scroll pane's 384-unit width, keeping the region's own
			// height.
			row[i].setSize(384, row[i].getHeight());
			groups[i].addActor(row[i]);

			MyLabel lblName = new MyLabel(item.name + "",
					ResourceManager.shared().lblStyleTahoma202);
			lblName.setColor(Color.WHITE);
			// An empty displayName falls back to name. Either text longer than 16 characters is
			// cut to its first 15. A 20-character name shows 15 characters, while a 16-character
			// name is kept whole.
			if(item.displayName.equals("")){
				String name;
				if(item.name.length() > 16){
					name = item.name.substring(0,15);
				}else{
					name = item.name;
				}
				lblName.setText(name);
			}else{
				String display_ten;
				if(item.displayName.length() > 16){
					display_ten = item.displayName.substring(0,15);
				}else{
					display_ten = item.displayName;
				}
				lblName.setText(display_ten);
			}
			groups[i].addActor(lblName);
			// The name takes the left half of the row (192 of 384 units) and is centered there.
			// The value label starts at x = 225, in the right half.
			lblName.setWidth(row[i].getWidth() / 2);
			lblName.setAlignment(Align.center);
			lblName.setPosition(10, 10);
			lblName.setTouchable(Touchable.disabled);


			MyLabel lblMoney = new MyLabel(item.value, ResourceManager.shared().lblStyleTahoma202);
			lblMoney.setColor(Color.WHITE);
			groups[i].addActor(lblMoney);
			lblMoney.setAlignment(Align.center);
			lblMoney.setPosition(225,10);
			lblMoney.setTouchable(Touchable.disabled);

			// The extra 2 units of height leave a small gap between consecutive rows in the table.
			groups[i].setSize(row[i].getWidth(), row[i].getHeight() + 2);
			table.add(groups[i]);
		}

		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Only vertical scrolling is allowed. The 384×180 pane at x = 11 leaves 13 units of the
		// 408-unit box on its right.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(384, 180);
		scrollPane.setPosition(11, 18);
		addActor(scrollPane);

	}

}
