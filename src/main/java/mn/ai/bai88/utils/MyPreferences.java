package mn.ai.bai88.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import mn.ai.bai88.MainGame;

/**
 * Every put writes one key and flushes at once, so each value is saved on its own; putPassword
 * only removes its key.
 */
public class MyPreferences {
	final String NAME = "com.game.ibai88";
	private Preferences pref;
	private MainGame mainGame;
	private String password = "";

	public MyPreferences(MainGame _mainGame) {
		pref = Gdx.app.getPreferences(NAME);
		mainGame = _mainGame;
	}

	public String getUsername() {
		return pref.getString("username");
	}

	public void putUsername(String username) {
		pref.putString("username", username);
		pref.flush();
	}

	/**
	 * The password is kept for this run only, to fill the login form again; the file holds none
	 * (auto-login sends the stored token), and putPassword removes one an older build wrote.
	 */
	public String getPassword() {
		return password;
	}

	public void putPassword(String password) {
		this.password = password;
		pref.remove("password");
		pref.flush();
	}

	public String getPhone() {
		return pref.getString("phone");
	}

	public void putPhone(String phone) {
		pref.putString("phone", phone);
		pref.flush();
	}

	/**
	 * Unset keys return the default given here: true for nhacnen, amthanh and nhanloimoi, false
	 * for the other flags, and 1 for volume.
	 */
	public boolean getNhacnen() {
		return pref.getBoolean("nhacnen", true);
	}

	public void putNhacnen(boolean nhacnen) {
		pref.putBoolean("nhacnen", nhacnen);
		pref.flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh", amthanh);
		pref.flush();
	}

	public boolean getLoginAcc() {
		return pref.getBoolean("logintype", false);
	}

	public void puLoginAcc(boolean loginType) {
		pref.putBoolean("logintype", loginType);
		pref.flush();
	}

	public boolean getAutoSS() {
		return pref.getBoolean("sansang", false);
	}

	public void putAutoSS(boolean sansang) {
		pref.putBoolean("sansang", sansang);
		pref.flush();
	}

	public float getVolume() {
		return pref.getFloat("volume", 1);
	}

	public void putVolume(float volume) {
		pref.putFloat("volume", volume);
		pref.flush();
	}

	public boolean getNhanloimoi() {
		return pref.getBoolean("nhanloimoi", true);
	}

	public void putNhanloimoi(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoi", nhanloimoi);
		pref.flush();
	}

	public void putRung(boolean rung) {
		pref.putBoolean("rung", rung);
		pref.flush();
	}

	public boolean getRung() {
		return pref.getBoolean("rung", false);
	}

	public boolean isRegid() {
		return pref.getBoolean("gcmid", false);
	}

	public void set_isRegid(boolean gcm) {
		pref.putBoolean("gcmid", gcm);
		pref.flush();
	}

	/**
	 * Each key is flushed separately. If the app stops partway, only some of the three may be
	 * stored, and doAutoLogin then sees an empty string or a zero id and returns false.
	 */
	public void putAutoLogin(String username, long userid, String logintoken) {
		pref.putString("usernameauto", username);
		pref.flush();
		pref.putLong("userid", userid);
		pref.flush();
		pref.putString("logintoken", logintoken);
		pref.flush();
	}

	/**
	 * Auto login starts only when the stored name and token are non-empty and the id is non-zero.
	 * The wait dialog is shown before mainGame.ui is called.
	 */
	public boolean doAutoLogin() {
		String username = pref.getString("usernameauto");
		long userid = pref.getLong("userid");
		String logintoken = pref.getString("logintoken");
		if (!logintoken.equals("") && userid != 0 && !username.equals("")) {
			mainGame.mainScreen.dialogWaitting.onShow();
			mainGame.ui.onAutoLogin(username, userid, logintoken);
			return true;
		}
		return false;
	}
}
