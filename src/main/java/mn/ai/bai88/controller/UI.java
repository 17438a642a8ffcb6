package mn.ai.bai88.controller;

import java.util.ArrayList;

/**
 * What the platform hands the game: sign-in, billing, SMS, push and the like. Each platform's
 * start gives MainGame its own implementation.
 */
public interface UI {
	/** network strength, 0..3 */
	int checkNetWork();

	/** registers the device for push notices */
	void getRegID();

	/** 0 when the player is in Vietnam */
	int getcountry();

	boolean isShowKeyBoard();

	void moibanbechoi(ArrayList<String> invitables);

	void onAutoLogin(String username, long userid, String logintoken);

	void onGetPhoneCSKH();

	void onLogin(String username, String pass, byte type, String phone);

	void onLoginFacebook();

	void onLoginGmail();

	void onPayment(String productID);

	void onRegister(String username, String pass);

	void onSendSMS(String content, String number);

	void onSendSMS9029(String content, String number);

	void onSetupInAppAndroid(String key);

	void onShowInAppPurchase();

	void set_num_notification();

	void trackLogin(long userID);

	void trackPayment(int money, int type);
}
