/*
 * Assigns each game type a small int id from 0 to 9, with -1 kept apart.
 */
package mn.ai.bai88.statics;

public class GameID {

	/**
	 * Sits outside 0..9, so it never equals a real game id.
	 */
	public final static int RESET = -1;
	public final static int PHOM = 0;
	public final static int TLMN = 1;
	public final static int XITO = 2;
	public final static int MAUBINH = 3;
	public final static int BACAY = 4;
	public final static int LIENG = 5;
	public final static int SAM = 6;
	public final static int CHUONG = 7;
	public final static int POKER = 8;
	public final static int XOCDIA = 9;
	
}
