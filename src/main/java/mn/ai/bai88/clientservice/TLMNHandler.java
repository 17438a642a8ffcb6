package mn.ai.bai88.clientservice;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;

public class TLMNHandler extends MessageHandler {
	private static TLMNHandler instance;
	static ListernerServer listenner;

	public static TLMNHandler getInstance() {
		if (instance == null)
			instance = new TLMNHandler();
		return instance;
	}

	public static void setListenner(ListernerServer listenner) {
		TLMNHandler.listenner = listenner;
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
