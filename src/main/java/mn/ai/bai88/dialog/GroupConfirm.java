/*
 * Confirmation popup with a centred message, an OK button and a corner close button. show() posts
 * its layout change to the render thread: the box grows to fit the message, and the title, message
 * and buttons are placed around it. OK sets Res.onClickOk to true and calls clickOK, close sets it
 * to false and calls clickCancel, and both then hide the dialog. The callbacks stay set until a
 * caller replaces them.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.statics.Res;

public class GroupConfirm extends BaseGroup{

	private MyButton btnClose, btnOK;
	private MyLabel lblTitle, lbl;
	public ChildScrListener clickOK;
	public ChildScrListener clickCancel;
	Image bkg;
	
	public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	public void show(String message, String title) {
		// The work runs through postRunnable, so the text and layout change on the render thread
		// after show() returns, not during the call.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				lbl.setText(message);
				lbl.setText(message);
				
				if (title.equals("") == false) {
				}
				
				// The box height is 230 plus the wrapped message height; a 40-high message gives
				// 270. Its width is kept.
				bkg.setSize(bkg.getWidth(), 230 + lbl.getPrefHeight());
				
				
				// The group keeps the box's original size, so this centres the resized box on that
				// fixed middle, growing it equally up and down.
				bkg.setY(getHeight()/2-bkg.getHeight()/2);
				lblTitle.setY(bkg.getY(Align.top)-40);
				lbl.setY(getHeight()/2 - 10);
				// OK hangs 25 below the box bottom, so it overlaps the lower edge.
				btnOK.setY(bkg.getY()-25);
				
				btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2, bkg.getY() + bkg.getHeight()- btnClose.getHeight()/2);
				
			}
		});
	}

	@Override
	public void initGroup() {
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setOrigin(Align.center);
		addActor(bkg);
	
		// The group size is fixed here from the unscaled popup, and every later centring uses it.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);

		imgOverlay.addListener(new ClickListener() {
			
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			};
		});
		
		imgOverlay.setPosition(getWidth()/2 - imgOverlay.getWidth()/2, getHeight()/2 - imgOverlay.getHeight()/2);
		
		lblTitle = new MyLabel("THÔNG BÁO", ResourceManager.shared().lblStyleTenGame2);
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);

		
		lbl = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		// The message is 80 narrower than the popup and wraps, so a long text grows in height.
		// show() reads that height through getPrefHeight.
		lbl.setWidth(getWidth() - 80);
		
		lbl.setPosition(bkg.getX()+bkg.getWidth()/2-lbl.getWidth()/2, getHeight()/2+10);
		// Each wrapped line is centred, and the block of text is anchored top-left within the
		// label.
		lbl.setAlignment(Align.center, Align.topLeft);
		lbl.setWrap(true);
		addActor(lbl);

		btnOK = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnOkay")) {

			@Override
			public void precessClicked() {
				// The flag is set before clickOK runs, so the callback already sees true.
				Res.onClickOk = true;
				if (clickOK != null) {
					clickOK.onChildScrDismiss();
				}
				dialog.onHide();
			}
		};
		btnOK.setSize(btnOK.getWidth(), btnOK.getHeight());
		// This first position, 75 below the group, is replaced by the one show() sets.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, -75);
		addActor(btnOK);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {

			@Override
			public void precessClicked() {
				Res.onClickOk = false;
				if (clickCancel != null) {
					clickCancel.onChildScrDismiss();
				}
				dialog.onHide();
			}
		};
		// This starting spot is 10 further inside the corner than the one show() later sets.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2 - 10,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight()/2 - 10);
		addActor(btnClose);
	}
}
