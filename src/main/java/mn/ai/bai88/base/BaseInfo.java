/*
 * Holds one shared, lazily created instance of client-wide state: login and account fields, table
 * and room settings, option toggles, loaded libGDX Sound and Music handles, and lists of objects
 * that other code fills. Each play method checks the isAmThanh toggle and a non-null handle before
 * playing at the shared volume, so callers may trigger sounds before they are loaded or while
 * sound is off. Static helpers turn long amounts into grouped or K/M/B-suffixed strings. The level
 * methods derive a level and a progress bar from mainInfo.exp, and checkHettien compares the
 * player's two balances against needMoney using the two rate fields.
 */
package mn.ai.bai88.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.AlertMess;
import mn.ai.bai88.object.BankingInfomation;
import mn.ai.bai88.object.EventInfo;
import mn.ai.bai88.object.GiftInfo;
import mn.ai.bai88.object.InfoWin;
import mn.ai.bai88.object.InfoWinTo;
import mn.ai.bai88.object.MainInfo;
import mn.ai.bai88.object.MessInfo;
import mn.ai.bai88.object.MissionInfo;
import mn.ai.bai88.object.Notify;
import mn.ai.bai88.object.ProductPurchase;
import mn.ai.bai88.object.TyGia;
import mn.ai.bai88.object.VayTienObject;

public class BaseInfo {
    private static BaseInfo instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all state below is shared by whoever goes through gI().
     */
    public static BaseInfo gI() {
        if (instance == null) {
            instance = new BaseInfo();
        }
        return instance;
    }

    public static float screenX = 0;
    public static int screenY = 0;
    public static int isRequestIapp = 0;
    public static int isRequestIappPurchase = 0;

    public static boolean isLoginFB = false;
    public static boolean isLoginAcc = true;
    public String username;
    public String pass;
    public String SMS_CHANGE_PASS_SYNTAX;
    public String SMS_CHANGE_PASS_NUMBER;
    /**
     * Picks the branch in checkHettien: 0 tests mainInfo.money first and converts chip down, any
     * other value tests mainInfo.chip first and converts money up.
     */
    public int typeTable = 1;
    public int choinhanh = 0;
    public int tiendu_doithuong = 50000;
    public boolean isCrossLogin = false;
    public boolean tuDongRutTien = false;
    /**
     * Read by checkHettien for money and chip and by the three level methods for exp.
     */
    public MainInfo mainInfo = new MainInfo();
    public ArrayList<AlertMess> msgAlert = new ArrayList<>();
    public int soTinNhan = 0;
    public boolean isFireCard = false;
    public ArrayList<GiftInfo> giftTheCao = new ArrayList<>();
    public ArrayList<GiftInfo> giftPhanQua = new ArrayList<>();
    public Vector<Message> tempMessage = new Vector<>();

