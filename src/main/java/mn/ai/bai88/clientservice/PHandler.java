package mn.ai.bai88.clientservice;

import java.io.DataInputStream;
import java.io.IOException;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;
import mn.ai.bai88.statics.CMDClient;

/**
 * The second handler for Phỏm: its own commands, set by ListernerServer.onGameID.
 * Wire format notes as in ProcessHandler.
 */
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
		DataInputStream r = message.reader();
		try {
			switch (cmd) {
			case CMDClient.CMD_GET_CARD:
				// byte status: 1 -> UTF nick, byte card; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onGetCardNocSuccess(r.readUTF(), r.readByte());
				else
					listenner.onGetCardNocFail();
				break;
			case CMDClient.CMD_EAT_CARD:
				// byte status: 1 -> UTF eater, UTF eaten from, byte card; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onEatCardSuccess(r.readUTF(), r.readUTF(), r.readByte());
				else
					listenner.onEatCardFail();
				break;
			case CMDClient.CMD_BALANCE:
				// UTF from, UTF to, byte card
				listenner.onBalanceCard(r.readUTF(), r.readUTF(), r.readByte());
				break;
			case CMDClient.CMD_DROP_PHOM:
				// byte status: 1 -> UTF nick, cards; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onDropPhomSuccess(r.readUTF(), ProcessHandler.readCards(r));
				else
					listenner.onDropPhomFail();
				break;
			case CMDClient.CMD_GUI_CARD:
				// UTF from, UTF to, cards of the phom, cards sent
				listenner.onAttachCard(r.readUTF(), r.readUTF(), ProcessHandler.readCards(r),
						ProcessHandler.readCards(r));
				break;
			case CMDClient.CMD_U:
				// UTF nick
				listenner.onInfoU(r.readUTF());
				break;
			case CMDClient.CMD_MOM:
				// UTF nick
				listenner.onInfoMom(r.readUTF());
				break;
			case CMDClient.CMD_PASS:
				listenner.onPass();
				break;
			case CMDClient.CMD_PHOM_HA:
				listenner.onPhomha(message);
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
