package mn.ai.bai88.clientservice;

import java.io.DataInputStream;
import java.io.IOException;

import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;
import mn.ai.bai88.statics.CMDClient;

/**
 * The handler registered with NetworkUtil. It turns the commands shared by every game into
 * listener calls and hands any other command to the second handler, the one of the current game
 * set by ListernerServer.onGameID. Calls run on the network thread.
 *
 * Where a case reads fields itself, the reads are the wire format: UTF is writeUTF, byte, short,
 * int, long and boolean their DataOutput width, a card one byte, and "cards" an int count followed
 * by one byte per card. A status byte of 1 means success; the success payload follows it.
 */
public class ProcessHandler extends MessageHandler {
	private static ProcessHandler instance;
	static ListernerServer listenner;
	static MessageHandler secondHandler;

	public static ProcessHandler getInstance() {
		if (instance == null)
			instance = new ProcessHandler();
		return instance;
	}

	public static void setListenner(ListernerServer listenner) {
		ProcessHandler.listenner = listenner;
	}

	public static void setSecondHandler(MessageHandler handler) {
		secondHandler = handler;
	}

	/**
	 * Cards: an int count, then one byte per card (sign-extended, as the listener reads hands).
	 */
	static int[] readCards(DataInputStream r) throws IOException {
		int[] cards = new int[r.readInt()];
		for (int i = 0; i < cards.length; i++)
			cards[i] = r.readByte();
		return cards;
	}