    public Vector<InfoWin> infoWin = new Vector<>();
    public Vector<InfoWinTo> infoWinTo;
    public ArrayList<String> listIDFriendFB = new ArrayList<>();
    public ArrayList<MessInfo> allMess = new ArrayList<>();
    public ArrayList<EventInfo> allEvent = new ArrayList<>();
    public ArrayList<MissionInfo> allMission = new ArrayList<>();
    public BankingInfomation infoBankSend = new BankingInfomation();
    /**
     * Returned by formatMoney for negative amounts.
     */
    protected static String strMoney = "";
    /**
     * Shared static formatters that group by thousands and show at most one decimal digit; the K,
     * M and B variants add that letter as a literal suffix after the number.
     */
    public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
    public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
    public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
    public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");
    public int _W, _H;
    public MainGame game;
    public int idRoom = 1;
    public int timerTurnTable = 30;
    public int numberPlayer = 4;
    public int maxUser = 4;
    /**
     * Threshold that checkHettien compares both balances against.
     */
    public long needMoney = 0;
    public long maxMoney = 0;
    public boolean isView = false;
    public boolean isOutTable = false;
    public boolean isNhacNen = true;
    /**
     * Gates every sound method in this class, both the Sound effects and the two Music starters.
     */
    public boolean isAmThanh = true;
    public boolean isAutoSS = true;
    /**
     * Passed to each Sound.play call and set on each Music before it starts; libGDX expects a
     * value from 0 to 1.
     */
    public float volume = 1;
    /**
     * Gates both Vibrate overloads.
     */
    public boolean isRung = false;
    public boolean isNhanLoiMoiChoi = true;
    public boolean isHideTabeFull = false;
    public boolean tudongsansang = true;
    public boolean sort_giam_dan_bancuoc = true;
    public boolean sort_giam_dan_muccuoc = true;
    public boolean sort_giam_dan_nguoichoi = true;
    public int type_sort = 2;
    public int isCharging = 0;
    public boolean isInAppPurchase = false;
    public String syntax10, syntax15;
    public ArrayList<ProductPurchase> list = new ArrayList<>();
    public byte isDoiThuong = 0;
    public ArrayList<String> arrIdIappAndroid = new ArrayList<>();
    public ArrayList<String> arrValueIappAndroid = new ArrayList<>();
    public String port10 = "";
    public String port15 = "";
    public boolean isUpdate_Avatar = false;
    public ArrayList<TyGia> list_tygia = new ArrayList<>();
    /**
     * tyle_xu_sang_chip multiplies mainInfo.money and tyle_chip_sang_xu divides mainInfo.chip
     * inside checkHettien.
     */
    public int sms10 = 4000, sms15 = 6000, tyle_xu_sang_chip = 1000, tyle_chip_sang_xu = 1000;
    public int typetableLogin = 1;
    /**
     * Null by default; each play method skips a handle that is still null instead of throwing.
     */
    public Sound media_keyboardNormal,
            media_keyboardDelete,
            media_keyboardSpase,
            media_clickbutton,
            media_chiabai, media_to, media_u, media_thua, media_thang;
    public Music media_countdown, media_timecount;
    public Message messToJoinTable;
    public int isHidexuchip = 5;
    public boolean is9029 = false;
    public int TELCO_CODE=1;
    public int type_network = 1;
    public Vector<Notify> notifies = new Vector<>();
    public Sound xocdia, nhat, to, sobai, mom, u, ba, money, guibai, vaoban, finish, binhlung, maubinh, anbairac;
    public Sound click, haine, mayhabuoi, thuadicung, dodi, chetne, haphom;
    public boolean isHaPhom;
    public boolean isMoneyOWE = false;
    public long moneyNeedTable, moneyMinTo, soTienRut, moneyto, mucCuoc;
    // the bet of the table the player sits at, set by onChangeBetMoney
    public long betMoney;
    public long timeRuongServer;
    public long currentMinMoney, currentMaxMoney;
    public int limit_Money_SMS, limit_Num_SMS;
    public short idTable, idfake;
    public ArrayList<VayTienObject> vayTienObjects = new ArrayList<>();

    public void startBkgAudio() {

    }

    /**
     * Sound.play starts a new instance on each call without stopping earlier ones, so quick
     * repeated calls overlap.
     */
    public void startKeyboardNormal() {
        if (isAmThanh && media_keyboardNormal != null)
            media_keyboardNormal.play(volume);
    }

    public void startKeyboardDelete() {
        if (isAmThanh && media_keyboardDelete != null)
            media_keyboardDelete.play(volume);
    }

    public void startKeyboardSpase() {
        if (isAmThanh && media_keyboardSpase != null)
            media_keyboardSpase.play(volume);
    }

    public void startchiabaiAudio() {
        if (isAmThanh && media_chiabai != null)
            media_chiabai.play(volume);
    }

    public void startCountDownAudio() {
        // Music is one stream, so the isPlaying check keeps repeated calls from restarting it;
        // looping is set after play so it keeps repeating until it is stopped.
        if (isAmThanh && media_countdown != null && !media_countdown.isPlaying()) {
            media_countdown.setVolume(volume);
            media_countdown.play();
            media_countdown.setLooping(true);
        }
    }

    /**
     * time is in milliseconds and goes straight to Gdx.input.vibrate, but only while isRung is on.
     */
    public void Vibrate(int time) {
        if (isRung) {
            Gdx.input.vibrate(time);
        }
    }

    public void money() {
        if (isAmThanh && money != null)
            money.play(volume);
    }

    public void startLostAudio() {
        if (isAmThanh && media_thua != null)
            media_thua.play(volume);
    }

    public void startTineCountAudio() {
        // Same guard as the countdown music, but looping is left unchanged, so each start plays it
        // through.
        if (isAmThanh && media_timecount != null && !media_timecount.isPlaying()) {
            media_timecount.setVolume(volume);
            media_timecount.play();
        }
    }

