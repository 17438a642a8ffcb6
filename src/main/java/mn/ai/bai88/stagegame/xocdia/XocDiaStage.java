package mn.ai.bai88.stagegame.xocdia;

import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoStage;

public class XocDiaStage extends CasinoStage {
	public String master = "";
	private long soTienCuoc;
	private boolean datcuoc;

	public XocDiaStage(MainScreen screen) {
		super(screen);
	}

	public long getSoTienCuoc() {
		return soTienCuoc;
	}

	public void setSoTienCuoc(long soTienCuoc) {
		this.soTienCuoc = soTienCuoc;
	}

	public boolean isDatcuoc() {
		return datcuoc;
	}
}
