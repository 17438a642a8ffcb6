package mn.ai.bai88.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;

import mn.ai.bai88.screens.MainScreen;

/**
 * One state of MainScreen (login, menu, room list, a game's table), drawn on the screen's
 * 960x540 viewport. MainScreen.setStage calls openStage each time the stage becomes current.
 */
public class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		super(screen.viewport);
		this.screen = screen;
	}

	public void openStage() {
	}
}
