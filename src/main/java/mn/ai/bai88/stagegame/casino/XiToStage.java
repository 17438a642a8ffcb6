package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.XitoPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;

public class XiToStage extends CasinoToStage {
	// read by XitoInput: set while the local player may pick the card to show
	public boolean isChooseCard;

	public XiToStage(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 5;
		initPos();
		initGhe();
		players = new XitoPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XitoPlayer(i, this);
			addActor(players[i]);
		}
		moneyInPot = new MoneyInPot[nUsers];
	}
}
