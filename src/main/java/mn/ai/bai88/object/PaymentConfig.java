/*
 * Static payment settings shared across the process, with no instance state: every flag starts
 * false, both strings start empty and every collection starts empty until other code fills them.
 * The three product maps are LinkedHashMap, so iterating them follows insertion order, while
 * cardList is a HashMap with no defined order.
 */
package mn.ai.bai88.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentConfig {
	public static boolean enableTelco = false;
	public static boolean enableBanking = false;
	public static boolean enableSMS = false;

	public static boolean enableAndroidIAP = false;
	public static boolean enableIOSIAP = false;
	public static boolean enableWPIAP = false;

	public static boolean xu_to_nick = false;
	public static boolean xu_to_chip = false;
	public static boolean chip_to_xu = false;

	public static Map<String, String> cardList = new HashMap<String, String>();
	public static String urlBanking = "";
	public static String keyAndroidIAP = "";

	public static Map<String, String> productAndroidList = new LinkedHashMap<String, String>();
	public static Map<String, String> productIOSList = new LinkedHashMap<String, String>();
	public static Map<String, String> productWPList = new LinkedHashMap<String, String>();

	public static ArrayList<Syntax> syntaxViettel = new ArrayList<Syntax>();
	public static ArrayList<Syntax> syntaxMobiViNa = new ArrayList<Syntax>();
}
