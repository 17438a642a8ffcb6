/*
 * Defines a flat table of named byte codes, grouped under comment headings, for other code to
 * compare against a command byte. Every member is static, so the class is used only through its
 * name and holds no per-instance state. Every value fits the signed byte range -128..127. Most
 * codes are distinct, but a few pairs share a value, so matching on the value cannot tell those
 * pairs apart. PROVIDER_ID is the one field that is not final, which makes it state shared by
 * every class that reads it.
 */
package mn.ai.bai88.statics;

/**
 * Holding the codes as static final byte primitives makes them constant expressions, so they can
 * serve as case labels in a switch over a byte value.
 */
public class CMDClient {
	// -------- LOGIN , PLAYER INFO
	public static final byte CMD_LOGIN = 0;
	/**
	 * Negative codes are just bytes with the high bit set: -43 has the same bit pattern as
	 * unsigned 213 (0xD5). Compare against a signed byte, not against an int that was widened with
	 * & 0xFF.
	 */
	public static final byte CMD_LOGOUT = -43;
	/**
	 * Some codes come in pairs, such as CMD_LOGIN (0) and CMD_LOGIN_NEW (-81); each has its own
	 * value, so handling one does not cover the other.
	 */
	public static final byte CMD_LOGIN_NEW = -81;
	public static final byte CMD_REGISTER = 38;
	public static final byte CMD_INFO_ME = -88;
	public static final byte CMD_INFOMATION = 23;
	public static final byte CMD_BALANCE = 29;
	public static final byte CMD_RANK = 70;
	// --------- START GAME
	public static final byte CMD_LIST_ROOM = 1;
	public static final byte CMD_LIST_TABLE = 2;
	public static final byte CMD_JOIN_GAME = 8;
	public static final byte CMD_JOIN_ROOM = 20;
	public static final byte CMD_CREATE_TABLE = -77;
	public static final byte CMD_JOIN_TABLE = 3;
	public static final byte CMD_JOIN_TABLE_PLAY = -65;
	public static final byte CMD_RECEIVE_FREE_MONEY = -74;
	public static final byte CMD_EXIT_VIEW = -82;
	// ------ LOBYY
	public static final byte CMD_TOP_PLAYER = 14;
	public static final byte CMD_TOP_RICH = 37;
	// ----------- UPDATE
	public static final byte CMD_START_GAME = 15;
	public static final byte CMD_USER_JOIN_TABLE = 19;
	public static final byte CMD_READY = 25;
	public static final byte CMD_UPDATE_ROOM = 44;
	public static final byte CMD_UPDATE_WAITTING_ROOM = 43;
	public static final byte CMD_UPDATE_AVATA = -78;
	// ----------- READY JOIN TABE
	public static final byte CMD_SET_TURN = 22;
	public static final byte CMD_CHANGERULETBL = 68;
	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = 69;
	public static final byte CMD_CHANGE_BETMONEY = -68;
	public static final byte CMD_INFOPLAYER_TBL = -100;
	// ---------------PING PONG
	public static final byte CMD_TOP = -71;
	public static final byte CMD_PING_PONG = 46;
	public static final byte CMD_POPUP_NOTIFY = -61;
	public static final byte CMD_GET_CAPCHA = 39;
	public static final byte CMD_UPDATE_VERSION = 110;
	/**
	 * Any new code must stay within -128..127; 110 fits, but a literal such as 128 would not
	 * compile here without a cast.
	 */
	public static final byte CMD_UPDATE_VERSION_NEW = -93;

	// ----------- siverCard and GoldCard
	public static final byte CMD_MO_BAT = -120;

	// ------------------GAME CHUNG ---------------------------//

	// ----------------loai 3 cay---------------------//
	public static final byte CMD_FLIP_CARD = -94;
	public static final byte CMD_BEGINRISE_3CAY = -87;
	public static final byte CMD_CUOC_3CAY = -85;
	public static final byte CMD_FLIP_3CAY = -86;

	// --------------POKER-----------
	public static final byte CMD_CALMB_RANKS = -90;
	public static final byte CMD_INFOPOCKERTABLE = -109;
	public static final byte CMD_ADDCARDTABLE_POCKER = -106;

	// ----------------tien len------------------//
	public static final byte CMD_PASS = 48;
	public static final byte CMD_FINISH = 58;
	public static final byte CMD_KILL_PIG = 47;
	public static final byte CMD_U = 30;

