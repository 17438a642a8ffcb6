/*
 * Gathers shared application settings and UI text as static fields: host and ports, screen and
 * room numbers, result and action codes, money labels, and paired English/Vietnamese captions.
 * Most fields are final constants. Several, such as version, the room levels, isChoiNgay,
 * onClickOk, onClickDone, TXT_PhoneNumber and speedCard, are plain statics, so any class can
 * change them and every reader sees the change. Several int groups reuse the same numbers, so a
 * value means something only within its own group.
 */
package mn.ai.bai88.statics;

public class Res {
	// =======UP AP================
	public static String version = "12";
	public static String sub_version = "1.0.0";
	// =============================
	public static final String IP = "server.game.example";
	public static final int PORT = 4322;
	public static final int PORT_popup = 6868;
	/**
	 * lobbyScreen is -2 while the other screens run from 1 to 4. This numbering differs from
	 * LOGIN/MENU/ROOM below, where login is 0.
	 */
	public static final int lobbyScreen = -2;
	public static final int loginScreen = 1;
	public static final int menuScreen = 2;
	public static final int roomScreen = 3;
	public static final int tableScreen = 4;
	public static String GET_MESSAGE = "message";
	public static String EXTRA_MESSAGE = "message";
	public static String SEND_ID = "YOUR_GCM_SENDER_ID";
	/**
	 * One declaration sets five non-final ints to 1..5 in order; ROOMFREE and ROOMVIP below also
	 * use 1 and 2, so the groups overlap.
	 */
	public static int ROOMTAPSU = 1,ROOMSOCAP=2,ROOMTRUNGCAP=3,ROOMCAOCAP=4,ROOMVIPCU=5;
	
	
	public static String googleAnalytics = "YOUR_GA_TRACKING_ID";

	// ================ trong thai dangnhap
	public static final int LOGIN = 0;
	public static final int MENU = 1;
	public static final int ROOM = 2;
	public static final int FULLNAME = 0;
	public static final int GIOITINH = 1;
	public static final int SINHNHAT = 2;
	public static final int DIACHI = 3;
	public static final int STATUS = 4;
	/**
	 * The profile field indexes skip 5 to 7, which SOLANTHANG, SOLANTHUA and SOTIENMAX fill below.
	 */
	public static final int SOLANGDTC = 9;

	public static final int LANDANGNHAPCUOI = 8;
	// = ===================ROOM ======================
	public static final int TABLE_KIM_CUONG = 0;
	public static final int TABLE_CHIP = 1;

	public static final int ROOMFREE = 1;
	public static final int ROOMVIP = 2;

	// ================ trang thai choi of USER======================
	public static final int RS_U = 0;
	public static final int RS_THANG = 1;
	public static final int RS_THANGTRANG = 2;
	public static final int RS_MOM = 3;
	public static final int RS_CONG = 4;
	public static final int RS_LUNG = 5;

	public static final int SOLANTHANG = 5;
	public static final int SOLANTHUA = 6;
	public static final int SOTIENMAX = 7;
	/**
	 * Equal to SOLANTHUA (6) and to the position of "ONGAME" in typeCard, so typeCard[ONGAME]
	 * yields "ONGAME".
	 */
	public static final int ONGAME = 6;

	// =================ACTION=======================
	public static final int AC_XEMBAI = 0;
	public static final int AC_BOLUOT = 1;
	public static final int AC_CHECK = 2;
	public static final int AC_THEO = 3;
	public static final int AC_CALL = 4;
	public static final int AC_UPBO = 5;
	public static final int AC_TO = 7;
	public static final int AC_RAISE = 8;
	/**
	 * Declared last but numbered 6, filling the gap between AC_UPBO (5) and AC_TO (7); the action
	 * codes 0..8 are all distinct.
	 */
	public static final int AC_FOLD = 6;

	public static final String TIEN_VIP1 = "Chip";
	public static final String TIEN_VIP2 = "Chip";
	public static final String TIEN_FREE1 = "Gold";
	public static final String TIEN_FREE2 = "Gold";

