/*
 * Shows a notice box with a fixed title, a wrapped message and an OK button. show replaces the
 * text and resizes the background on the render thread to fit it. OK runs the optional clickOK
 * callback before hiding the dialog.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;

public class GroupThongBao extends BaseGroup{

	private MyLabel lblConttent;
	private MyLabel lblTitle;
	private MyButton btnOK;
	Image bkg;
	/**
	 * Optional; when set, it runs on OK before the dialog hides. Tapping the overlay hides the
	 * dialog without running it.
	 */
	public ChildScrListener clickOK;
	public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	/**
	 * Posting to the render thread lets callers on any thread change the text. The label's
	 * preferred height is read after setText, so the box grows to 180 plus the wrapped text
	 * height, and the title, text and button are re-placed relative to the new box.
	 */
	public void show(final String text){
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				lblConttent.setText(text);
				bkg.setSize(bkg.getWidth(), 180 + lblConttent.getPrefHeight());
				bkg.setY(getHeight()/2 - bkg.getHeight()/2);
				lblTitle.setY(bkg.getY(Align.top)-40);
				lblConttent.setY(getHeight()/2 - 10);
				btnOK.setY(bkg.getY()-25);
			}
		});
	}

	@Override
	public void initGroup() {
		
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setOrigin(Align.center);
		addActor(bkg);
		
		// The group keeps the popup's original size, so resizing in show only re-centers the box
		// on the group's vertical middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		imgOverlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});
		imgOverlay.setPosition(getWidth()/2-imgOverlay.getWidth()/2, getHeight()/2-imgOverlay.getHeight()/2);

		lblTitle = new MyLabel("THÔNG BÁO", ResourceManager.shared().lblStyleTenGame2);
		lblTitle.setWidth(getWidth());
		lblTitle.setPosition(0, getHeight() - 40);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);
		
		lblConttent = new MyLabel("Thông báo", ResourceManager.shared().lblStyleTahoma182);
		lblConttent.setWidth(getWidth()-80);
		lblConttent.setColor(Color.WHITE);
		lblConttent.setPosition(bkg.getX() + bkg.getWidth()/2 - lblConttent.getWidth()/2,
				getHeight()/2 + 10);
		// Centered lines with wrap, so long messages break at the label width, which is 80
		// narrower than the box.
		lblConttent.setAlignment(Align.center, Align.topLeft);
		lblConttent.setWrap(true);
		addActor(lblConttent);
		
		btnOK = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnOkay")){

			@Override
			public void precessClicked() {
				if(clickOK != null){
					clickOK.onChildScrDismiss();
				}
				dialog.onHide();
			}
		};
		// Enlarges the button by 10 in each direction before centering it horizontally.
		btnOK.setSize(btnOK.getWidth()+10, btnOK.getHeight()+10);
		btnOK.setPosition(getWidth()/2 - btnOK.getWidth()/2, 40);
		addActor(btnOK);
	}

	
}
