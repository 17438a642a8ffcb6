package mn.ai.bai88.clientservice;

import java.io.DataOutputStream;
import java.io.IOException;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.statics.CMDClient;

/**
 * The requests the client sends, one static method each. Every sender writes its arguments in
 * the order given, each as wide as its Java type (see build), so the parameter types are the wire
 * format.
 */
public class SendData {

	/**
	 * Builds the message: String as UTF, Byte, Short, Integer, Long and Boolean as their own
	 * width, int[] as an int count and one byte per card, as the server sends hands.
	 */
	public static Message build(byte cmd, Object... args) {
		Message m = new Message(cmd);
		DataOutputStream w = m.writer();
		try {
			for (Object arg : args) {
				if (arg instanceof String)
					w.writeUTF((String) arg);
				else if (arg instanceof Byte)
					w.writeByte((Byte) arg);
				else if (arg instanceof Short)
					w.writeShort((Short) arg);
				else if (arg instanceof Integer)
					w.writeInt((Integer) arg);
				else if (arg instanceof Long)
					w.writeLong((Long) arg);
				else if (arg instanceof Boolean)
					w.writeBoolean((Boolean) arg);
				else {
					int[] cards = (int[]) arg;
					w.writeInt(cards.length);
					for (int c : cards)
						w.writeByte(c);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return m;
	}

	static void send(byte cmd, Object... args) {
		NetworkUtil.GI().sendMessage(build(cmd, args));
	}

	// -------- login, account
	public static void onLogin(String user, String pass, byte type, String phone) {
		NetworkUtil.GI().connect(build(CMDClient.CMD_LOGIN, user, pass, type, phone));
	}

	public static void onAutoLogin(String username, long userid, String logintoken) {
		NetworkUtil.GI().connect(build(CMDClient.CMD_LOGIN_NEW, username, userid, logintoken));
	}

	public static void onRegister(String user, String pass) {
		NetworkUtil.GI().connect(build(CMDClient.CMD_REGISTER, user, pass));
	}

	public static void onGetPhoneCSKH() {
		send(CMDClient.CMD_GETPHONECSKH);
	}

	/**
	 * Not sent here: GroupForgetPass hands it to NetworkUtil.connect, which sends it once
	 * connected.
	 */
	public static Message onGetMessagePass(String user) {
		return build(CMDClient.CMD_GET_PASS, user);
	}

	public static void onLogoutAPI() {
		send(CMDClient.CMD_LOGOUT);
	}

	public static void onChangePass(String oldPass, String newPass) {
		send(CMDClient.CMD_CHANGE_PASS, oldPass, newPass);
	}

	public static void onChangeName(String name) {
		send(CMDClient.CMD_CHANGE_NAME, name);
	}

	public static void onUpdateProfile(String email, String phone) {
		send(CMDClient.CMD_UPDATE_PROFILE, email, phone);
	}

	public static void onUpdateAvata(int idAvata) {
		send(CMDClient.CMD_UPDATE_AVATA, idAvata);
	}

	public static void onViewInfoFriend(String nick) {
		send(CMDClient.CMD_VIEW_INFO_FRIEND, nick);
	}

	// -------- money, gifts, mail
	public static void onXuToChip(long xu) {
		send(CMDClient.CMD_XU_TO_CHIP, xu);
	}

	public static void onChipToXu(long chip) {
		send(CMDClient.CMD_CHIP_TO_XU, chip);
	}

	public static void onXuToNick(long userid, long xu) {
		send(CMDClient.CMD_XU_TO_NICK, userid, xu);
	}

	public static void onMoneyOWE(int id) {
		send(CMDClient.CMD_MONEY_OWE, id);
	}

	public static void onreturnMoneyOWE() {
		send(CMDClient.CMD_RETURN_MONEY_OWE);
	}

	public static void onSendGetMoney(long money) {
		send(CMDClient.CMD_GET_MONEY, money);
	}

	/** The gift list with a balance per gift (InfoGift2), which GroupDoiThuong shows. */
	public static void onGetInfoGift() {
		send(CMDClient.CMD_INFO_GIFT2);
	}

	public static void onSendGift(int id, long price) {
		send(CMDClient.CMD_SEND_GIFT2, id, price);
	}

	public static void onReadMessage(int id) {
		send(CMDClient.CMD_READ_MESSAGE, id);
	}

	public static void onDelMessage(int id) {
		send(CMDClient.CMD_DEL_MESSAGE, id);
	}

	// -------- rooms, tables
	public static void onSendGameID(byte gameID) {
		send(CMDClient.CMD_ID_GAME, gameID);
	}

	public static void onJoinRoom(String nick, int type) {
		send(CMDClient.CMD_JOIN_ROOM, nick, type);
	}

	public static void onUpdateRoom() {
		send(CMDClient.CMD_UPDATE_ROOM);
	}

	public static void onAutoJoinTable() {
		send(CMDClient.CMD_AUTOJOINTABLE);
	}

	public static void onCreateTable(int gameID, int type, long money, int maxPlayer, int unused, String pass) {
		send(CMDClient.CMD_CREATE_TABLE, gameID, type, money, maxPlayer, unused, pass);
	}

	/** The table id goes as a short in both forms. */
	public static void onJoinTable(String nick, short idTable, String pass, long money) {
		send(CMDClient.CMD_JOIN_TABLE, nick, idTable, pass, money);
	}

	public static void onJoinTable(String nick, int idTable, String pass, long money) {
		onJoinTable(nick, (short) idTable, pass, money);
	}

	public static void onJoinTablePlay(String nick, short idTable, String pass, long money) {
		send(CMDClient.CMD_JOIN_TABLE_PLAY, nick, idTable, pass, money);
	}

	public static void onJoinTablePlay(String nick, int idTable, String pass, long money) {
		onJoinTablePlay(nick, (short) idTable, pass, money);
	}

	public static void onJoinTableForView(int idTable, String pass) {
		send(CMDClient.CMD_VIEW, idTable, pass);
	}

	public static void onOutTable() {
		send(CMDClient.CMD_EXIT_TABLE);
	}

	public static void onOutView() {
		send(CMDClient.CMD_EXIT_VIEW);
	}

	public static void onSetTblPass(String pass) {
		send(CMDClient.CMD_SET_PASSWORD, pass);
	}

	public static void onChangeBetMoney(long money) {
		send(CMDClient.CMD_CHANGE_BETMONEY, money);
	}

	public static void onKick(String nick) {
		send(CMDClient.CMD_KICK, nick);
	}

	public static void onGetListInvite() {
		send(CMDClient.CMD_LIST_INVITE);
	}

	public static void onInviteFriend(long userid) {
		send(CMDClient.CMD_INVITE_FRIEND, userid);
	}

	public static void onAcceptInviteFriend(byte gameID, short idRoom, short idTable, long money) {
		send(CMDClient.CMD_ANSWER_INVITE_FRIEND, gameID, idRoom, idTable, money);
	}

	public static void onSendMsgChat(String msg) {
		send(CMDClient.CMD_CHAT_MSG, msg);
	}

	/** throws item idItem at the player nick; the answer is ListernerServer.onBuyItem */
	public static void onBuyItem(int idItem, String nick) {
		send(CMDClient.CMD_BUY_ITEM, idItem, nick);
	}

	// -------- playing
	public static void onReady(int ready) {
		send(CMDClient.CMD_READY, ready);
	}

	public static void onStartGame() {
		send(CMDClient.CMD_START_GAME);
	}

	public static void onFireCardTL(int[] cards) {
		send(CMDClient.CMD_FIRE_CARD, cards);
	}

	public static void onGetCardNoc() {
		send(CMDClient.CMD_GET_CARD);
	}

	public static void onEatCard() {
		send(CMDClient.CMD_EAT_CARD);
	}

	public static void onDropPhom(int[] cards) {
		send(CMDClient.CMD_DROP_PHOM, cards);
	}

	public static void onGuiCard(int[] cards) {
		send(CMDClient.CMD_GUI_CARD, cards);
	}

	public static void onSendSkipTurn() {
		send(CMDClient.CMD_PASS);
	}

	/** Sâm: the answer to the báo Sâm question, true to declare. */
	public static void onBaoXam(boolean bao) {
		send(CMDClient.CMD_BAO_SAM, bao);
	}

	/** Mậu binh: the arranged 13 cards, the 3-card chi first, then chi 2, then chi 1. */
	public static void onXepXongMB(int[] cards) {
		send(CMDClient.CMD_FINAL_MAUBINH, cards);
	}

	public static void onAccepFollow() {
		send(CMDClient.CMD_THEO);
	}

	public static void onCuocXT(int type, long money) {
		send(CMDClient.CMD_CUOC, type, money);
	}

	public static void onFlipCard(byte pos) {
		send(CMDClient.CMD_FLIP_CARD, pos);
	}

	public static void onsendXocDiaDatCuoc(byte cua, long money) {
		send(CMDClient.CMD_XOCDIA_DATCUOC, cua, money);
	}

	/** Xóc đĩa: repeat the last round's bets. */
	public static void onXocDiaDatLai() {
		send(CMDClient.CMD_DATLAI);
	}

	/** Xóc đĩa: double the bets placed this round. */
	public static void onXocDiaGapDoi() {
		send(CMDClient.CMD_GAPDOI);
	}

	/** Xóc đĩa: take back the bets placed this round. */
	public static void onXocDiaHuyCuoc() {
		send(CMDClient.CMD_HUYCUOC);
	}
}
