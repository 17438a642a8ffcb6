/*
 * A slide-up chat panel built from scene2d actors: a background, a text field, a send button, and
 * two tab buttons that switch between an emoticon grid and a grid of quick phrases. Every send
 * path goes through SendData.onSendMsgChat and then onHide: typed text through the button or the
 * on-screen keyboard's dismiss, an emoticon's text code, or a quick phrase. onShow slides the
 * panel up from y -400 to -10 on the render thread, and only when mainGame.ui reports the keyboard
 * as shown. onHide slides it back down and makes it invisible when that move ends. The isShow flag
 * stops repeated onShow calls from restarting the slide.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.statics.Res;

public class Chat extends Group {

	/**
	 * The text sent for each emoticon. Index i pairs with smileName[i] for its image, because
	 * initSmile indexes smileName with this array's index, so both arrays must keep the same order
	 * and length.
	 */
	public static String[] smileys = { ":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O", "X(", ":>", ":-S", "#:-S",
			">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&" };
	/**
	 * Maps the same codes to the same region names as the smileys and smileName pairs, filled once
	 * when the class loads.
	 */
	public static final HashMap<String, String> emoticons = new HashMap<String, String>();

	static {
		emoticons.put(":(", "a1");
		emoticons.put(";)", "a2");
		emoticons.put(":D", "a3");
		emoticons.put(";;)", "a4");
		emoticons.put(">:D<", "a5");
		emoticons.put(":-/", "a6");
		emoticons.put(":x", "a7");
		emoticons.put(":-O", "a8");
		emoticons.put("X(", "a9");
		emoticons.put(":>", "a10");
		emoticons.put(":-S", "a11");
		emoticons.put("#:-S", "a12");
		emoticons.put(">:)", "a13");
		emoticons.put(":(|", "a14");
		emoticons.put(":))", "a15");
		emoticons.put(":|", "a16");
		emoticons.put("/:)", "a17");
		emoticons.put("=;", "a18");
		emoticons.put("8-|", "a19");
		emoticons.put(":-&", "a20");
	}

	/**
	 * Gates whether a tap on the translucent area above the panel closes it.
	 */
	protected boolean clickHide = true;
	private ScrollPane scrollPaneMessage;
	private ScrollPane scrollPaneSmileys;

	private String[] smileName = { "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13",
			"a14", "a15", "a16", "a17", "a18", "a19", "a20" };
	/**
	 * True from the moment onShow starts the slide-up until onHide is called; onShow does nothing
	 * while it is set.
	 */
	public boolean isShow = false;
	private MainGame mainGame;
	private Image bkg;
	private MyButton btnSend;
	private MyButton btnSmile;
	private MyButton btnMess;
	private MyTextField txtChat;
	private Image focus;

	public Chat(MainGame mainGame) {
		this.mainGame = mainGame;

		// The background is stretched to 350 high before setSize, so the group's size and every
		// position below that uses getHeight follow the stretched height.
		bkg = new Image(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("khung_chat")));
		bkg.setHeight(350);
		addActor(bkg);

		setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0, 0);

		// Sends only non-empty text and clears the field, but hides the panel and the keyboard
		// even when nothing was typed.
		btnSend = new MyButton("",
				ResourceManager.shared().atlasThanbai.findRegion("Button_Gui2")) {
			@Override
			public void precessClicked() {
				if (txtChat.getText().length() > 0) {
					SendData.onSendMsgChat(txtChat.getText().toString());
					txtChat.setText("");
				}
				onHide();
				mainGame.mainScreen.keyboard.onHide();

			}
		};
		// Anchored to the top-right corner, 30 px in from the right edge and 15 px down from the
		// top.
		btnSend.setPosition(getWidth() - btnSend.getWidth() - 30, getHeight() - btnSend.getHeight() - 15);
		addActor(btnSend);

		btnSmile = new MyButton(
				ResourceManager.shared().atlasThanbai.findRegion("Button_Emition")) {

			@Override
			public void precessClicked() {
				enableSmile(true);
			}
		};
		btnSmile.setPosition(btnSend.getWidth() / 4 + 10, getHeight() - btnSmile.getHeight() - 17);
		addActor(btnSmile);

		btnMess = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("Button_icon_chat_nhanh")) {

			@Override
			public void precessClicked() {
				enableSmile(false);
			}
		};
		btnMess.setPosition(95, getHeight() - btnMess.getHeight() - 17);
		addActor(btnMess);

		txtChat = new MyTextField("", ResourceManager.shared().txtStyleChat);
		txtChat.setSize(510, 40);
		txtChat.setPosition(170 - 5, getHeight() - txtChat.getHeight() - 15);
		txtChat.setMessageText("  Nội dung chat");
		// A tap binds the app's own keyboard to txtChat. When the keyboard is dismissed, text is
		// sent and the panel hidden only if Res.onClickDone is set; otherwise the panel stays open
		// and the typed text is kept.
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();

				mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");

				mainGame.mainScreen.keyboard.onShow("Send", true, Chat.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						if (Res.onClickDone) {
							if (txtChat.getText().length() > 0) {
								SendData.onSendMsgChat(txtChat.getText().toString());
								txtChat.setText("");
							}
							onHide();
						}
					}
				});
			}
		});
		addActor(txtChat);

		focus = new Image(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Tam_giac")));
		// The triangle marks the active tab. enableSmile(false) further down moves it 5 px higher
		// under btnMess, so this first position is replaced before the panel is shown.
		focus.setPosition(btnMess.getX() + btnMess.getWidth() / 2 - focus.getWidth() / 2, btnMess.getY() - focus.getHeight() - 5);
		addActor(focus);

		clickHide = true;
		// Translucent area above the panel; tapping it closes the chat
		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"));
		// With bkg at 350 high this is 960 by 240 (540 - 350 + 50), placed from the panel's top
		// edge upward, so it covers the screen area above the panel without overlapping the
		// panel's controls.
		img.setSize(960, 540 - bkg.getHeight() + 50);
		// Keeps the region's tint but sets alpha to 0.9.
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		img.setPosition(0, bkg.getY(Align.top));

		img.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (clickHide)
					onHide();
			};
		});

		// Both panes must exist before enableSmile(false) below, which sets the visibility of
		// each.
		initSmile();

		initMessage();

		enableSmile(false);
		
		// Added last, so it is drawn above the earlier children.
		addActor(img);
	}

	private void initSmile() {
		Table table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < smileys.length; i++) {
			Group group = new Group();
			// Seven emoticons per row; the 20 codes give rows of 7, 7 and 6.
			if (i % 7 == 0)
				table.row();
			// A final copy of the index, so each button's click sends its own code.
			final int k = i;
			MyButton smiles = new MyButton(ResourceManager.shared().atlasThanbai.findRegion(smileName[i])) {
				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(smileys[k]);
					onHide();
				}
			};
			// Buttons are enlarged 1.5 times. The wrapping group adds 50 px across and 30 px down,
			// which acts as the cell spacing.
			smiles.setSize(smiles.getWidth() * 1.5f, smiles.getHeight() * 1.5f);
			group.addActor(smiles);
			group.setSize(smiles.getWidth() + 50, smiles.getHeight() + 30);
			table.add(group);
		}
		scrollPaneSmileys = new ScrollPane(table);
		scrollPaneSmileys.setSize(bkg.getWidth() - 60, this.getHeight() - 60);
		scrollPaneSmileys.setPosition(30, 20);
		// Only vertical scrolling is allowed, so rows never scroll sideways.
		scrollPaneSmileys.setScrollingDisabled(true, false);

		scrollPaneSmileys.setVisible(false);
		addActor(scrollPaneSmileys);
	}

	public void initMessage() {
		final String[] list = { "Bắt đầu đi!", "Đánh nhanh lên bạn ơi!", "Chết mày nè!", "Ảo vãi!!", "Mày hả bưởi :D",
				"Đánh hay ghê!", "Thấy tớ đánh siêu không?", "Huhu, sao số đen vậy?", "Mạng lag quá, thông cảm!" };
		mainGame.removeActor(scrollPaneMessage);
		Table table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < list.length; i++) {
			// Three phrases per row; the nine phrases give three full rows.
			if (i % 3 == 0)
				table.row();

			Group cell = new Group();
			final String message = list[i];
			final MyButton btnMessage = new MyButton(message,
					ResourceManager.shared().atlasThanbai.findRegion("khung_chat_nhanh"),
					ResourceManager.shared().fonttahoma16, Color.WHITE) {

				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(message);
					onHide();
				}
			};
			// A fixed width of 230 keeps every phrase button the same size; the cell adds 20 and
			// 15 px of spacing.
			btnMessage.setWidth(230);
			cell.addActor(btnMessage);
			cell.setSize(btnMessage.getWidth() + 20, btnMessage.getHeight() + 15);
			table.add(cell);
		}
		scrollPaneMessage = new ScrollPane(table);
		scrollPaneMessage.setSize(bkg.getWidth() - 60, this.getHeight() - 75);
		// Sits lower than the emoticon pane (y -10 against 20) and is 15 px shorter (getHeight() -
		// 75).
		scrollPaneMessage.setPosition(30, -10);
		scrollPaneMessage.setScrollingDisabled(true, false);
		addActor(scrollPaneMessage);
		// Starts hidden; enableSmile decides which of the two panes is visible.
		scrollPaneMessage.setVisible(false);
	}

	/**
	 * Shows one pane, hides the other, and moves the focus triangle to sit centered under the
	 * active tab button.
	 */
	private void enableSmile(boolean isSmile) {
		if (isSmile) {
			focus.setPosition(btnSmile.getX() + btnSmile.getWidth() / 2 - focus.getWidth() / 2, btnSmile.getY() - focus.getHeight());
			scrollPaneSmileys.setVisible(true);
			scrollPaneMessage.setVisible(false);
		} else {
			focus.setPosition(btnMess.getX() + btnMess.getWidth() / 2 - focus.getWidth() / 2, btnMess.getY() - focus.getHeight());
			scrollPaneMessage.setVisible(true);
			scrollPaneSmileys.setVisible(false);
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public void onShow(final String name, boolean onDialog, final boolean isSmile, final ChildScrListener listener) {
		// Posted to the render thread. The panel opens only if mainGame.ui exists, the keyboard is
		// reported as shown, and the panel is not already open.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {

				if (mainGame.ui != null && mainGame.ui.isShowKeyBoard()) {
					if (!isShow) {
						toFront();
						// Cancels any slide-out still in progress, so that slide's final
						// setVisible(false) cannot run after this show.
						clearActions();
						// Centered on a 960-wide screen and started below it at y -400, then moved
						// up to y -10 over 0.2 s.
						setPosition(480 - getWidth() / 2, -400);
						setVisible(true);
						addAction(Actions.sequence(Actions.moveTo(getX(), -10, 0.2f)));

						isShow = true;
						System.out.println("isSmile: " + isSmile);
						enableSmile(isSmile);
					}
				}
			}
		});
	}

	/**
	 * isShow is cleared immediately, not when the slide ends, so onShow can reopen the panel
	 * during the slide-out. The trailing action hides the panel only after the move finishes.
	 */
	public void onHide() {
		addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.2f), new Action() {
			@Override
			public boolean act(float delta) {
				setVisible(false);
				return true;
			}
		}));
		isShow = false;
	}

	/**
	 * Resets the position to the origin, and attaches the panel to the stage only under the same
	 * keyboard condition that onShow checks.
	 */
	public void onAddStage(Stage stage) {
		setPosition(0, 0);
		if (mainGame.ui != null && mainGame.ui.isShowKeyBoard()) {
			stage.addActor(this);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
