/*
 * Holds four fixed identifier strings that differ only in their trailing digit, 1 through 4.
 */
package mn.ai.bai88.statics;

public class StringInApp {
	
	public final static String inapp1 = "thanbaiinapp1";
	public final static String inapp2 = "thanbaiinapp2";
	public final static String inapp3 = "thanbaiinapp3";
	public final static String inapp4 = "thanbaiinapp4";
}
