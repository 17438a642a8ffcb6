/*
 * Public-field record of a money amount, a port, a syntax string and a name, all at Java defaults
 * until assigned.
 */
package mn.ai.bai88.object;

public class SMS9029 {
	public long money;
	public short port;
	public String syntax;
	public String name;
}
