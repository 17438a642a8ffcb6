package mn.ai.bai88;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mn.ai.bai88.clientservice.ProcessHandler;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.desktop.DesktopUI;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

/**
 * The real program on the headless backend: MainGame.create() loads the assets on the loading
 * screen, which connects to a socket this class opens on loopback and then builds MainScreen.
 * Every frame the client sends is recorded by command (pings left out).
 */
public final class TestScreen {
	private static MainGame game;
	private static final List<Byte> sent = new ArrayList<Byte>();

	public static synchronized MainScreen get() throws Exception {
		if (game == null) {
			GdxTest.startGdx();
			final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
			System.setProperty("bai88.host", "127.0.0.1");
			System.setProperty("bai88.port", "" + server.getLocalPort());
			Thread reader = new Thread() {
				@Override
				public void run() {
					// one connection after another: the client connects again after a log-out
					while (true) {
						try {
							DataInputStream in = new DataInputStream(server.accept().getInputStream());
							while (true) {
								byte cmd = in.readByte();
								in.readFully(new byte[in.readUnsignedShort()]);
								if (cmd != CMDClient.CMD_PING_PONG) {
									synchronized (sent) {
										sent.add(cmd);
									}
								}
							}
						} catch (Exception e) {
						}
					}
				}
			};
			reader.setDaemon(true);
			reader.start();
			game = new MainGame(new DesktopUI());
			GdxTest.onRenderThread(new Runnable() {
				@Override
				public void run() {
					game.create();
					GdxTest.running = game;
				}
			});
			for (int i = 0; i < 300 && (game.mainScreen == null || game.getScreen() != game.mainScreen); i++)
				Thread.sleep(100);
			GdxTest.onRenderThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		return game.mainScreen;
	}

	public static MainGame game() {
		return game;
	}

	/** Receives a frame of these fields, written as SendData writes its own. */
	public static void recv(byte cmd, Object... args) throws Exception {
		handle(SendData.build(cmd, args));
	}

	/**
	 * Hands the frame to ProcessHandler as NetworkUtil would on receiving it, then waits until the
	 * render thread has run what it posted.
	 */
	public static void handle(Message m) throws InterruptedException {
		byte[] b = m.toByteArray();
		ProcessHandler.getInstance().processMessage(new Message(m.command, Arrays.copyOfRange(b, 3, b.length)));
		GdxTest.onRenderThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/** the commands sent since the last call; waits up to a second for the first */
	public static List<Byte> sent() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			synchronized (sent) {
				if (!sent.isEmpty())
					break;
			}
			Thread.sleep(100);
		}
		Thread.sleep(100);
		synchronized (sent) {
			List<Byte> copy = new ArrayList<Byte>(sent);
			sent.clear();
			return copy;
		}
	}
}
