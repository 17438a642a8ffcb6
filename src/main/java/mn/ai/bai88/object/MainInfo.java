/*
 * Plain public fields with no behavior: most strings start empty, numbers start at zero and level
 * at 1, while the arrays and a few strings stay null until assigned.
 */
package mn.ai.bai88.object;

public class MainInfo {
	public String nick = "";
	public String logintoken = "";
	public long userID = 0;
	public String name = "";
	public String email = "";
	public String cmnd = "";
	public String phoneNumber = "";
	public long money = 0;
	public long chip = 0;
	public int level = 1;
	public String displayname = "";
	public long timeRuongServer = 0;
	public long exp = 0;
	public long total_money_charging = 0;
	public long total_time_play = 0;
	/**
	 * Unlike most strings here, this one starts null rather than empty.
	 */
	public String LanDangNhapCuoi;
	public String link_Avatar = "";
	public int idAvata = 0;
	public int level_vip = 0;
	public int num_shit = 0;
	public int[] listAvatar;
	public String[] listNameAvatar;
	public byte gioitinh = 0;
	public int[][] score;
	public String[] cardName;
	public long score_vip;
	public long soTienMax;
	public long soChipMax;
	public String soLanThua;
	public String soLanThang;
	public int soGDThanhCong;

}
