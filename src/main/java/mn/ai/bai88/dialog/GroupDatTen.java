/*
 * Runs a rename box. show refills the current display name and clears the input, the text field
 * opens the on-screen keyboard, and OK checks the typed name before sending it with
 * SendData.onChangeName. doReName turns checkName's code into a message shown through
 * dialogThongBao, or sends the name and hides the dialog. checkName rejects names by length, by
 * characters outside ASCII letters and digits, and by two weak patterns: one repeated character,
 * or a run of consecutive digits starting at 0 or 1.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;

public class GroupDatTen extends BaseGroup {

	private MyLabel lblcurrentName, currentName, lblnewName;

	private MyButton btnOk, btnCancel;

	private MyTextField txtnewName;

	public GroupDatTen(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void show() {
		super.show();
		// Needs initGroup to have created currentName and txtnewName. The field is cleared so each
		// opening starts empty.
		currentName.setText(BaseInfo.gI().mainInfo.displayname);
		txtnewName.setText("");
	}

	@Override
	public void initGroup() {

		Image imgBkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));

		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		addActor(bkg);
		// The box is shrunk by 120 in width and 80 in height from its region size before the group
		// takes its size, so the group matches the smaller box.
		bkg.setSize(bkg.getWidth() - 120, bkg.getHeight() - 80);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		imgBkg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});
		imgBkg.setPosition(getWidth() / 2 - imgBkg.getWidth() / 2, getHeight() / 2 - imgBkg.getHeight() / 2);

		MyLabel lblTitle = new MyLabel("ĐỔI TÊN", ResourceManager.shared().lblStyleTenGame2);

		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 35);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);
		
		lblcurrentName = new MyLabel("Tên hiện tại: ",
				ResourceManager.shared().lblStyleTahoma202);
		lblcurrentName.setColor(Color.WHITE);
		lblcurrentName.setPosition(bkg.getX() + 60, 150);
		addActor(lblcurrentName);

		currentName = new MyLabel("",
				ResourceManager.shared().lblStyleTahoma202);
		currentName.setColor(Color.WHITE);
		// Placed 10 to the right of the prompt label's right edge and centered on its height.
		currentName.setPosition(lblcurrentName.getX(Align.right) + 10,
				lblcurrentName.getY() + lblcurrentName.getHeight() / 2
						- currentName.getHeight() / 2);
		addActor(currentName);

		lblnewName = new MyLabel("Tên mới:",
				ResourceManager.shared().lblStyleTahoma202);
		lblnewName.setColor(Color.WHITE);
		addActor(lblnewName);

		txtnewName = new MyTextField("",
				ResourceManager.shared().txtStyleEmail);
		txtnewName.setSize(200, 35);
		txtnewName.setPosition(currentName.getX(), currentName.getY()
				- 40 - txtnewName.getHeight());

		// Set only after txtnewName is placed, because the label centers itself on the field's
		// middle.
		lblnewName.setPosition(lblcurrentName.getX(), txtnewName.getY(Align.center)
				- lblnewName.getHeight() / 2);

		txtnewName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// Attaches the shared keyboard, points it at txtnewName, then shows it. Its
				// dismiss listener does nothing, so the typed text simply stays in the field.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtnewName, false,
						"Ten moi");
				mainGame.mainScreen.keyboard.onShow("", false,
						GroupDatTen.this, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
			}
		});
		addActor(txtnewName);

		btnOk = new MyButton("ĐỔI TÊN",
				ResourceManager.shared().atlasThanbai.findRegion("btn_do"))

		{
			@Override
			public void precessClicked() {
				// doReName closes the dialog once the name is sent; an error shows in
				// dialogThongBao over it and keeps what was typed.
				doReName();
			}
		};
		addActor(btnOk); 

		btnCancel = new MyButton("HỦY",
				ResourceManager.shared().atlasThanbai.findRegion("btn_den"))

		{
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		btnCancel.setPosition(bkg.getX(Align.center) - btnCancel.getWidth() - 25,
				25);
		// Mirrors the cancel button around the box center: cancel's right edge sits 25 left of
		// center, and this button's left edge sits 25 right of it. Example: with center 200 and
		// cancel width 100, cancel x is 75 and OK x is 200 + (200 - 100 - 75) = 225.
		btnOk.setPosition(
				bkg.getX(Align.center) + (bkg.getX(Align.center)
						- btnCancel.getWidth() - btnCancel.getX()),
				btnCancel.getY());
	}

	private void doReName() {
		// An empty field is caught before checkName runs. checkName is then called again for each
		// code that is tested.
		String newName = txtnewName.getText();
		String info = "";
		// -1, -3 and -4 produce a message here. Any other result from checkName reaches
		// SendData.onChangeName.
		if (newName.equals(""))
			info = "Nhập vào tên mới"; // In Vietnamese
		else if (checkName(newName) == -1)
			info = "Tên không được chứa ký tự đặc biệt!"; // In
															// Vietnamese
		else if (checkName(newName) == -3)
			info = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự"; // In
																// Vietnamese
		else if (checkName(newName) == -4)
			info = "Tên không hợp lệ!"; // In Vietnamese
		else {
			SendData.onChangeName(newName);
			dialog.onHide();
		}

		if (info.length() > 0) {
			mainGame.mainScreen.dialogThongBao.onShow(info);
		}
	}

	private int checkName(String username) {
		int result = -4;
		// Length must be 4 to 20 inclusive. Anything else returns -3 before any character is
		// examined, so "ab" gets -3 even though its characters are allowed.
		if (username.length() <= 20 && username.length() >= 4) {
			for (int index = 0; index < username.length(); index++) {
				char cur = username.charAt(index);
				// chi cho phep ki tu A-Z a-z va 0-9
				if ((0x30 <= cur && cur <= 0x39) || (0x41 <= cur && cur <= 0x5A)
						|| (0x61 <= cur && cur <= 0x7a)) {
					continue;
				} else {
					return -1;
				}
			}
		} else {
			result = -3;
			return result;
		}

		// Flags names made of one repeated character: "aaaa" keeps isTrung true and returns
		// result, which is still -4.
		boolean isTrung = true;
		for (int index = 0; index < username.length() - 1; index++) {
			char cur = username.charAt(index);
			char next = username.charAt(index + 1);
			if (cur != next) {
				isTrung = false;
				break;
			}
		}
		if (isTrung)

			return result;

		boolean isLT = false;
		// Flags digit runs counting up by one from 0 or 1. "0123" and "12345" return -4, while
		// "1235" breaks at the step from 3 to 5 and "123a" breaks on the letter, so both reach 1.
		if (username.charAt(0) == '0' || username.charAt(0) == '1') {
			isLT = true;
			for (int index = 0; index < username.length() - 1; index++) {
				char cur = username.charAt(index);
				char next = username.charAt(index + 1);
				if ((0x30 > cur || cur > 0x39)) {
					isLT = false;
					break;
				}

				if ((0x30 > next || next > 0x39)) {
					isLT = false;
					break;
				}
				if (Integer.parseInt(cur + "") != (Integer.parseInt(next + "")
						- 1)) {
					isLT = false;
					break;
				}
			}
		}
		if (isLT)
			return result;
		// Here, 1 is the only result that passes doReName's checks and reaches
		// SendData.onChangeName.
		return 1;
	}

}
