/*
 * Waiting dialog with GroupWaiting content and clickHide turned off.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogWaiting extends BaseDialog{

	public DialogWaiting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
		// This is set after super() returns, so it overrides whatever the base constructor left.
		this.clickHide = false;
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupWaiting(mainGame, this);
	}
}
