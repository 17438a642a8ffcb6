/*
 * Shows in-app purchase choices in a fixed 665 by 270 group. The constructor lays out four
 * InAppItems in a two-by-two grid, and each sends its own fixed product id to
 * mainGame.ui.onPayment when clicked. createIAP and createIAP2 lay a horizontally scrolling row
 * over that grid, built from a map of product ids to label text or from a list of ProductPurchase
 * objects. They hide the four fixed items only when the new collection is non-empty. Each builder
 * first removes the pane from the previous build, so repeated calls keep a single pane.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Map;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ProductPurchase;

public class GroupInapp extends Group {
	ScrollPane scrollPane;
	Table table;
	InAppItems nap1;
	InAppItems nap2;
	InAppItems nap3;
	InAppItems nap4;

	public GroupInapp(final MainGame mainGame) {
		setSize(665, 270);
		TextureRegion coin1 = ResourceManager.shared().atlasThanbai
				.findRegion("coin1");
		nap1 = new InAppItems(coin1, "80K ", "0.99", "USD") {
			@Override
			public void click() {
				mainGame.ui.onPayment("thanbaiinapp1");
			}
		};
		// Items are centred on quarter points of the width, for example x = 665/4 - w/2 = 166.25 -
		// w/2, and the top row sits 25 px below three-quarters of the height. All four offsets use
		// nap1's size.
		nap1.setPosition(getWidth() / 4 - nap1.getWidth() / 2, getHeight()
				* 3 / 4 - nap1.getHeight() / 2 - 25);

		nap2 = new InAppItems(
				ResourceManager.shared().atlasThanbai.findRegion("coin2"),
				"170k", "1.99", "USD") {
			@Override
			public void click() {
				mainGame.ui.onPayment("thanbaiinapp2");
			}
		};
		nap2.setPosition(getWidth() * 3 / 4 - nap1.getWidth() / 2, getHeight()
				* 3 / 4 - nap1.getHeight() / 2 - 25);

		nap3 = new InAppItems(
				ResourceManager.shared().atlasThanbai.findRegion("coin3"),
				"440k", "4.99", "USD") {
			@Override
			public void click() {
				mainGame.ui.onPayment("thanbaiinapp3");
			}
		};
		// nap3 is shifted 40 px right of the left column that nap1 uses.
		nap3.setPosition(getWidth() / 4 - nap1.getWidth() / 2 + 40, getHeight()
				/ 4 - nap1.getHeight() / 2 - 25);

		nap4 = new InAppItems(
				ResourceManager.shared().atlasThanbai.findRegion("coin4"),
				"900k", "9.99", "USD") {
			@Override
			public void click() {
				mainGame.ui.onPayment("thanbaiinapp4");
			}
		};
		nap4.setPosition(getWidth() * 3 / 4 - nap1.getWidth() / 2, getHeight()
				/ 4 - nap1.getHeight() / 2 - 25);
		addActor(nap1);
		addActor(nap2);
		addActor(nap3);
		addActor(nap4);
	}

	/**
	 * Each map key is the product id sent to onPayment, and its value is shown as the item's first
	 * text. Items follow the map's keySet iteration order.
	 */
	public void createIAP(final MainGame mainGame,
			Map<String, String> productAndroidList) {
		removeActor(scrollPane);
		// Any exception is printed and swallowed, and the group keeps whatever was added before
		// the failure.
		try {
			Table table = new Table();
			table.center();
			int size = productAndroidList.size();
			// An empty map leaves the four fixed items visible, with an empty pane added over
			// them.
			if (size > 0) {
				nap1.setVisible(false);
				nap2.setVisible(false);
				nap3.setVisible(false);
				nap4.setVisible(false);
			}
			for (final String key : productAndroidList.keySet()) {

				Group group = new Group();

				InAppItems nap = new InAppItems(
						ResourceManager.shared().atlasThanbai
								.findRegion("coin3"), ""
								+ productAndroidList.get(key), "", "VND") {
					@Override
					public void click() {
						mainGame.ui.onPayment(key);
					}
				};
				// Each item is scaled by 0.8 from its bottom-left origin, and its group is the
				// scaled size plus 30 by 20. For a 200x100 item the group is 190x100 and the item
				// sits at (15, 10), which centres it.
				nap.setScale(0.8f);
				group.setSize(nap.getWidth() * 0.8f + 30,
						nap.getHeight() * 0.8f + 20);
				nap.setPosition(group.getWidth() / 2 - 0.8f * nap.getWidth() / 2,
						group.getHeight() / 2 - 0.8f * nap.getHeight() / 2);
				group.addActor(nap);
				table.add(group);

			}

			scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
			scrollPane.setSize(getWidth() - 5, getHeight() - 5);
			scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2,
					getHeight() / 2 - scrollPane.getHeight() / 2);
			// Only horizontal scrolling is allowed, so the items form one side-scrolling row.
			scrollPane.setScrollingDisabled(false, true);
			addActor(scrollPane);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each item shows a purchase's name, value and currency, and a click pays for that purchase's
	 * id. Unlike createIAP, the table is stored in the table field.
	 */
	public void createIAP2(final MainGame mainGame,
			final ArrayList<ProductPurchase> productPurchases) {
		// A null list throws here, before the try block.
		System.out.println("size2: " + productPurchases.size());
		removeActor(scrollPane);
		try {

			table = new Table();
			table.center();
			table.clear();
			int size = productPurchases.size();
			if (size > 0) {
				nap1.setVisible(false);
				nap2.setVisible(false);
				nap3.setVisible(false);
				nap4.setVisible(false);
			}
			for (int ii = 0; ii < productPurchases.size(); ii++) {
				// The click looks up productPurchases by this index when it happens, so the list
				// must still hold an entry at that index.
				final int index = ii;

				Group group = new Group();

				InAppItems nap = new InAppItems(
						ResourceManager.shared().atlasThanbai
								.findRegion("coin3"),
						productPurchases.get(ii).name,
						productPurchases.get(ii).value,
						productPurchases.get(ii).currency) {
					@Override
					public void click() {
						mainGame.ui.onPayment(productPurchases.get(index).id);
					}
				};
				nap.setScale(0.8f);
				group.setSize(nap.getWidth() * 0.8f + 30,
						nap.getHeight() * 0.8f + 20);
				nap.setPosition(group.getWidth() / 2 - 0.8f * nap.getWidth() / 2,
						group.getHeight() / 2 - 0.8f * nap.getHeight() / 2);
				group.addActor(nap);
				table.add(group);
			}

			scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
			scrollPane.setSize(getWidth() - 5, getHeight() - 5);
			scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2,
					getHeight() / 2 - scrollPane.getHeight() / 2);
			scrollPane.setScrollingDisabled(false, true);
			addActor(scrollPane);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
