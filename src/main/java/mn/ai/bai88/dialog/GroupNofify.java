/*
 * Builds an events dialog with a horizontally scrolling strip of notice-title tabs above a
 * vertically scrolling text area. initGroup creates the background, the wrapped text label with
 * its scroll pane, the title and the back button. createTabNoti makes one button per notice,
 * stores it in listButton and shows the first notice's text. A tab click replaces the text and
 * calls setFocus. setFocus marks the chosen tab by disabling its button. onShow reselects the
 * first tab and resets the strip's scroll.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.Notify;

public class GroupNofify extends BaseGroup {

	private Image bkg;
	private MyButton btnClose;
	TextureRegion btnRegion;
	TextureRegion btnDisabledRegion;
	private MyLabel content, lblsukien;

	private Vector<MyButton> listButton = new Vector<MyButton>();
	private ScrollPane scrollPane, scrollText;

	public GroupNofify(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_huong_dan"));
		// Widens the background by 5 px and heightens it by 10 px; the group takes this enlarged
		// size.
		bkg.setSize(bkg.getWidth() + 5, bkg.getHeight() + 10);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);
		addActor(bkg);

		// A click anywhere on the overlay hides the dialog.
		imgOverlay.addListener(new ClickListener(){
			
		
		@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});

		imgOverlay.setPosition(getWidth() / 2 - (imgOverlay.getWidth() / 2), getHeight() / 2 - (imgOverlay.getHeight() / 2));

		// Default regions only; createTabNoti picks the regions again for each button it makes.
		btnRegion = ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1");
		btnDisabledRegion = ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1");

		content = new MyLabel("", ResourceManager.shared().lblStyleTahoma202);
		content.setColor(Color.WHITE);
		// The text wraps at 50 px less than the background's width. Long text grows downward and
		// is reached through the vertical-only scroll pane.
		content.setSize(bkg.getWidth() - 50, 300);
		content.setWrap(true);
		content.setAlignment(Align.topLeft, Align.topLeft);

		scrollText = new ScrollPane(content, ResourceManager.shared().skinThanbai);
		scrollText.setScrollingDisabled(true, false);
		scrollText.setSize(content.getWidth(), content.getHeight());
		// 25 px from the left splits the 50 px width difference evenly on both sides.
		scrollText.setPosition(bkg.getX() + 25, bkg.getY() + 5);
		addActor(scrollText);

		lblsukien = new MyLabel("SỰ KIỆN", ResourceManager.shared().lblStyleTenGame2);
		lblsukien.setSize(getWidth(), 45);
		lblsukien.setColor(Color.WHITE);
		lblsukien.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 60);
		lblsukien.setAlignment(Align.center);
		addActor(lblsukien);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {

				dialog.hide();
			}
		};
		// The back button sits 15 px from the left and 7 px below the top edge.
		btnClose.setPosition(15, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 7);
		addActor(btnClose);
	}

	/**
	 * Does nothing to the tabs until createTabNoti has built them. The text is taken from
	 * BaseInfo's notices, not from the list passed to createTabNoti.
	 */
	public void onShow() {
		if (listButton.size() > 0) {
			setFocus(0);
		}
		if (BaseInfo.gI().notifies != null && BaseInfo.gI().notifies.size() > 0) {
			content.setText("" + BaseInfo.gI().notifies.get(0).content);
		}
		if (scrollPane != null) {
			scrollPane.setScrollX(0);
		}
	}

	public void createTabNoti(Vector<Notify> notifies) {
		mainGame.removeActor(scrollPane);
		listButton.clear();
		Table table = new Table();
		MyButton btn;
		table.top();
		table.left();
		for (int i = 0; i < notifies.size(); i++) {
			// A final copy per iteration, so each button's handler reads its own notice.
			final int tabIndex = i;
			String titele = "";
			// long titles are shortened for the tab button
			if (notifies.get(i).title.length() > 10) {
				titele = notifies.get(i).title.substring(0, 9) + "...";
			} else {
				titele = notifies.get(i).title;
			}
			// The first tab uses the regions without the "1" suffix; every later tab uses the
			// suffixed ones.
			if (i == 0) {

				btnRegion = ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot");
				btnDisabledRegion = ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt");
			} else {
				btnRegion = ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1");
				btnDisabledRegion = ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1");
			}
			btn = new MyButton(titele, btnRegion, ResourceManager.shared().fonttahoma18, Color.WHITE) {
				@Override
				public void precessClicked() {
					// The leading newline leaves a blank line above the notice text.
					content.setText("\n" + notifies.get(tabIndex).content);
					setFocus(tabIndex);
				}
			};
			btn.setImgDisable(new TextureRegionDrawable(btnDisabledRegion));
			btn.setAlign(Align.center);
			btn.type_btn = 0;
			btn.setSize(150, 45);
			listButton.add(btn);
		}

		for (int i = 0; i < listButton.size(); i++) {
			table.add(listButton.get(i));
			if (i != 0) {
				// A negative left pad of 15 px makes each tab after the first overlap the one
				// before it.
				table.getCell(listButton.get(i)).padLeft(-15);
			}
		}
		if (notifies.size() > 0) {
			content.setText("\n" + notifies.get(0).content);
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Horizontal-only scrolling in a 55 px strip whose top is 65 px below the background's
		// top.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(bkg.getWidth() - 10, 55);
		scrollPane.setPosition(bkg.getX() + 5, bkg.getY() + bkg.getHeight() - scrollPane.getHeight() - 65);
		addActor(scrollPane);

	}

	/**
	 * Disables the button at index to show it as selected and enables every other button. An index
	 * outside the list leaves all buttons enabled.
	 */
	private void setFocus(int index) {
		for (int i = 0; i < listButton.size(); i++) {
			if (i == index) {
				listButton.get(i).setDisabled(true, true);
			} else {
				listButton.get(i).setDisabled(false, true);
			}
		}
	}

}
