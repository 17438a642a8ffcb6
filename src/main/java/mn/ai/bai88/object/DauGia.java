/*
 * Holds a name, an int mucgia and an isFocus flag, all set by the constructor.
 */
package mn.ai.bai88.object;

public class DauGia {
	public String name;
	public int mucgia;
	public boolean isFocus;

	public DauGia(String name, int mucgia, boolean isFocus) {
		this.name = name;
		this.mucgia = mucgia;
		this.isFocus = isFocus;
	}
}
