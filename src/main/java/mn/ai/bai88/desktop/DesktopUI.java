package mn.ai.bai88.desktop;

import java.util.ArrayList;
import java.util.Collections;

import com.badlogic.gdx.Gdx;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.UI;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.object.ProductID;
import mn.ai.bai88.object.ProductPurchase;

/**
 * The desktop's UI. Login, register, auto-login and the hotline query are the program's own and go
 * to the game's server. Everything else is a plain stand-in for a service or device a desktop does
 * not have: sign-in (Google, Facebook, friend invites) refuses and tells the player; billing lists
 * the server's products but every payment answers unpaid and credits nothing; SMS only prints what
 * it would send; push, analytics and the badge do nothing.
 */
public class DesktopUI implements UI {

	private MainGame game() {
		return BaseInfo.gI().game;
	}

	// answers at once: the wait the caller may have opened ends
	private void tell(String text) {
		game().mainScreen.dialogWaitting.onHide();
		game().mainScreen.dialogThongBao.onShow(text);
	}

	@Override
	public int checkNetWork() {
		return NetworkUtil.GI().isConnected() ? 3 : 0;
	}

	@Override
	public void getRegID() {
		// stand-in: no push service on the desktop
	}

	@Override
	public int getcountry() {
		return 0;
	}

	@Override
	public boolean isShowKeyBoard() {
		// the chat panel opens only where this is true
		return true;
	}

	@Override
	public void moibanbechoi(ArrayList<String> invitables) {
		tell("Mời bạn bè không khả dụng trên máy tính.");
	}

	@Override
	public void onAutoLogin(String username, long userid, String logintoken) {
		SendData.onAutoLogin(username, userid, logintoken);
	}

	@Override
	public void onGetPhoneCSKH() {
		SendData.onGetPhoneCSKH();
	}

	@Override
	public void onLogin(String username, String pass, byte type, String phone) {
		SendData.onLogin(username, pass, type, phone);
	}

	@Override
	public void onLoginFacebook() {
		tell("Đăng nhập Facebook không khả dụng trên máy tính.");
	}

	@Override
	public void onLoginGmail() {
		tell("Đăng nhập Google không khả dụng trên máy tính.");
	}

	@Override
	public void onPayment(String productID) {
		// stand-in billing: never paid, nothing credited
		tell("Thanh toán không thành công.");
	}

	@Override
	public void onRegister(String username, String pass) {
		SendData.onRegister(username, pass);
	}

	@Override
	public void onSendSMS(String content, String number) {
		System.out.println("SMS to " + number + ": " + content);
	}

	@Override
	public void onSendSMS9029(String content, String number) {
		System.out.println("SMS to " + number + ": " + content);
	}

	@Override
	public void onSetupInAppAndroid(String key) {
		// stand-in billing: nothing to set up
	}

	@Override
	public void onShowInAppPurchase() {
		final ArrayList<ProductPurchase> list = new ArrayList<ProductPurchase>();
		for (ProductID p : game().listProductIDs) {
			list.add(new ProductPurchase(p.productid, BaseInfo.formatMoney(p.xu) + " Chip",
					BaseInfo.formatMoney(p.price), p.price, "VND"));
		}
		Collections.sort(list);
		// shown a frame later, as a store answers: this ends the wait the caller opened before or
		// just after this call
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				game().mainScreen.dialogWaitting.onHide();
				game().mainScreen.dialogInAppPurchase.onShow(list);
			}
		});
	}

	@Override
	public void set_num_notification() {
		// stand-in: no badge on the desktop
	}

	@Override
	public void trackLogin(long userID) {
		// stand-in: no analytics
	}

	@Override
	public void trackPayment(int money, int type) {
		// stand-in: no analytics
	}
}