    public void startToAudio() {
        if (isAmThanh && media_to != null)
            media_to.play(volume);
    }

    public void startWinAudio() {
        if (isAmThanh && media_thang != null)
            media_thang.play(volume);
    }

    public void click() {
        if (isAmThanh && click != null)
            click.play(volume);
    }

    public void startClickButtonAudio() {
        if (isAmThanh && media_clickbutton != null)
            media_clickbutton.play(volume);
    }

    public void xocdia() {
        if (isAmThanh && xocdia != null)
            xocdia.play(volume);
    }

    /**
     * Plain grouping below one million, thousands with a K suffix below one hundred million,
     * otherwise millions with an M suffix; integer division drops the remainder first, so
     * 1,234,567 gives "1,234K" and 250,000,000 gives "250M".
     */
    public static String formatMoney(long money) {
        if (money >= 0 && money < 1000000)
            return formatmoney.format(money);
        else if (money >= 1000000 && money < 100000000)
            return formatmoneyK.format(money / 1000);
        else if (money >= 100000000)
            return formatmoneyM.format(money / 1000000);
        else
            return strMoney;
    }

    /**
     * Scales by 1000, one million or one billion and keeps one rounded decimal, so 1500 gives
     * "1.5K" and 1,234,567 gives "1.2M"; amounts of zero or below give "0".
     */
    public static String formatmoney(long money) {
        if (money <= 0)
            return "0";
        else if (money < 1000)
            return ("" + money);
        else if (money >= 1000 && money < 1000000) {
            return formatmoney.format(money / 1000.f) + "K";
        } else if (money >= 1000000 && money < 1000000000) {
            return formatmoney.format(money / 1000000.f) + "M";
        } else if (money >= 1000000000) {
            return formatmoney.format(money / 1000000000.f) + "B";
        }
        return "";
    }

    /**
     * Builds the digits backwards with a comma after every third one except the last, then
     * reverses the result; for 1234567 the first pass gives "765,432,1" and the second
     * "1,234,567"; negative input is clamped to 0 first.
     */
    public static String formatMoneyDetail(long money) {
        money = money < 0 ? 0 : money;
        String rs = "";
        String st = "" + money;
        for (int i = 0; i < st.length(); i++) {
            rs += st.charAt(st.length() - i - 1);
            if ((i + 1) % 3 == 0 && i < (st.length() - 1))
                rs += ",";
        }
        st = "";
        for (int i = 0; i < rs.length(); i++) {
            st += rs.charAt(rs.length() - i - 1);
        }
        return st;
    }

    public void startUAudio() {
        if (isAmThanh && media_u != null)
            media_u.play(volume);
    }

    /**
     * Fixed 50 ms pulse, again only while isRung is on.
     */
    public void Vibrate() {
        if (isRung) {
            Gdx.input.vibrate(50);
        }
    }

