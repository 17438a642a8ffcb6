/*
 * Decodes the card-game commands that ProcessHandler forwards from its default case, reading short
 * payloads inline and otherwise passing the Message to the listener. setListenner must run before
 * any message arrives. Commands it does not know are dropped, and a read failure only prints its
 * stack trace.
 */
package mn.ai.bai88.clientservice;

import java.io.DataInputStream;
import java.io.IOException;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;
import mn.ai.bai88.statics.CMDClient;

/**
 * The second handler for Tiến lên, Ba cây and Sâm: their own commands, set by
 * ListernerServer.onGameID.
 * Wire format notes as in ProcessHandler.
 */
public class TLMNHandler extends MessageHandler {
	private static TLMNHandler instance;
	/**
	 * Every case calls it, so it must be set first.
	 */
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
		DataInputStream r = message.reader();
		try {
			switch (cmd) {
			case CMDClient.CMD_PASS:
				// UTF nick, UTF next turn
				listenner.onNickSkip(r.readUTF(), r.readUTF());
				break;
			case CMDClient.CMD_KILL_PIG:
				// UTF nick, cards
				listenner.onFireCT(r.readUTF(), ProcessHandler.readCards(r));
				break;
			case CMDClient.CMD_FINISHTURNTLMN:
				listenner.onFinishTurnTLMN(message);
				break;
			case CMDClient.CMD_BAO_SAM:
				listenner.onBaosam(message);
				break;
			case CMDClient.CMD_BEGINRISE_3CAY:
				listenner.onBeginRiseBacay(message);
				break;
			case CMDClient.CMD_CUOC_3CAY:
				listenner.onCuoc3Cay(message);
				break;
			case CMDClient.CMD_FLIP_3CAY:
				listenner.onFlip3Cay(message);
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectOk() {
	}

	@Override
	public void onConnectionFail() {
	}

	/**
	 * Connection events reach the listener through ProcessHandler, so these stay empty.
	 */
	@Override
	public void onDisconnected() {
	}
}
