/*
 * Manages one seat's hand on a XamStage in the same way as TLMNPlayer. It lays out cardHand per
 * seat, sorts ids by id % 13 then id / 13, and animates the final hand at game end. It adds a
 * pulsing bao image, hidden at construction and by resetData, which setSobai shows only when
 * exactly one card remains. Only seat 0 gets XamInput listeners, and initCardHand builds seat 0's
 * hand with different flags from the other seats.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.XamStage;
import mn.ai.bai88.stagegame.inputcard.XamInput;

public class XamPlayer extends ABSUser{
	public Image bao = new Image(ResourceManager.shared().atlasThanbai.findRegion("baos"));

	public XamPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		addActor(bao);
		// bao is placed once from cardHand's position at construction, so later moves of cardHand
		// do not carry it along. Its scale pulses between 1.0 and 1.2 every 0.4 s forever.
		bao.setPosition(cardHand.getX() - 10, cardHand.getY());
		bao.setOrigin(Align.center);
		bao.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.0f, 1.0f, 0.2f),
				Actions.scaleTo(1.2f, 1.2f, 0.2f))));
		bao.setVisible(false);
	}
	@Override
	protected void initPlayer() {
		super.initPlayer();
		switch (pos) {
		case 0:
			
			cardHand.setTypeCard(0, (int) BaseInfo.screenX*2 + 855, false);
			// Same seat-0 offset as TLMNPlayer, but it uses 10 half-card widths instead of 13.
			cardHand.setPosition(khungAvatar.getWidth()/2 + 10.0f * Card
					._W() / 2.0f + BaseInfo.screenX - 20, -Card._W() + 62);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				
				cardHand.getCardbyPos(i).addListener(
						new XamInput(this, (XamStage) casinoStage,
								cardHand, cardHand.getCardbyPos(i)));
			}
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			
			break;
		case 1:
			cardHand.setTypeCard(2, 280, false);
			cardHand.setPosition(khungAvatar.getWidth() / 2 - 66, khungAvatar
					.getHeight() / 2 + 5);
			break;
		case 2:
			cardHand.setTypeCard(0, 280, false);
			cardHand.setPosition(-22, khungAvatar.getHeight() / 2 + 1);
			break;
		case 3:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(-khungAvatar.getWidth() / 2, khungAvatar
					.getHeight() / 2 + 5);
			break;
		}
	}
	
	// Selection sort in place: by value (id % 13), then by id / 13.
	public static int[] sort(int[] arr) {
		int[] turn = arr;
		final int length = turn.length;
		for (int i = 0; i < length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < length; j++) {
				if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
					min = j;
				} else if (getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0]
						&& getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1]) {
					min = j;
				}
			}
			int temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}

	
	public static int[] getCardInfo(int i) {
		return new int[] { i / 13, i % 13 };
	}
	@Override
	public void setCardHand(int[] card, boolean isDearling, boolean inone,boolean isFlipCard) {
		// Only lbl_SoBai is toggled here; bkg_sobai keeps its current visibility.
		if (isDearling) {
			lbl_SoBai.setVisible(false);
		} else {
			if (!inone) {
				lbl_SoBai.setVisible(false);
			} else {
				lbl_SoBai.setVisible(true);
				lbl_SoBai.setText(card.length + "");
			}
		}
		cardHand.setArrCard(sort(card), isDearling, inone,isFlipCard);
	}
	@Override
	public void resetData() {
		super.resetData();
		bao.setVisible(false);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public void setCardHandInFinishGame(final int[] cards) {
		if (cards.length == 0) {
			return;
		} else {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					
					if (isSit()) {
						Vector2[] posNew = new Vector2[cards.length];
						for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
							cardHand.getCardbyPos(i).clearActions();
						}
						cardHand.setArrCard(cards, false, false,false);
						lbl_SoBai.setVisible(false);
						bkg_sobai.setVisible(false);
						for (int i = 0; i < cards.length; i++) {
							if (cardHand.getCardbyID(cards[i]) != null) {
								posNew[i] = new Vector2(cardHand
										.getCardbyID(cards[i]).getX(),
										cardHand.getCardbyID(cards[i]).getY());
							} else {
								posNew[i] = new Vector2(0, 0);
							}

						}

						for (int i = 0; i < cards.length; i++) {
							if (cardHand.getCardbyID(cards[i]) != null) {
								cardHand.getCardbyID(cards[i]).setPosition(0, 0);

								cardHand.getCardbyID(cards[i]).addAction(
										Actions.moveTo(posNew[i].x,
												posNew[i].y, 0.3f));
								

							}
						}
					}
					// Seat 3's hand is pushed to the back of its parent's draw order on every
					// posted run, even when isSit() is false.
					if (pos==3) {
						cardHand.toBack();
					}

				}
			});
		}

	}
	@Override
	protected void initCardHand() {
		// Seat 0's hand differs from the other seats only in the third and sixth ArrayCard
		// arguments.
		if (pos == 0) {
			cardHand = new ArrayCard(1, 550, false, 10, false, true,
					casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(1, 550, true, 10, false, false,
					casinoStage.screen.game);
		}
	}

	@Override
	public void setSobai(final int soBai) {
		// For soBai 0, the cards are removed at once on the calling thread, while the label and
		// bao are reset later on the render thread.
		if (soBai == 0) {
			cardHand.removeAllCard();
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lbl_SoBai.setText("");
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
				}
			});
		} else if (soBai > 1) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {

					lbl_SoBai.setText("" + soBai);
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
						
				}
			});
		} else {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lbl_SoBai.setText("" + soBai);
					bkg_sobai.setVisible(false);
					lbl_SoBai.setVisible(false);
					
					bao.setVisible(false);
					
				}
			});
		}

		// Posted after the hide above, and postRunnable runs in posting order, so bao ends visible
		// when exactly one card remains.
		if (soBai == 1) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					bkg_sobai.setVisible(false);

					bao.setVisible(true);
					
				}
			});
		}
	}
}
