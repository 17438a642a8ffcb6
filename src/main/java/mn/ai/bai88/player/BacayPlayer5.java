/*
 * Seat view for a five-position table built on ABSUser: the constructor adds a hidden, pulsing,
 * non-touchable hand image, initCardHand builds the three-card hands, and initPlayer places them
 * by seat. initPlayer reads cardHand, and cardHand3Cay for seat 0, so initCardHand must have run
 * first. setRank plays result audio for seat 0 only and always hides img_Xoay again after a delay,
 * while setReady keeps img_Ready and isReady in step.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.inputcard.BacayInput;

public class BacayPlayer5 extends ABSUser {

	public Image hand;

	public BacayPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		hand = new Image(ResourceManager.shared().atlasThanbai.findRegion("hand"));
		// Centering the origin makes the pulse below scale around the image's middle instead of
		// its corner.
		hand.setOrigin(Align.center);
		hand.setVisible(false);
		addActor(hand);

		// Shrinks to 0.8 over 0.5s and grows back over 0.5s, so one pulse per second with no end.
		hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f))));
		// Centers the image on the actor, then shifts it 135 right and 20 up; this uses the
		// actor's size as it stands when the constructor runs.
		hand.setPosition(getWidth() / 2 - hand.getWidth() / 2 + 135, getHeight() / 2 - hand.getHeight() / 2 + 20);
		hand.setTouchable(Touchable.disabled);

		lbl_sodiem.setPosition(-35, -5);
	}

	@Override
	protected void initCardHand() {
		// Only seat 0 gets listeners and a second array, cardHand3Cay, which is then paired card
		// by card with cardHand.
		if (pos == 0) {
			cardHand = new ArrayCard(0, 190, false, 3, false, true, casinoStage.screen.game);
			cardHand3Cay = new ArrayCard(0, 190, false, 3, false, false, casinoStage.screen.game);

			cardHand3Cay.setTypeCard(0, 190, false);

			// Card i of cardHand is bound to card i of cardHand3Cay, so cardHand3Cay must hold at
			// least as many cards as cardHand.
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new BacayInput(cardHand, cardHand.getCardbyPos(i), cardHand3Cay, cardHand3Cay.getCardbyPos(i), this));
			}
			cardHand.setTypeCard(0, 190, false);
		} else {
			cardHand = new ArrayCard(0, 190, false, 3, false, false, casinoStage.screen.game);
			cardHand.setTypeCard(0, 190, false);
		}

		// Applies to every seat, but initPlayer moves the hand again per position.
		cardHand.setPosition(-32, -45);
	}

	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);

		// Seats 1 and 2 use type 2 and sit left at x -100, seats 3 and 4 use type 1 at x 40, and
		// seat 0 uses type 0 at x 110; any other pos keeps the defaults from initCardHand.
		switch (pos) {
		case 0:
			addActor(cardHand3Cay);
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);

			cardHand.setTypeCard(0, 190, false);
			cardHand.setPosition(110, -40);

			cardHand3Cay.setTypeCard(0, 190, false);
			// cardHand3Cay is placed on exactly the same spot as cardHand, so the two arrays
			// overlay each other.
			cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());

			break;
		case 1:
			cardHand.setTypeCard(2, 130, true);
			cardHand.setPosition(-100, -40);
			break;

		case 2:
			cardHand.setTypeCard(2, 130, true);
			cardHand.setPosition(-100, -40);
			break;

		case 3:
			cardHand.setTypeCard(1, 130, true);
			cardHand.setPosition(40, -40);
			break;

		case 4:
			cardHand.setTypeCard(1, 130, true);
			cardHand.setPosition(40, -40);
			break;
		default:
			break;
		}

	}

	@Override
	public void setRank(int rankIn) {
		// Ranks 1 and 5 show img_Xoay and play win audio; ranks 0, 2, 3 and 4 play loss audio and
		// call setAllMo(true). Rank 5 leaves the cards unchanged, and ranks above 5 only schedule
		// the hide below.
		switch (rankIn) {
		case 0:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			break;
		default:
			break;
		}

		// Runs on every call, so img_Xoay is hidden 10 seconds later even when this rank never
		// showed it.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {

			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
	}

	@Override
	public void setReady(boolean isReady) {
		img_Ready.setVisible(isReady);
		this.isReady = isReady;
		// setInfo is called only when becoming ready; clearing the flag just hides img_Ready.
		if (isReady) {
			setInfo(!isReady, isReady, false, 0);
		}
	}
}
