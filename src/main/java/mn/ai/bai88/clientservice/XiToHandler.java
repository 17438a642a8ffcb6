package mn.ai.bai88.clientservice;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;

public class XiToHandler extends MessageHandler {
	private static XiToHandler instance;
	static ListernerServer listenner;

	public static XiToHandler getInstance() {
		if (instance == null)
			instance = new XiToHandler();
		return instance;
	}

	public static void setListenner(ListernerServer listenner) {
		XiToHandler.listenner = listenner;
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