	// ----------------xuc dia------------------//
	public static final byte CMD_BEGIN_XOCDIA = -102;
	public static final byte CMD_XOCDIA_DATCUOC = -108;
	public static final byte CMD_ID_GAME = 57;

	// ----------------- PHOM ---------------

	public static final byte CMD_ANSWER_INVITE_FRIEND = 35;
	public static final byte CMD_RESPONSE_INVITE = 36;
	public static final byte CMD_TBLID = -111;
	public static final byte CMD_KICK = 41;
	public static final byte CMD_VIEW = 40;

	public static final byte CMD_UPDATE_CURRENT_TABLE = 18;

	public static final byte CMD_MOM = 28;
	public static final byte CMD_EAT_CARD = 6;
	public static final byte CMD_DROP_PHOM = 7;
	public static final byte CMD_INVITE_FRIEND = 34;

	public static final byte CMD_LIST_USER_IN_ROOM = 26;

	public static final byte CMD_VESION = 27;

	// chu y cmd ro
	public static final byte CMD_SEND_PROVIDER = -1;
	public static final byte PAYCARD = 108;
	public static final byte CMD_SMS = 107;
	public static final byte CMD_SET_MONEY = 105;
	public static final byte CMD_INFO_WINPLAYER = -101;
	public static final byte CMD_GET_SMS_STRUCTURE = 56;
	public static final byte INTRODUCE_FRIEND = -118;
	public static final byte CMD_CHUCNANG_HUYCUA = -119;

	public static final byte CMD_PAYMENT_CONFIG = -47;

	// send cmd register google
	public static final byte CMD_REGISTER_GCM = -92;
	// Tim ban
	public static final byte CMD_GAPDOI = -115;

	/**
	 * It lacks the CMD_ prefix but shares the same byte space, and no other constant in this class
	 * uses -2.
	 */
	public static final byte MATCH_TURN = -2;

	/**
	 * Unlike every other field here it is not final, so any class may reassign it at runtime and
	 * all readers see the one current value, starting at 9. Because it is not a constant
	 * expression, it cannot be a switch case label.
	 */
	public static byte PROVIDER_ID = 9;
	public static final byte CMD_DEL_MESSAGE = 53;
	public final static byte CMD_SEND_MESSAGE = 52;
	public final static byte CMD_READ_MESSAGE = 54;
	public final static byte CMD_GET_INBOX_MESSAGE = 51;
	public final static byte CMD_UNREAD_MESSAGE = 55;
	public final static byte CMD_USE_ITEM = 63;
	public final static byte CMD_UPDATE_PROFILE = 45;

	public final static byte CMD_ACTIVE = 64;

	// ------------GAME VUA--------------//
	public static final byte CMD_SHOP_AVATAR = 10;
	/**
	 * Equal to PROVIDER_ID's starting value of 9, but the two are separate fields, so reassigning
	 * PROVIDER_ID leaves this code unchanged.
	 */
	public static final byte CMD_AVATAR_ME = 9;
	public static final byte CMD_BUY_AVATAR = 11;
	public static final byte CMD_PROFILE = 12;
	public static final byte CMD_ADD_FRIEND = 13;
	public static final byte CMD_FOR_VIEW = -83;

	public static final byte CMD_EXIT_TABLE = 16;
	public static final byte CMD_EXIT_ROOM = 17;
	public static final byte CMD_EXIT_GAME = 21;

	// ---------------GAME MINH-----------------//
	public static final byte CMD_FIRE_CARD = 4;
	public static final byte CMD_GUI_CARD = 31;
	public static final byte CMD_ALLCARD_FINISH = 32;
	public static final byte CMD_GAMEOVER = 33;
	public static final byte CMD_CHAT_MSG = 24;
	public static final byte CMD_CHAT = 106;
	public static final byte CMD_GET_CARD = 5;
	public static final byte CMD_MISSION_INFO = -42;
	public static final byte CMD_CHANGE_NAME = -80;

	// ---------------- SAM-----------------//
	public static final byte CMD_FINISHTURNTLMN = 71;
	// ---------------- MAU BINH----------------------//

	public static final byte CMD_WINMAUBINH = -89;
	public static final byte CMD_FINAL_MAUBINH = -91;

	// ---------------- lieng ------------------------//
	public static final byte CMD_CUOC = 59;
	public static final byte CMD_THEO = 60;
	public static final byte CMD_HA_PHOM_TAY = 62;
	public static final byte CMD_MISSION_UPDATE = -41;
	// ======GAME KHAC

