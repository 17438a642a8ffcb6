package mn.ai.bai88.stagegame.base;

import com.badlogic.gdx.graphics.Color;

import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.screens.MainScreen;

/**
 * A table whose master starts the game: btn_batdau is shown to the master only (the stage and
 * ListernerServer decide when) and sends the start.
 */
public abstract class HasMasterStage extends CasinoStage {
	public MyButton btn_batdau;

	public HasMasterStage(MainScreen screen) {
		super(screen);
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_batdau = new MyButton("Bắt đầu", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				// shown again by onStartFail when the server refuses
				btn_batdau.setVisible(false);
				SendData.onStartGame();
			}
		};
		btn_batdau.setVisible(false);
		addActor(btn_batdau);
	}
}
