/*
 * Message dialog whose four onShow overloads put the text into its GroupThongBao content, set or
 * clear that group's OK callback, and then show through the base dialog, either plainly or for a
 * given time.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog{

	public DialogThongBao(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	@Override
	public void initGroup() {
		// Every onShow casts groupDialog to GroupThongBao, so this must keep creating that type.
		groupDialog = new GroupThongBao(mainGame, this);
	}
	
	public void onShow(String msg, ChildScrListener clickOK){
		((GroupThongBao) groupDialog).show(msg);
		((GroupThongBao) groupDialog).clickOK = clickOK;
		onShow();
	}
	
	public void onShow(String msg,float timeShow ,ChildScrListener clickOK){
		((GroupThongBao) groupDialog).show(msg);
		((GroupThongBao) groupDialog).clickOK = clickOK;
		super.onShow(timeShow);
		
	}
	
	public void onShow(String msg){
		((GroupThongBao) groupDialog).show(msg);
		((GroupThongBao) groupDialog).clickOK = null;
		onShow();
	}
	
	public void onShow(String msg, boolean clickHide,ChildScrListener clickOK){
		// This clickHide value lasts only until onHide sets it back to true.
		this.clickHide = clickHide;
		((GroupThongBao) groupDialog).show(msg);
		((GroupThongBao) groupDialog).clickOK = clickOK;
		onShow();
	}
	
	@Override
	public void onHide() {
		super.onHide();
		this.clickHide = true;
	}
}