	public static boolean isChoiNgay = false;

	public static final String TXT_LOGIN = "Đăng nhập";
	public static final String TXT_USERNAME = "  Tên đăng nhập";
	public static final String TXT_PASSWORD = "  Mật khẩu";
	public static final String TXT_FORGET_PASSWORD = "Quên mật khẩu?";
	public static final String TXT_INVENT_FRIEND = "Giới thiệu bạn chơi?";
	public static final String TXT_REGISTER = "Đăng ký";
	public static final String TXT_RE_PASSWORD = "  Nhập lại mật khẩu";
	public static final float TIMEWIN = 1.5f;

	public static final String TXT_BATDAU = "Bắt đầu";
	public static final String TXT_DANH = "Đánh";
	public static final String TXT_AN = "Ăn";
	public static final String TXT_BOC = "Bốc";
	public static final String TXT_HA = "Hạ Phỏm";
	public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";

	/**
	 * Each two-element array holds an English caption at index 0 and a Vietnamese one at index 1.
	 * The arrays are final but their elements are not, so assigning to TXT_DAT[0] changes the
	 * label for every reader.
	 */
	public static final String[] TXT_DAT = { "Raise", "Đặt" };
	public static final String[] TXT_FOLD = { "Fold", "Bỏ" };
	public static final String[] TXT_CHECK_FOLD = { "  Check/Fold",
			"  Xem bài/Bỏ" };
	public static final String[] TXT_CHECK = { "Check", "Xem" };// check
	public static final String[] TXT_CALL = { "Call", "Theo" };// CALL
	public static final String[] TXT_CALL_ANY = { "Call any", "Tố" };// CALL
																		// ANY
	public static final String[] TXT_RAISE = { "RAISE", "Tố" };// RAISE
	public static final String[] TXT_ALLIN = { "All in", "Tất tay" };// ALLIN
	public static final String[] TXT_DONGY = { "OK", "Đồng ý" };
	public static boolean onClickOk = false;
	public static boolean onClickDone = false;
	public static final String TXT_RUTTIEN = "Rút lại $";
	public static String TXT_PhoneNumber = "0900000000";

	// ============================ ACTION
	public static final String TXT_DOILUAT = "Đổi luật";

	public static final String TXT_BOSANSANG = "Bỏ sẵn sàng";
	public static final String TXT_SANSANG = "Sẵn sàng";

	public static final String TXT_TITLE1 = "Chơi vui nhận giải thưởng";

	public static final String TXT_XINCHO = "Xin chờ...";
	public static String linkForum = "http://forum.example/";

	public final static int MOBIFONE = 0;
	public final static int VINAPHONE = 1;
	public final static int VIETTEL = 2;
	public final static int VTC = 3;
	public final static int FPT = 4;
	public final static int MEGACARD = 5;
	/**
	 * Shares 3 with VTC, so typeCard[CASINO] returns "VTC".
	 */
	public final static int CASINO = 3;

	/**
	 * Indices 0..5 line up with MOBIFONE..MEGACARD, so typeCard[VIETTEL] is "VIETTEL".
	 */
	public final static String[] typeCard = { "MOBIFONE", "VINAPHONE",
			"VIETTEL", "VTC", "FPT", "MEGACARD", "ONGAME" };
	public final static String DISPLAY_MESSAGE_ACTION = "com.sgc.vkingoz.DISPLAY_MESSAGE";
	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static String APP_URL = "YOUR_FACEBOOK_APP_URL";

	public static final String TXT_UPDATE_VERSION = "Cập nhật phiên bản?";

	/**
	 * Nine entries, so valid indices run 0..8 and index 9 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] TYPECARD = { "Mậu thầu", "Đôi", "Thú",
			"Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh" };
	public static float speedCard = (float) 0.25;
	public static float CardToScale = 1.2f;
	
	/**
	 * It is final and false, so no code can turn it on at runtime.
	 */
	public static final boolean build_test = false;
}