    /**
     * True only if every character is an ASCII digit, so signs, spaces and decimal points fail; an
     * empty string passes because the loop never runs, and a null argument throws on length().
     */
    public boolean checkNumber(String test) {
        for (int i = 0; i < test.length(); i++) {
            if ('0' <= test.charAt(i) && test.charAt(i) <= '9') {

            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when neither balance, after conversion, reaches needMoney; for example with
     * typeTable 1, needMoney 5000, chip 3000, money 5 and tyle_xu_sang_chip 1000, money converts
     * to 5000 and the method returns false.
     */
    public boolean checkHettien() {
        if (typeTable == 0) {
            if (mainInfo.money >= needMoney || mainInfo.chip / tyle_chip_sang_xu >= needMoney)
                return false;
        } else {
            if (mainInfo.chip >= needMoney || mainInfo.money * tyle_xu_sang_chip >= needMoney)
                return false;
        }
        return true;
    }

    public void startAnbairacAudio() {
        if (isAmThanh && anbairac != null)
            anbairac.play(volume);
    }

    public void startMomAudio() {
        if (isAmThanh && mom != null)
            mom.play(volume);
    }

    public void startBaAudio() {
        if (isAmThanh && ba != null)
            ba.play(volume);
    }

    public void startNhatAudio() {
        if (isAmThanh && nhat != null)
            nhat.play(volume);
    }

    public void startGuibaiAudio() {
        if (isAmThanh && guibai != null)
            guibai.play(volume);
    }

    public void startHaphomAudio() {
        if (isAmThanh && haphom != null)
            haphom.play(volume);
    }

    public void startVaobanAudio() {
        if (isAmThanh && vaoban != null)
            vaoban.play(volume);
    }

    public void startBinhlungAudio() {
        if (isAmThanh && binhlung != null)
            binhlung.play(volume);
    }

    public void startFinishAudio() {
        if (isAmThanh && finish != null)
            finish.play(volume);
    }

    public void startSobaiAudio() {
        if (isAmThanh && sobai != null)
            sobai.play(volume);
    }

    public void startMaubinhAudio() {
        if (isAmThanh && maubinh != null)
            maubinh.play(volume);
    }

    public void start_HAINE() {
        if (isAmThanh && haine != null)
            haine.play(volume);
    }

    public void start_MAYHABUOI() {
        if (isAmThanh && mayhabuoi != null)
            mayhabuoi.play(volume);
    }

    public void start_ThuaDiCung() {
        if (isAmThanh && thuadicung != null)
            thuadicung.play(volume);
    }

    public void start_DODI() {
        if (isAmThanh && dodi != null)
            dodi.play(volume);
    }

    public void start_ChetNE() {
        if (isAmThanh && chetne != null)
            chetne.play(volume);
    }

    /**
     * MathUtils.random(int, int) includes both bounds, so each of the four clips has an equal
     * chance and no case falls through.
     */
    public void start_random() {
        switch (MathUtils.random(1, 4)) {
            case 1:
                start_DODI();
                break;
            case 2:
                start_MAYHABUOI();
                break;
            case 3:
                start_ThuaDiCung();
                break;
            case 4:
                start_ChetNE();
                break;
        }
    }

    /**
     * Level boundaries are exp 5, 10, 20, 35, 55 and 80; anything below 5, including negative exp,
     * stays at level 0.
     */
    public int getLevel() {
        int level = 0;
        // Goes through gI() rather than this, so it always reads the shared instance's mainInfo;
        // exp is cast to int before any comparison.
        int exp = (int) gI().mainInfo.exp;
        if (exp >= 5 && exp < 10) {
            level = 1;
        } else if (exp >= 10 && exp < 20) {
            level = 2;
        } else if (exp >= 20 && exp < 35) {
            level = 3;
        } else if (exp >= 35 && exp < 55) {
            level = 4;
        } else if (exp >= 55 && exp < 80) {
            level = 5;
        } else if (exp >= 80) {
            // Above 80 the level comes from 30-exp steps, for example exp 170 gives (90 / 30) + 6
            // = 9.
            if ((exp - 80) / 30 == 0) {
                level = 6;
            } else {
                level = ((exp - 80) / 30) + 6;
            }
        }
        return level;
    }

    /**
     * Gives the top value of the progress bar for the current level: the width of that level's exp
     * range minus one, so level 2 (exp 10 to 19) maps to 9 and every level from 6 up uses the
     * 30-point step, 29.
     */
    public int getMaxLevelBar() {
        int max = 0;
        switch (getLevel()) {
            case 0:
                max = 4;
                break;
            case 1:
                max = 4;
                break;
            case 2:
                max = 9;
                break;
            case 3:
                max = 14;
                break;
            case 4:
                max = 19;
                break;
            case 5:
                max = 24;
                break;
            default:
                max = 29;
                break;
        }
        return max;
    }

    /**
     * Subtracts the start of the current level's exp range so the value runs from 0 up to
     * getMaxLevelBar; for example exp 47 is level 4 and gives 12 of 19.
     */
    public int getCurrentLevelBar() {
        int current = 0;
        switch (getLevel()) {
            case 0:
                current = (int) gI().mainInfo.exp;
                break;
            case 1:
                current = ((int) gI().mainInfo.exp) - 5;
                break;
            case 2:
                current = ((int) gI().mainInfo.exp) - 10;
                break;
            case 3:
                current = ((int) gI().mainInfo.exp) - 20;
                break;
            case 4:
                current = ((int) gI().mainInfo.exp) - 35;
                break;
            case 5:
                current = ((int) gI().mainInfo.exp) - 55;
                break;
            default:
                // From level 6 on, the remainder within each 30-point step is used, so exp 125
                // gives 15 and exp 170 gives 0.
                current = (int) ((gI().mainInfo.exp - 80) % 30);
                break;
        }
        return current;
    }


}
