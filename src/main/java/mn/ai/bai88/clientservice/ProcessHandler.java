package mn.ai.bai88.clientservice;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;

public class ProcessHandler extends MessageHandler {
	private static ProcessHandler instance;
	static ListernerServer listenner;

	public static ProcessHandler getInstance() {
		if (instance == null)
			instance = new ProcessHandler();
		return instance;
	}

	static MessageHandler secondHandler;

	public static void setSecondHandler(MessageHandler handler) {
		secondHandler = handler;
	}

	public static void setListenner(ListernerServer listenner) {
		ProcessHandler.listenner = listenner;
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
