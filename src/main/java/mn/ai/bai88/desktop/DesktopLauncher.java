package mn.ai.bai88.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.network.NetworkUtil;

/**
 * Desktop start: a 960x540 window on the game. The server's address comes from the system
 * properties bai88.host and bai88.port (see NetworkUtil). When the window's loop ends, however
 * it was closed or failed, the connection is closed as the game's own exits do, so the process
 * ends.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bai88");
		config.setWindowedMode(960, 540);
		try {
			new Lwjgl3Application(new MainGame(new DesktopUI()), config);
		} finally {
			NetworkUtil.GI().close();
		}
	}
}
