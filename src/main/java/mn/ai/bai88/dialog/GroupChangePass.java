/*
 * Change-password form with three masked fields (old, new, confirm) and OK and Cancel buttons.
 * Tapping a field attaches the main screen's keyboard to it. OK checks, in order, that no field is
 * empty, that the old password equals BaseInfo's stored pass, and that new and confirm match. Only
 * after all three checks pass does it send the request with SendData.onChangePass. show() empties
 * the fields each time the form appears.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;

public class GroupChangePass extends BaseGroup {

	private MyLabel lblOldPass, lblNewPass, lblConfirm;
	private MyTextField txtOldPass, txtNewPass, txtConfirm;
	private MyButton btnOK, btnCancel;
	
	public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		// The box image is shrunk by 100 in width and 80 in height, and the group takes that
		// smaller size.
		bkg.setSize(bkg.getWidth()-100, bkg.getHeight()-80);
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		MyLabel lblTitle = new MyLabel("ĐỔI MẬT KHẨU", ResourceManager.shared().lblStyleTenGame2);
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2, bkg.getY(Align.top)-35);
		addActor(lblTitle);
		
		lblOldPass = new MyLabel("Mật khẩu cũ:", ResourceManager.shared().lblStyleTahoma202);
		lblOldPass.setColor(Color.WHITE);
		addActor(lblOldPass);
		
		lblNewPass = new MyLabel("Mật khẩu mới:", ResourceManager.shared().lblStyleTahoma202);
		lblNewPass.setColor(Color.WHITE);
		// These label positions are provisional; after the text fields exist, every label is moved
		// to line up with its field.
		lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY()-80);
		addActor(lblNewPass);
		
		lblConfirm = new MyLabel("Nhập lại:", ResourceManager.shared().lblStyleTahoma202);
		lblConfirm.setColor(Color.WHITE);
		lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY()-80);
		addActor(lblConfirm);
		
		MyTextField.TextFieldStyle textStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("txtemail")), new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("txtemail")));
		
		// The background padding (no top inset, 20 on the left) is shared by all three fields,
		// because they use the same style object.
		textStyle.background.setTopHeight(0);
		textStyle.background.setLeftWidth(20);
		
		
		txtOldPass = new MyTextField("", textStyle);
		txtOldPass.setSize(220, 35);
		// The fields are 35 high and stacked 10 apart, so their bottoms sit at y 167, 122 and 77.
		txtOldPass.setPosition(220, 167);
		txtOldPass.setMessageText("  Mật khẩu cũ");
		txtOldPass.setPasswordMode(true);
		txtOldPass.setPasswordCharacter('*');
		txtOldPass.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each field runs the same three keyboard steps: add the keyboard, bind it to this
				// field with a prompt, then show it with this group as owner.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false, "Mật khẩu cũ");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this,  new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		addActor(txtOldPass);
		
		txtNewPass = new MyTextField("", textStyle);
		txtNewPass.setSize(220, 35);
		txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY()-txtNewPass.getHeight()-10);
		txtNewPass.setMessageText("  Mật khẩu mới");
		txtNewPass.setPasswordMode(true);
		txtNewPass.setPasswordCharacter('*');
		txtNewPass.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Mật khẩu mới");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this,new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		addActor(txtNewPass);
		
		txtConfirm = new MyTextField("", textStyle);
		txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY()-txtNewPass.getHeight()-10);
		txtConfirm.setSize(220, 35);
		txtConfirm.setMessageText("  Nhập lại");
		txtConfirm.setPasswordMode(true);
		txtConfirm.setPasswordCharacter('*');
		txtConfirm.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "Nhập lại");
				// The confirm field shows the keyboard with an empty label instead of "Next",
				// since it is the last field.
				mainGame.mainScreen.keyboard.onShow("", true, GroupChangePass.this,new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		// All labels sit at x 70 and are centred vertically on their field's middle, which is why
		// this runs after the fields are positioned.
		lblOldPass.setPosition(70, txtOldPass.getY(Align.center)-lblOldPass.getHeight()/2);
		lblNewPass.setPosition(lblOldPass.getX(), txtNewPass.getY(Align.center)-lblNewPass.getHeight()/2);
		lblConfirm.setPosition(lblOldPass.getX(), txtConfirm.getY(Align.center)-lblConfirm.getHeight()/2);
		
		addActor(txtConfirm);
		
		btnOK = new MyButton("ĐỒNG Ý", ResourceManager.shared().atlasThanbai.findRegion("btn_do")) {

			@Override
			public void precessClicked() {
				
				// The fields are read through toString(), and a field holding only spaces counts
				// as filled.
				if (txtOldPass.getText().toString().equals("") || txtNewPass.getText().toString().equals("") || txtConfirm.getText().toString().equals("")) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
				} else {
					if (!txtOldPass.getText().toString().equals(BaseInfo.gI().pass)) {
						mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
					} else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {
						mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
					} else {
						SendData.onChangePass(txtOldPass.getText().toString(), txtNewPass.getText().toString());
						// Only a sent request closes the form; a validation message shows over it
						// and keeps what was typed. The fields are cleared on the next show().
						dialog.onHide();
					}
				}
			}
		};
		
		addActor(btnOK);
		
		btnCancel = new MyButton("HỦY", ResourceManager.shared().atlasThanbai.findRegion("btn_den")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		// Cancel's right edge sits 10 left of the box centre, and OK starts 30 right of Cancel's
		// right edge, which is 20 right of centre. Both sit 25 above the bottom.
		btnCancel.setPosition(bkg.getX(Align.center)-btnCancel.getWidth()-10, 25);
		btnOK.setPosition(btnCancel.getX(Align.right)+30, btnCancel.getY());
	}

	@Override
	public void show() {
		// The fields are cleared before super.show(), so earlier input is never visible while the
		// form appears.
		txtConfirm.setText("");
		txtNewPass.setText("");
		txtOldPass.setText("");
		super.show();
	}
}
