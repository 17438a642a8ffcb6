package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.PokerPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;

public class PokerStage5 extends CasinoToStage {

	public PokerStage5(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new PokerPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PokerPlayer5(i, this);
			addActor(players[i]);
		}
		moneyInPot = new MoneyInPot[nUsers];
	}
}
