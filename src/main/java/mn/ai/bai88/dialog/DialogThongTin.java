/*
 * Info dialog that fills its GroupThongTin content from a MainInfo and then shows itself.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.object.MainInfo;

public class DialogThongTin extends BaseDialog{
	
	public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	public void onShow(MainInfo mainInfo){
		((GroupThongTin) groupDialog).onShow(mainInfo);
		super.onShow();
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupThongTin(mainGame, this);
	}
}
