/*
 * Plain holder of string fields, each null until assigned, with no behavior.
 */
package mn.ai.bai88.object;

public class BankingInfomation {
	public String clientdevice, serviceKey, clientosversion, clientscreen, extradata, cpid, username, userid, sign,
			accesstoken, transactionid, lang, appid, clientos;

}
