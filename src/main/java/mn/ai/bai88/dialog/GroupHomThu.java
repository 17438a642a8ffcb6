/*
 * Builds the mailbox panel shown inside a dialog. initGroup runs once and creates the frame, the
 * title, a close button and two tab buttons, one for messages and one for events. show stores the
 * lists it is given and calls createScollPane, which rebuilds a vertical scrolling table of rows
 * for each non-null list, or shows a centered notice when that list is empty. The tab buttons call
 * createScollPane again with the shared lists from BaseInfo.gI(), passing null for the other list,
 * and the disabled button marks the active tab. Message rows open the reading dialog, and event
 * rows open an event dialog whose dismissal reopens the mailbox on the events tab.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.EventInfo;
import mn.ai.bai88.object.MessInfo;
import mn.ai.bai88.statics.Res;

public class GroupHomThu extends BaseGroup {
	private Image bkg;
	private MyLabel lblTitle;
	private MyButton btnClose;
	private MyButton btn_message;
	private MyButton btn_event;
	/**
	 * Hold the lists from the last show call; the tab buttons rebuild from BaseInfo.gI() lists
	 * instead, so these may differ from what is on screen.
	 */
	private ArrayList<MessInfo> homThu;
	private ArrayList<EventInfo> events;
	private ScrollPane scrollPane;
	private MyLabel lblNotificationt;

	public GroupHomThu(MainGame mainGame_, BaseDialog dialog_) {
		super(mainGame_, dialog_);
	}

	/**
	 * initGroup must have run first, because createScollPane and the visibility check use bkg,
	 * btn_message and btn_event. If both lists are non-null, the events branch runs after the
	 * messages branch, so the buttons end in the events-tab state.
	 */
	public void show(ArrayList<MessInfo> homThu_, ArrayList<EventInfo> events_) {
		homThu = homThu_;
		events = events_;
		createScollPane(homThu, events);
		// The events tab is reachable only when isDoiThuong is non-zero, as the last login said;
		// it is read each time the mailbox is shown.
		if (BaseInfo.gI().isDoiThuong == 0) {
			btn_event.setVisible(false);
		} else {
			btn_event.setVisible(true);
		}
	}

	@Override
	public void initGroup() {
		final Image overlay = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("khung_huong_dan"));
		// The group takes the frame image's size, and the centred origin makes scale and rotation
		// act around the middle of the panel.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(bkg);
		lblTitle = new MyLabel("HÒM THƯ",
				ResourceManager.shared().lblStyleTenGame2);
		lblTitle.setSize(getWidth(), 45);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 60);
		lblTitle.setAlignment(Align.center);
		addActor(lblTitle);
		overlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});
		overlay.setPosition(getWidth() / 2 - overlay.getWidth() / 2, getHeight()
				/ 2 - overlay.getHeight() / 2);
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				dialog.onHide();

			}
		};
		// Subtracting half the button's size centres the close button on the frame's top-right
		// corner, so half of it sits outside the frame.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()
				/ 2, bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
		addActor(btnClose);

		btn_message = new MyButton("TIN NHẮN", ResourceManager.shared().atlasThanbai
				.findRegion("button_huongdan_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The width is set back to 135 before rebuilding. The rebuild uses the shared
				// BaseInfo.gI().allMess list, not the list given to show.
				btn_message.setSize(135, btn_message.getHeight());
				createScollPane(BaseInfo.gI().allMess, null);
			}
		};
		// This is the image shown while the button is disabled, which is how the active tab is
		// drawn, since createScollPane disables the active tab's button.
		btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("btn_table_tt")));
		btn_message.setSize(135, btn_message.getHeight());
		btn_message.setPosition(bkg.getX() + 5, getHeight()
				- btn_message.getHeight() - 65f);
		addActor(btn_message);
		btn_event = new MyButton("EVENT", ResourceManager.shared().atlasThanbai
				.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				btn_event.setSize(135, btn_event.getHeight());
				createScollPane(null, BaseInfo.gI().allEvent);
			}
		};
		btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("btn_table_tt1")));
		// The event tab gets a width of 135 but takes its height from btn_message, so both tabs
		// are the same height.
		btn_event.setSize(135, btn_message.getHeight());
		// Placed 15 px left of btn_message's right edge at the same y, so the two tabs overlap
		// slightly.
		btn_event.setPosition(
				btn_message.getX(Align.right) - 15,
				btn_message.getY());
		addActor(btn_event);

	}

	/**
	 * A null list skips its whole section, and an empty list shows a notice label instead of a
	 * scroll pane. Each call removes the previous pane and notice before building anew.
	 */
	public void createScollPane(ArrayList<MessInfo> homThu,
			ArrayList<EventInfo> events) {
		mainGame.removeActor(scrollPane);
		mainGame.removeActor(lblNotificationt);
		if (homThu != null) {
			// Disabling the messages button and enabling the events button marks messages as the
			// active tab.
			btn_message.setDisabled(true, true);
			btn_event.setDisabled(false, true);
			if (homThu.size() != 0) {

				Table table = new Table();
				// Align constants are separate bit flags, so adding them equals OR-ing them: left
				// (8) + top (2) gives 10, pinning rows to the top-left corner.
				table.align(Align.left + Align.top);
				for (int i = 0; i < homThu.size(); i++) {
					table.row();
					Group group = new Group();
					// Declared final so the row's click and delete listeners capture this
					// particular message.
					final MessInfo message = homThu.get(i);
					final MyButton bkgRow = new MyButton(ResourceManager
							.shared().atlasThanbai.findRegion("tab_homthu2")) {

						@Override
						public void precessClicked() {
							// The server is told the message was read before the reading dialog
							// opens. The local isread field is not changed here.
							SendData.onReadMessage(message.id);
							mainGame.mainScreen.dialogDocThu.onShow(message);
						}
					};
					bkgRow.setWidth(bkg.getWidth() - 10);
					group.addActor(bkgRow);
					Image iconMessage;
					// An isread of 0 selects the icon_thu_dong region, and any other value selects
					// icon_thu_mo.
					if (message.isread == 0) {

						iconMessage = new Image(ResourceManager.shared().atlasThanbai
								.findRegion("icon_thu_dong"));

					} else {

						iconMessage = new Image(ResourceManager.shared().atlasThanbai
								.findRegion("icon_thu_mo"));
					}

					// The icon is added to bkgRow itself and centred vertically with a 5 px upward
					// shift.
					bkgRow.addActor(iconMessage);
					iconMessage.setPosition(5, bkgRow.getHeight() / 2
							- iconMessage.getHeight() / 2 + 5);
					// A guiLuc longer than 10 characters is cut to its first 10, so a 19-character
					// value shows only its first 10.
					MyLabel lblTime = new MyLabel("Lúc: "
							+ (message.guiLuc.length() > 10 ? message.guiLuc
									.substring(0, 10) : message.guiLuc),
							ResourceManager.shared().lblStyleTahoma182);
					lblTime.setColor(Color.WHITE);
					group.addActor(lblTime);
					lblTime.setPosition(
							iconMessage.getX() + iconMessage.getWidth() + 30,
							10);
					// With touch disabled, clicks on the label fall through to bkgRow underneath
					// it, so the whole row stays clickable.
					lblTime.setTouchable(Touchable.disabled);
					MyLabel lblFrom = new MyLabel("Từ:  "
							+ (message.guitu.length() > 10 ? message.guitu
									.substring(0, 10) : message.guitu),
							ResourceManager.shared().lblStyleTahoma182);
					lblFrom.setColor(Color.WHITE);
					group.addActor(lblFrom);
					lblFrom.setPosition(250, 10);
					lblFrom.setTouchable(Touchable.disabled);
					String noidung;
					// Text of 14 or 15 characters is shown whole. Longer text keeps 13 characters
					// plus "....", so a 20-character text shows as 17 characters.
					if (message.noiDung.length() > 15) {
						noidung = message.noiDung.substring(0, 13) + "....";
					} else {
						noidung = message.noiDung;
					}
					MyLabel lblContent = new MyLabel(noidung,
							ResourceManager.shared().lblStyleTahoma182);
					lblContent.setColor(Color.WHITE);
					group.addActor(lblContent);
					lblContent.setPosition(410, 10);
					lblContent.setTouchable(Touchable.disabled);

					MyButton btnDelete = new MyButton(ResourceManager.shared().atlasThanbai
							.findRegion("btn_x_vuong")) {
						@Override
						public void precessClicked() {
							// The mailbox hides before the confirm dialog opens. Only when
							// Res.onClickOk is set does the dismissal delete the message on the
							// server, remove it locally and reopen the mailbox.
							dialog.onHide();
							mainGame.mainScreen.dialogConfirm.onShow(
									"Bạn  muốn xóa tin nhắn này?", "",
									new ChildScrListener() {
										@Override
										public void onChildScrDismiss() {
											if (Res.onClickOk) {
												SendData.onDelMessage(message.id);
												// Removing the message from the shared list keeps
												// the reopened mailbox from listing it again.
												BaseInfo.gI().allMess
														.remove(message);
												mainGame.mainScreen.dialogHomThu
														.onShow(BaseInfo.gI().allMess,
																null);
											}
										}
									});
						}
					};

					group.addActor(btnDelete);
					// Right-aligned inside the row with a 5 px inset, at the bottom of the group.
					btnDelete.setPosition(
							bkgRow.getX(Align.right) - btnDelete.getWidth() - 5, 0);

					// The group is 1 px taller than the row image, which leaves a 1 px gap between
					// table rows.
					group.setSize(bkg.getWidth() - 2, bkgRow.getHeight() + 1);
					table.add(group);
				}
				scrollPane = new ScrollPane(table);
				// Only vertical scrolling is allowed. The pane has a fixed height of 305 and an
				// inset of 5 px from the frame's sides.
				scrollPane.setScrollingDisabled(true, false);
				scrollPane.setSize(bkg.getWidth() - 10, 305);
				scrollPane.setPosition(5, 5);
				addActor(scrollPane);
			} else {
				// neu ko co tin nhan-scrollpane
				lblNotificationt = new MyLabel("Bạn không còn thư nào.",
						ResourceManager.shared().lblStyleTahoma182);
				lblNotificationt.setColor(Color.WHITE);
				lblNotificationt.setAlignment(Align.center);
				// The notice spans the frame's full width with centred text, and its bottom edge
				// sits at the frame's vertical midpoint.
				lblNotificationt.setWidth(bkg.getWidth());
				lblNotificationt.setPosition(bkg.getX(),
						bkg.getY() + bkg.getHeight() / 2);

				addActor(lblNotificationt);

			}
		}
		// event
		if (events != null) {

			// Enabling the messages button and disabling the events button marks events as the
			// active tab.
			btn_message.setDisabled(false, true);
			btn_event.setDisabled(true, true);
			if (events.size() != 0) {

				Table table = new Table();
				table.align(Align.left + Align.top);
				for (int i = 0; i < events.size(); i++) {
					table.row();
					Group group = new Group();
					final EventInfo event = events.get(i);
					MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai
							.findRegion("tab_homthu2")) {
						@Override
						public void precessClicked() {
							mainGame.mainScreen.dialogDocEvent.onShow(event,
									new ChildScrListener() {
										@Override
										public void onChildScrDismiss() {
											// Closing the event dialog reopens the mailbox on the
											// events tab, using the shared BaseInfo.gI().allEvent
											// list.
											mainGame.mainScreen.dialogHomThu.onShow(null,
													BaseInfo.gI().allEvent);
										}
									});
						}

					};

					bkgRow.setWidth(bkg.getWidth() - 10);
					group.addActor(bkgRow);

					// Event rows always use the icon_thu_dong region, since there is no read state
					// for events.
					Image iconMessage = new Image(ResourceManager.shared().atlasThanbai
							.findRegion("icon_thu_dong"));
					bkgRow.addActor(iconMessage);
					iconMessage.setPosition(5, bkgRow.getHeight() / 2
							- iconMessage.getHeight() / 2 + 5);
					String noidung;
					// Content longer than 55 characters keeps its first 55 plus "....", so a
					// 60-character text shows as 59 characters.
					if (event.content.length() > 55) {
						noidung = event.content.substring(0, 55) + "....";
					} else {
						noidung = event.content;
					}
					MyLabel lblContent = new MyLabel(noidung,
							ResourceManager.shared().lblStyleTahoma182);
					lblContent.setColor(Color.WHITE);
					group.addActor(lblContent);
					lblContent.setPosition(80, 10);
					lblContent.setTouchable(Touchable.disabled);

					group.setSize(bkg.getWidth() - 2, bkgRow.getHeight() + 1);
					table.add(group);
				}
				scrollPane = new ScrollPane(table);
				scrollPane.setScrollingDisabled(true, false);
				scrollPane.setSize(bkg.getWidth() - 10, 305);
				scrollPane.setPosition(5, 0);
				addActor(scrollPane);
			} else {
				lblNotificationt = new MyLabel("Hiện tại không còn event nào!",
						ResourceManager.shared().lblStyleTahoma182);
				lblNotificationt.setColor(Color.WHITE);
				lblNotificationt.setAlignment(Align.center);
				lblNotificationt.setWidth(bkg.getWidth());
				lblNotificationt.setPosition(bkg.getX(),
						bkg.getY() + bkg.getHeight() / 2);

				addActor(lblNotificationt);

			}
		}

	}
}
