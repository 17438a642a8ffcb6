package mn.ai.bai88.clientservice;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;

public class PHandler extends MessageHandler {
	private static PHandler instance;
	static ListernerServer listenner;

	public static PHandler getInstance() {
		if (instance == null)
			instance = new PHandler();
		return instance;
	}

	public static void setListenner(ListernerServer listenner) {
		PHandler.listenner = listenner;
	}

	@Override
	protected void serviceMessage(Message message, int cmd) {
	}

	@Override
	public void onConnectOk() {
	}

	@Override
	public void onConnectionFail() {
	}

	@Override
	public void onDisconnected() {
	}
}
