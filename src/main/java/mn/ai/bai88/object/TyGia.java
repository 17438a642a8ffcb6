/*
 * Holds either a numeric pair (menhgia, xu) or a string pair (thecao, nhanduoc); each constructor
 * fills one pair and leaves the other at its zero or empty default.
 */
package mn.ai.bai88.object;

public class TyGia {

	public String thecao = "";
	public String nhanduoc = "";
	public int menhgia = 0;
	public int xu = 0;

	public TyGia(int menhGia, int xu) {
		this.menhgia = menhGia;
		this.xu = xu;
	}

	public TyGia(String thecao, String nhanduoc) {
		this.thecao = thecao;
		this.nhanduoc = nhanduoc;
	}
}
