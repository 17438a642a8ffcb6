package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.player.LiengPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;

public class LiengStage5 extends CasinoToStage {

	public LiengStage5(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new LiengPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new LiengPlayer5(i, this);
			addActor(players[i]);
		}
	}

	public static String tinhDiem(int[] card) {
		return "";
	}
}
