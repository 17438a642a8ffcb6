/*
 * Dialog whose only behavior of its own is creating a GroupToiban as its content.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogToiban extends BaseDialog{

	public DialogToiban(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupToiban(mainGame, this);
	}
}
