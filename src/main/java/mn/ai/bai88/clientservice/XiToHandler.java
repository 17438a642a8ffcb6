package mn.ai.bai88.clientservice;

import java.io.DataInputStream;
import java.io.IOException;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;
import mn.ai.bai88.statics.CMDClient;

/**
 * The second handler for Xì tố, Liêng and Poker: their own commands, set by
 * ListernerServer.onGameID.
 * Wire format notes as in ProcessHandler.
 */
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
		DataInputStream r = message.reader();
		try {
			switch (cmd) {
			case CMDClient.CMD_CUOC:
				// byte status: 1 -> long money in pot, long raise, long money put in, UTF nick, then
				// what the stage reads; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onNickCuoc(r.readLong(), r.readLong(), r.readLong(), r.readUTF(), message);
				else
					listenner.onNickCuocFail();
				break;
			case CMDClient.CMD_THEO:
				// long money, UTF nick, then what the stage reads
				listenner.onNickTheo(r.readLong(), r.readUTF(), message);
				break;
			case CMDClient.CMD_PASS:
				// UTF nick, then what the stage reads
				listenner.onNickSkip(r.readUTF(), message);
				break;
			case CMDClient.CMD_START_FLIP:
				listenner.startFlip(message);
				break;
			case CMDClient.CMD_FLIP_CARD:
				listenner.onCardFlip(message);
				break;
			case CMDClient.CMD_INFOPOCKERTABLE:
				listenner.onInfoPockerTbale(message);
				break;
			case CMDClient.CMD_ADDCARDTABLE_POCKER:
				listenner.onAddCardTbl(message);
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

	@Override
	public void onDisconnected() {
	}
}