	@Override
	protected void serviceMessage(Message message, int cmd) {
		DataInputStream r = message.reader();
		try {
			switch (cmd) {
			case CMDClient.CMD_PING_PONG:
				break;
			// -------- login, account
			case CMDClient.CMD_LOGIN:
			case CMDClient.CMD_LOGIN_NEW:
				// byte status: 1 -> login payload; otherwise the status is the fail id
				// (0 wrong credentials, 2 phone number needed), then UTF info.
				byte status = r.readByte();
				if (status == 1)
					listenner.onLoginSuccess(message);
				else
					listenner.onLoginFail(status, r.readUTF());
				break;
			case CMDClient.CMD_REGISTER:
				// byte status: 1 -> UTF sms, UTF number; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onRegSuccess(message);
				else
					listenner.onRegFail(r.readUTF());
				break;
			case CMDClient.CMD_LOGOUT:
				listenner.onLogoutAPI(message);
				break;
			case CMDClient.CMD_PROFILE:
				listenner.onProfile(message);
				break;
			case CMDClient.CMD_INFO_ME:
				listenner.onInfoMe(message);
				break;
			case CMDClient.CMD_VIEW_INFO_FRIEND:
				listenner.onDetailUser(message);
				break;
			case CMDClient.CMD_INFOMATION:
				// UTF info
				listenner.onInfoGM(r.readUTF());
				break;
			case CMDClient.CMD_UPDATE_PROFILE:
				// byte code, UTF info
				listenner.onUpdateProfile(r.readByte(), r.readUTF());
				break;
			case CMDClient.CMD_CHANGE_NAME:
				listenner.onChangeName(message);
				break;
			case CMDClient.CMD_UPDATE_AVATA:
				listenner.onUpdataAvata(message);
				break;
			case CMDClient.CMD_GET_PASS:
				listenner.onGetPass(message);
				break;
			case CMDClient.CMD_GETPHONECSKH:
				listenner.onGetPhoneCSKH(message);
				break;
			case CMDClient.CMD_VESION:
				// UTF version, UTF link, UTF description
				listenner.onUpdateVersion(r.readUTF(), r.readUTF(), r.readUTF());
				break;
			case CMDClient.CMD_UPDATE_VERSION:
				listenner.onUpdateVersion(message);
				break;
			case CMDClient.CMD_UPDATE_VERSION_NEW:
				// UTF link
				listenner.onUpdateVersionNew(r.readUTF());
				break;
			case CMDClient.CMD_SERVER_MESSAGE:
				// UTF info
				listenner.onMessageServer(r.readUTF());
				break;
			case CMDClient.CMD_ALERT_LINK:
				listenner.onGetAlertLink(message);
				break;
			case CMDClient.CMD_POPUP_NOTIFY:
				listenner.onPopupNotify(message);
				break;
			case CMDClient.CMD_LIST_EVENT:
				listenner.onListEvent(message);
				break;
			case CMDClient.CMD_MISSION_INFO:
				listenner.onGetNhiemVu(message);
				break;
			case CMDClient.CMD_MISSION_UPDATE:
				listenner.onUpdateNhiemVu(message);
				break;
			case CMDClient.CMD_ACTIVE:
				listenner.onActive(message);
				break;
			case CMDClient.CMD_GET_CAPCHA:
				// byte image
				listenner.onReceiveCapcha(r.readByte());
				break;
			case CMDClient.CMD_REGISTER_GCM:
				listenner.onPostGoogle(message);
				break;
			case CMDClient.INTRODUCE_FRIEND:
				// UTF message, UTF link
				listenner.onIntroduceFriend(r.readUTF(), r.readUTF());
				break;
			case CMDClient.CMD_TOP_PLAYER:
				listenner.onTopPlayer(message);
				break;
			case CMDClient.CMD_TOP_RICH:
				listenner.onTopRich(message);
				break;
			case CMDClient.CMD_TOP:
				listenner.onUpdateRank(message);
				break;
			case CMDClient.CMD_RANK:
				// UTF nick, int rank
				listenner.onRankUser(r.readUTF(), r.readInt());
				break;
			// -------- avatars, items, friends, mail
			case CMDClient.CMD_AVATAR_ME:
				// UTF nick, int avatar id
				listenner.onAvatarMe(r.readUTF(), r.readInt());
				break;
			case CMDClient.CMD_SHOP_AVATAR:
				listenner.onStoreAvatar(message);
				break;
			case CMDClient.CMD_REQUEST_GET_ALL_AVATAR:
				listenner.onListAvatar(message);
				break;
			case CMDClient.CMD_BUY_AVATAR:
				// byte status: 1 -> int avatar id; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onBuyAvatarSuccess(r.readInt());
				else
					listenner.onBuyAvatarFail(r.readUTF());
				break;
			case CMDClient.CMD_USE_ITEM:
				// int item id
				listenner.onUseItem(r.readInt());
				break;
			case CMDClient.CMD_LIST_ITEM:
				listenner.onListItem(message);
				break;
			case CMDClient.CMD_BUY_ITEM:
				listenner.onBuyItem(message);
				break;
			case CMDClient.CMD_BUY_SHIT:
				listenner.onShit(message);
				break;
			case CMDClient.CMD_ADD_FRIEND:
				listenner.onAddFriend(message);
				break;
			case CMDClient.CMD_FRIEND_LIST:
				listenner.onFriendList(message);
				break;
			case CMDClient.CMD_ADD_FRIEND_CHAT:
				// byte status: 1 -> UTF nick; otherwise UTF nick.
				if (r.readByte() == 1)
					listenner.onAddNickSucCess(r.readUTF());
				else
					listenner.onAddNickFail(r.readUTF());
				break;
			case CMDClient.CMD_LIST_INVITE:
				listenner.onListInvite(message);
				break;
			case CMDClient.CMD_INVITE_FRIEND:
				// UTF nick, UTF display name, byte game id, short room id, short table id,
				// long money, long min money, long max money
				listenner.onInvite(r.readUTF(), r.readUTF(), r.readByte(), r.readShort(), r.readShort(),
						r.readLong(), r.readLong(), r.readLong());
				break;
			case CMDClient.CMD_RESPONSE_INVITE:
				// byte status: 1 accepted, 0 refused, other not invitable; then UTF nick.
				status = r.readByte();
				if (status == 1)
					listenner.onResponseInviteOK(r.readUTF());
				else if (status == 0)
					listenner.onResponseRefusetInvite(r.readUTF());
				else
					listenner.onNotInvite(r.readUTF());
				break;
			case CMDClient.CMD_GET_INBOX_MESSAGE:
				listenner.onInboxMessage(message);
				break;
			case CMDClient.CMD_SEND_MESSAGE:
				listenner.onSendMessage(message);
				break;
			case CMDClient.CMD_READ_MESSAGE:
				listenner.onReadMessage(message);
				break;
			case CMDClient.CMD_DEL_MESSAGE:
				listenner.onDelMessage(message);
				break;
			case CMDClient.CMD_UNREAD_MESSAGE:
				listenner.onUnReadMessage(message);
				break;
			case CMDClient.CMD_CHAT:
				// UTF from, UTF message
				listenner.onMsgChat(r.readUTF(), r.readUTF());
				break;
			// -------- money, payment, gifts
			case CMDClient.CMD_UPDATE_MONEY:
				// UTF text, int isFree (0 money, 1 chip), long amount
				listenner.onUpdateMoneyMessage(r.readUTF(), r.readInt(), r.readLong());
				break;
			case CMDClient.CMD_ADD_MONEY:
				// UTF nick, long money, long total money
				listenner.onAddMoreMoney(r.readUTF(), r.readLong(), r.readLong());
				break;
			case CMDClient.CMD_GET_MONEY:
				listenner.onGetMoney();
				break;
			case CMDClient.CMD_RECEIVE_FREE_MONEY:
				listenner.onReceiveFreeMoney(message);
				break;
			case CMDClient.CMD_XU_TO_CHIP:
				listenner.onXuToChip(message);
				break;
			case CMDClient.CMD_CHIP_TO_XU:
				listenner.onChipToXu(message);
				break;
			case CMDClient.CMD_XU_TO_NICK:
				listenner.onXuToNick(message);
				break;
			case CMDClient.CMD_MONEY_OWE:
				listenner.onMoneyOWE(message);
				break;
			case CMDClient.CMD_RATE_SCRATCH_CARD:
				listenner.onRateScratchCard(message);
				break;
			case CMDClient.CMD_PAYMENT_CONFIG:
				listenner.onPaymentconfig(message);
				break;
			case CMDClient.CMD_GET_SMS_STRUCTURE:
				listenner.onInfoSMS(message);
				break;
			case CMDClient.CMD_SMS_9029:
				listenner.onSMS9029(message);
				break;
			case CMDClient.CMD_LIST_PRODUCT:
				listenner.onListProduct(message);
				break;
			case CMDClient.PAYCARD:
				// int money, int type
				listenner.trackPayment(r.readInt(), r.readInt());
				break;
			case CMDClient.CMD_INFO_GIFT:
				listenner.InfoGift(message);
				break;
			case CMDClient.CMD_INFO_GIFT2:
				listenner.InfoGift2(message);
				break;
			case CMDClient.CMD_SEND_GIFT:
			case CMDClient.CMD_SEND_GIFT2:
				listenner.onGetBoxGift(message);
				break;
			// -------- game, rooms, tables
			case CMDClient.CMD_ID_GAME:
				listenner.onGameID(message);
				break;
			case CMDClient.CMD_JOIN_GAME:
				listenner.onJoinGame(message);
				break;
			case CMDClient.CMD_LIST_ROOM:
				listenner.onListRoom(message);
				break;
			case CMDClient.CMD_JOIN_ROOM:
				// byte status: 1 -> UTF nick; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onJoinRoomSuccess(r.readUTF());
				else
					listenner.onJoinRoomFail(r.readUTF());
				break;
			case CMDClient.CMD_EXIT_ROOM:
				// int in/out, UTF nick
				listenner.onUserExitRoom(r.readInt(), r.readUTF());
				break;
			case CMDClient.CMD_LIST_TABLE:
				// int table count, then the tables the listener reads
				listenner.onListTable(r.readInt(), message);
				break;
			case CMDClient.CMD_UPDATE_ROOM:
				// short table count, then the tables the listener reads
				listenner.onUpdateRoom(r.readShort(), message);
				break;
			case CMDClient.CMD_UPDATE_WAITTING_ROOM:
				// int room count, then the rooms
				listenner.onUpdateWaittingRoom(r.readInt(), message);
				break;
			case CMDClient.CMD_LIST_USER_IN_ROOM:
				listenner.onListUserInRoom(message);
				break;
			case CMDClient.CMD_LIST_BET_MONEY:
				listenner.onListBetMoney(message);
				break;
			case CMDClient.CMD_CREATE_TABLE:
				listenner.onCreateTable(message);
				break;
			case CMDClient.CMD_UPDATE_CURRENT_TABLE:
				// UTF master, int user count, UTF table id
				listenner.onUpdateOneTable(r.readUTF(), r.readInt(), r.readUTF());
				break;
			case CMDClient.CMD_JOIN_TABLE:
				// byte status: 1 -> the table the stage reads; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onJoinTableSuccess(message);
				else
					listenner.onJoinTableFail(r.readUTF());
				break;
			case CMDClient.CMD_JOIN_TABLE_PLAY:
				// byte status: 1 -> the table the stage reads; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onJoinTablePlaySuccess(message);
				else
					listenner.onJoinTablePlayFail(r.readUTF());
				break;
			case CMDClient.CMD_VIEW:
				// byte status: 1 -> the table the stage reads; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onJoinView(message);
				else
					listenner.onViewFail();
				break;
			case CMDClient.CMD_EXIT_VIEW:
				listenner.onExitView(message);
				break;
			case CMDClient.CMD_USER_JOIN_TABLE:
				// int table id, UTF nick, UTF display name, UTF avatar link, int avatar id,
				// byte seat, long money, long follow money, int num_shit
				listenner.onUserJoinTable(r.readInt(), r.readUTF(), r.readUTF(), r.readUTF(), r.readInt(),
						r.readByte(), r.readLong(), r.readLong(), r.readInt());
				break;
			case CMDClient.CMD_EXIT_TABLE:
				// int table id, UTF new master, UTF nick who left
				listenner.onUserExitTable(r.readInt(), r.readUTF(), r.readUTF());
				break;
			case CMDClient.CMD_KICK:
				// byte status: 1 kicked by the master, 2 kicked for lack of money, other failed.
				status = r.readByte();
				if (status == 1)
					listenner.onKickOK();
				else if (status == 2)
					listenner.onSysKick();
				else
					listenner.onKickFail();
				break;
			case CMDClient.CMD_SET_NEW_MASTER:
				// UTF nick
				listenner.onSetNewMaster(r.readUTF());
				break;
			case CMDClient.CMD_SET_MONEY:
				// long money
				listenner.onSetMoneyTable(r.readLong());
				break;
			case CMDClient.CMD_CHANGE_BETMONEY:
				listenner.onChangeBetMoney(message);
				break;
			case CMDClient.CMD_CHANGERULETBL:
				// byte rule
				listenner.onChangeRuleTbl(r.readByte());
				break;
			case CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL:
				listenner.onUpdateMoneyTbl(message);
				break;
			case CMDClient.CMD_INFOPLAYER_TBL:
				listenner.InfoCardPlayerInTbl(message);
				break;
			case CMDClient.CMD_CHAT_MSG:
				// UTF nick, UTF message, boolean out
				listenner.onChatMessage(r.readUTF(), r.readUTF(), r.readBoolean());
				break;
			// -------- playing, shared by the games
			case CMDClient.CMD_READY:
				listenner.onReady(message);
				break;
			case CMDClient.CMD_TIME_AUTOSTART:
				listenner.onTimeAuToStart(message);
				break;
			case CMDClient.CMD_START_GAME:
				// byte status: 1 -> the hand and players the listener reads; otherwise UTF info.
				if (r.readByte() == 1)
					listenner.onStartSuccess(message);
				else
					listenner.onStartFail(r.readUTF());
				break;
			case CMDClient.CMD_FOR_VIEW:
				listenner.onStartForView(message);
				break;
			case CMDClient.CMD_SET_TURN:
				listenner.onSetTurn(message);
				break;
			case CMDClient.CMD_FIRE_CARD:
				// byte status: 1 -> UTF nick, UTF next turn, cards; otherwise nothing.
				if (r.readByte() == 1)
					listenner.onFireCard(r.readUTF(), r.readUTF(), readCards(r));
				else
					listenner.onFireCardFail();
				break;
			case CMDClient.CMD_ALLCARD_FINISH:
				listenner.onAllCardPlayerFinish(message);
				break;
			case CMDClient.CMD_FINISH:
			case CMDClient.CMD_GAMEOVER:
				listenner.onFinishGame(message);
				break;
			case CMDClient.CMD_INFO_WINPLAYER:
				listenner.infoWinPlayer(message);
				break;
			// -------- Mau binh and Xoc dia: onGameID gives them no second handler
			case CMDClient.CMD_CALMB_RANKS:
				listenner.onRankMauBinh(message);
				break;
			case CMDClient.CMD_CARD_XEP_MB:
				listenner.onCardXepMB(message);
				break;
			case CMDClient.CMD_WINMAUBINH:
				// UTF name, byte card type
				listenner.onWinMauBinh(r.readUTF(), r.readByte());
				break;
			case CMDClient.CMD_FINAL_MAUBINH:
				// UTF name
				listenner.onFinalMauBinh(r.readUTF());
				break;
			case CMDClient.CMD_BEGIN_XOCDIA:
				listenner.onBeGinXocDia(message);
				break;
			case CMDClient.CMD_MO_BAT:
				listenner.onBeGinXocDia_mobat(message);
				break;
			case CMDClient.CMD_BEGIN_XOCDIA_CUOC:
				listenner.onBeGinXocDia_timedatcuoc(message);
				break;
			case CMDClient.CMD_BEGIN_XOCDIA_DUNGCUOC:
				listenner.onXocDia_timeDungCuoc(message);
				break;
			case CMDClient.CMD_XOCDIA_DATCUOC:
				listenner.onXocDia_datcuoc(message);
				break;
			case CMDClient.CMD_ARR_BET_XD:
				listenner.onXocDia_cac_mucuoc(message);
				break;
			case CMDClient.CMD_UPDATE_CUA:
				listenner.onXocDia_updateCUA(message);
				break;
			case CMDClient.CMD_HUYCUOC:
				listenner.onXocDia_huycuoc(message);
				break;
			case CMDClient.CMD_HISTORY_XD:
				listenner.onXocDia_lichsu(message);
				break;
			case CMDClient.CMD_CHUCNANG_HUYCUA:
				listenner.onXocDia_huycua_lamcai(message);
				break;
			case CMDClient.CMD_GAPDOI:
				listenner.onXocDia_datgapdoi(message);
				break;
			case CMDClient.CMD_DATLAI:
				listenner.onXocDia_datlai(message);
				break;
			default:
				if (secondHandler != null)
					secondHandler.processMessage(message);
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
		listenner.onConnectionFail();
	}

	@Override
	public void onDisconnected() {
		listenner.onDisConnect();
	}
}
