package mn.ai.bai88.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import mn.ai.bai88.MainGame;

/**
 * Desktop start: a 960x540 window on the game. The server's address comes from the system
 * properties bai88.host and bai88.port (see NetworkUtil).
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bai88");
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
