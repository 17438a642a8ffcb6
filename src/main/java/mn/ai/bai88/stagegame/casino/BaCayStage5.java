package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.player.BacayPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;

public class BaCayStage5 extends CasinoToStage {

	public BaCayStage5(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new BacayPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new BacayPlayer5(i, this);
			addActor(players[i]);
		}
	}
}