	public static final byte CMD_LIST_PRODUCT = -54;
	public static final byte CMD_SEND_INAPP = -64;
	public static final byte CMD_HIDE_NAPTIEN = -63;

	public static final byte CMD_LIST_BET_MONEY = -62;
	public static final byte CMD_PHOM_HA = -60;

	public static final byte CMD_GETPHONECSKH = -58;
	public static final byte CMD_INFO_GIFT = -99;
	public static final byte CMD_SEND_GIFT = -98;
	public static final byte CMD_INFO_GIFT2 = -57;
	public static final byte CMD_SEND_GIFT2 = -56;

	public static final byte CMD_XU_TO_CHIP = -73;
	public static final byte CMD_CHANGE_PASS = -49;

	// iap ios
	public static final byte CMD_IOS_IAP = -45;
	public static final byte CMD_WP_IAP = -44; // window phone
	public static final byte CMD_ANDROID_IAP = -46;

	// inapp 9029
	public static final byte CMD_SMS_9029 = -55;

	public static final byte CMD_LIST_EVENT = -69;
	public static final byte CMD_GET_PASS = 111;
	public static final byte CMD_SERVER_MESSAGE = 101;

	public static final byte CMD_HISTORY_XD = -117;
	public static final byte CMD_SESSION_ID = -27;

	public final static byte CMD_GET_MONEY = -97;
	public final static byte CMD_START_FLIP = -95;
	public final static byte CMD_TIME_AUTOSTART = -96;
	public final static byte CMD_ADD_MONEY = -84;
	public final static byte CMD_AUTOJOINTABLE = -112;
	public final static byte CMD_CHIP_TO_XU = -67;
	public final static byte CMD_BUY_ITEM = -75;
	public final static byte CMD_XU_TO_NICK = -72;
	public final static byte CMD_LIST_ITEM = -76;
	public final static byte CMD_BUY_SHIT = -53;

	public final static byte CMD_SEND_REGISTER_ID = -66;

	// ---------------------------game XD
	public final static byte CMD_BEGIN_XOCDIA_DUNGCUOC = -107;
	public final static byte CMD_BEGIN_XOCDIA_CUOC = -105;
	/**
	 * Same value as CMD_LAMCAI (-113) further down, so one switch can list only one of the two
	 * names as a case label.
	 */
	public final static byte CMD_MSGCHATROOM = -113;
	public final static byte CMD_HUYCUOC = -114;
	/**
	 * Shares -114 with CMD_HUYCUOC on the line above, so a received -114 equals both and the value
	 * alone does not say which was meant.
	 */
	public final static byte CMD_JOINCHATROOM = -114;
	public final static byte CMD_ARR_BET_XD = -110;// mang tong cuoc moi cua
													// player

	// -----------------lam cai
	public final static byte CMD_LAMCAI = -113;
	public final static byte CMD_UPDATE_CUA = -121;
	public final static byte CMD_DATLAI = -116;
	public final static byte CMD_BAO_SAM = -59;
	
	public final static byte CMD_REQUEST_GET_ALL_AVATAR = 65;
	public final static byte CMD_SET_PASSWORD = 66;

	public static final byte CMD_MONEY_OWE = -50;
	public static final byte CMD_RETURN_MONEY_OWE = -48;
	public static final byte CMD_CARD_XEP_MB = -52;
	public static final byte CMD_TYPE_NETWORK = -51;

	public static final byte CMD_ADD_FRIEND_CHAT = 113;
	public static final byte CMD_LIST_INVITE = 114;
	
	public final static byte CMD_INVITE_FRIEND_FB = -40;
	public final static byte CMD_FRIEND_LIST = 42;

	//quay sms
	public static final byte CMD_UPDATE_MONEY = 109;//goi trong quay sms
	public static final byte CMD_RATE_SCRATCH_CARD = -70;//chi so rate
	public static final byte CMD_GOP_Y = 103;//gop y
	
	//giai nha
	public static final byte CMD_SET_NEW_MASTER = 67;
	
	public static final byte CMD_VIEW_INFO_FRIEND = 104;
	public static final byte CMD_TRANFER_MONEY = 102;
	/**
	 * No other code here uses -103. Equality is the only thing that tells codes apart, so a new
	 * code needs a value not already in this table.
	 */
	public static final byte CMD_ALERT_LINK = -103;
}
