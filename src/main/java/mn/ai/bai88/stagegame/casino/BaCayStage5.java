package mn.ai.bai88.stagegame.casino;

import java.io.IOException;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.player.BacayPlayer5;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoToStage;
import mn.ai.bai88.statics.Res;

/**
 * Ba cây: three cards dealt face down, a bet round (onBeginRiseBacay, each bet arriving in
 * onCuoc3Cay), then a flip round (onFlip3Cay) in which the local player turns their cards.
 * Wire format of the three rounds: BEGINRISE_3CAY byte seconds; CUOC_3CAY UTF nick, long bet;
 * FLIP_3CAY byte seconds.
 */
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
		// addMoneyInPot fills and places five pots.
		moneyInPot = new MoneyInPot[nUsers];
	}

	@Override
	public void addButton() {
		// setMoneyCuoc, run from super.addButton, hides this label.
		txt_moneyCuoc = new MyLabel("", ResourceManager.shared().lblStyleArial18);
		super.addButton();
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		dealCards();
		// The local cards lie under the backs; BacayInput turns each back to the card beneath.
		if (players[0].isPlaying()) {
			players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);
		}
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		dealCards();
	}

	/**
	 * Every playing seat is dealt three backs (52), and the local hand pointer is put away.
	 */
	private void dealCards() {
		((BacayPlayer5) players[0]).hand.setVisible(false);
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52, 52 }, true, false, false);
			}
		}
	}

	/**
	 * The bet round opens for the given seconds. A local seat that plays gets the raise button
	 * only: its panel sends the bet, and TLMNHandler routes no answer to a call.
	 */
	@Override
	public void onBeginRiseBacay(Message message) {
		try {
			groupTimer.setRun(message.reader().readByte());
			groupTimer.setText("Đặt cược");
			showAllButton(false, false, players[0].isPlaying());
			btn_fold.setVisible(false);
			btn_check.setVisible(false);
			btn_call.setVisible(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A seat's bet is shown as its chip; once the local seat has bet, its buttons go.
	 */
	@Override
	public void onCuoc3Cay(Message message) {
		try {
			String nick = message.reader().readUTF();
			long money = message.reader().readLong();
			int pos = getPlayer(nick);
			players[pos].setMoneyChip(money);
			players[pos].setAction(lanuage == 1 ? Res.AC_TO : Res.AC_RAISE);
			if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
				hideThanhTo();
				showAllButton(true, false, false);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flip round opens for the given seconds: betting ends and the pointer shows over the
	 * local cards while they can be turned.
	 */
	@Override
	public void onFlip3Cay(Message message) {
		try {
			groupTimer.setRun(message.reader().readByte());
			groupTimer.setText("Nặn bài");
			hideThanhTo();
			showAllButton(true, false, false);
			((BacayPlayer5) players[0]).hand.setVisible(players[0].isPlaying() && !BaseInfo.gI().isView);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		((BacayPlayer5) players[0]).hand.setVisible(false);
	}
}
