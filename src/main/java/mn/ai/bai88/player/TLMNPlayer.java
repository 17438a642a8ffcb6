/*
 * Manages one seat's hand on a TLMNStage. It lays out cardHand for seats 0–3, sorts incoming card
 * ids before passing them to cardHand, shows a win or lose badge for a 13-card hand, and animates
 * cards into place at game end or on re-sort. getCardInfo splits each card id into id / 13 and id
 * % 13, which both sort methods use for ordering. setCardHandInFinishGame and processXepBai post
 * their work to the libGDX render thread, where they clear running card actions, replace the
 * hand's cards, read the new positions and animate each card towards them.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.stagegame.inputcard.TLMNInput;
import mn.ai.bai88.statics.Res;
import mn.ai.bai88.utils.RTL;
import mn.ai.bai88.utils.TLMNChooseCard;

public class TLMNPlayer extends ABSUser{

	public TLMNPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}
	@Override
	protected void initPlayer() {
		super.initPlayer();
		// pos picks the seat layout. Only seat 0 gets TLMNInput listeners and a setTypeCard value
		// derived from BaseInfo.screenX instead of the fixed 280. A pos outside 0–3 leaves
		// cardHand as super.initPlayer set it.
		switch (pos) {
		case 0:
			cardHand.setTypeCard(0, (int) BaseInfo.screenX*2 + 855, false);
			// The X offset is half the avatar width, plus 13 half-card widths, plus screenX, minus
			// 20.
			cardHand.setPosition(khungAvatar.getWidth()/2 + 13.0f * Card
					._W() / 2.0f + BaseInfo.screenX - 20, -Card._W() + 62);
			// Listeners go on the cards present at this point, and each one is bound to its own
			// card.
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				
				cardHand.getCardbyPos(i).addListener(
						new TLMNInput(this, (TLMNStage) casinoStage,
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

	/**
	 * Builds a new ordering by pulling groups out of the remaining cards in four passes
	 * (nhacbothong, nhacsanhAll, nhacsamco, nhac1doi) and appending each group's ids to turn, then
	 * any leftovers. Each chooser gets a start index and the current remainder and returns
	 * positions within that remainder, or null. arr itself is not modified, and an empty arr
	 * yields null.
	 */
	public static int[] sort2(int[] arr) {
		int[] turn = null, rest = arr, tmp, doithong, sanh, samco, doi;
		int[] restSanh = null, restSamco = null, restDoi = null;
		// i only caps the number of attempts. index restarts at 0 after every match, so the search
		// begins again on the cards still left, and ends once no card is left.
		for (int i = 0, index = 0; i < arr.length; i++) {
			if (rest == null)
				break;
			// This pass needs at least six cards from index onward. A hand of fewer than six skips
			// the pass with rest still equal to arr.
			if (index >= rest.length || rest.length - index < 6)
				break;
			/*
			 * phan doi thong
			 */
			doithong = TLMNChooseCard.nhacbothong(index, rest);
			if (doithong != null) {

				// tmp keeps the old remainder because doithong holds positions into it. rest is
				// rebuilt from the unpicked positions, so taking 6 of 13 leaves 7.
				tmp = rest;
				rest = null;
				for (int j = 0; j < doithong.length; j++)
					turn = RTL.insertArray(turn, tmp[doithong[j]]);
				for (int j = 0; j < tmp.length; j++) {
					boolean check = false;
					for (int k = 0; k < doithong.length; k++)
						if (j == doithong[k]) {
							check = true;
							break;
						}
					if (!check)
						rest = RTL.insertArray(rest, tmp[j]);
				}
				index = 0;
			} else
				index++;
		}

		if (rest != null && rest.length >= 1) {
			// If this pass finds nothing, restSanh stays the same array as rest and is passed on
			// unchanged.
			restSanh = rest;
			for (int i = 0, index = 0; i < rest.length; i++) {
				if (restSanh == null)
					break;
				if (index >= restSanh.length || restSanh.length - index < 3)
					break;
				/*
				 * phan sanh
				 */
				sanh = TLMNChooseCard.nhacsanhAll(index, restSanh);
				// A run counts only with at least three cards. Shorter non-null results are
				// treated as a miss and index advances.
				if (sanh != null && sanh.length >= 3) {
					tmp = restSanh;
					restSanh = null;
					for (int j = 0; j < sanh.length; j++)
						turn = RTL.insertCard(turn, tmp[sanh[j]]);
					for (int j = 0; j < tmp.length; j++) {
						boolean check = false;
						for (int k = 0; k < sanh.length; k++)
							if (j == sanh[k]) {
								check = true;
								break;
							}
						if (!check)
							restSanh = RTL.insertArray(restSanh, tmp[j]);
					}
					index = 0;
				} else
					index++;
			}
		} else
			return turn;

		if (restSanh != null && restSanh.length >= 1) {
			restSamco = restSanh;
			for (int i = 0, index = 0; i < restSanh.length; i++) {
				if (restSamco == null)
					break;
				if (index >= restSamco.length || restSamco.length - index < 3)
					break;
				/*
				 * phan sam co
				 */
				samco = TLMNChooseCard.nhacsamco(index, restSamco);
				if (samco != null) {

					tmp = restSamco;
					restSamco = null;
					for (int j = 0; j < samco.length; j++)
						turn = RTL.insertArray(turn, tmp[samco[j]]);
					for (int j = 0; j < tmp.length; j++) {
						boolean check = false;
						for (int k = 0; k < samco.length; k++)
							if (j == samco[k]) {
								check = true;
								break;
							}
						if (!check)
							restSamco = RTL.insertArray(restSamco, tmp[j]);
					}
					index = 0;
				} else
					index++;
			}
		} else
			return turn;

		if (restSamco != null && restSamco.length >= 1) {
			for (int i = 0, index = 0; i < restSamco.length; i++) {
				// On the first attempt restDoi is null and is seeded from restSamco.
				if (restDoi == null)
					restDoi = restSamco;
				if (index >= restDoi.length || restDoi.length - index < 3)
					break;
				/*
				 * phan doi
				 */
				doi = TLMNChooseCard.nhac1doi(index, restDoi);
				if (doi != null) {
					tmp = restDoi;
					restDoi = null;
					for (int j = 0; j < doi.length; j++)
						turn = RTL.insertArray(turn, tmp[doi[j]]);
					for (int j = 0; j < tmp.length; j++) {
						boolean check = false;
						for (int k = 0; k < doi.length; k++)
							if (j == doi[k]) {
								check = true;
								break;
							}
						if (!check)
							restDoi = RTL.insertArray(restDoi, tmp[j]);
					}
					index = 0;
				} else
					index++;
			}
		} else
			return turn;
		// Cards that no pass matched are appended in their remaining order.
		if (restDoi != null && restDoi.length >= 1) {
			for (int i = 0; i < restDoi.length; i++)
				turn = RTL.insertArray(turn, restDoi[i]);
			return turn;
		} else
			return turn;
	}
	/**
	 * Allocates a fresh pair per call, so for example 27 gives {2, 1}. sort calls this up to six
	 * times per comparison.
	 */
	public static int[] getCardInfo(int i) {
		return new int[] { i / 13, i % 13 };
	}
	@Override
	public void setCardHand(int[] card, boolean isDearling, boolean inone,boolean isFlipCard) {
		// The counter appears only when not dealing and inone is set, and it shows how many ids
		// were received.
		if (isDearling) {
			
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else {
			if (!inone) {
				lbl_SoBai.setVisible(false);
				bkg_sobai.setVisible(false);
			} else {
				lbl_SoBai.setVisible(true);
				bkg_sobai.setVisible(true);
				lbl_SoBai.setText(card.length + "");
			}
		}
		// sort reorders the caller's array in place before cardHand receives it.
		cardHand.setArrCard(sort(card), isDearling, inone,isFlipCard);
	}
	@Override
	public void setRank(int rank) {
		// The badge path runs only for exactly 13 cards in hand; any other size falls back to
		// ABSUser.setRank.
		if (cardHand.getSize() == 13) {
			// Rank 1 uses thangRegions[0][2], shows img_Xoay and calls setAllMo(false). Any other
			// rank uses thangRegions[1][1] and calls setAllMo(true). The sounds play only for seat
			// 0.
			if (rank == 1) {
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[0][2]);
				ani_thang.setDrawable(textDraw);
				// The badge is drawn at 70% of its region size, with its origin at its centre and
				// placed so that centre sits on the player's origin.
				ani_thang.setSize(
						textDraw.getRegion().getRegionWidth() * 0.7f,
						textDraw.getRegion().getRegionHeight() * 0.7f);
				ani_thang.setOrigin(ani_thang.getWidth() / 2,
						ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2,
						-ani_thang.getHeight() / 2);
				ani_thang.setVisible(true);
				img_Xoay.setVisible(true);
				
				if (this.pos == 0) {
					BaseInfo.gI().startWinAudio();
				}
				cardHand.setAllMo(false);
			} else {
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[1][1]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(
						textDraw.getRegion().getRegionWidth() * 0.7f,
						textDraw.getRegion().getRegionHeight() * 0.7f);
				ani_thang.setOrigin(ani_thang.getWidth() / 2,
						ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2,
						-ani_thang.getHeight() / 2);
				ani_thang.setVisible(true);
				cardHand.setAllMo(true);
				if (this.pos == 0) {
					BaseInfo.gI().startLostAudio();
				}
				
			}
			// Both images hide themselves after 10 seconds, since libGDX action delays are in
			// seconds.
			img_Xoay.addAction(Actions.sequence(Actions.delay(10),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							img_Xoay.setVisible(false);
						}
					})));
			ani_thang.addAction(Actions.sequence(Actions.delay(10),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							ani_thang.setVisible(false);
						}
					})));
		} else {
			super.setRank(rank);
		}
	}
	@Override
	public void setCardHandInFinishGame(final int[] cards) {
		// An empty array leaves the hand untouched. Otherwise the work runs on the render thread
		// and is skipped when isSit() is false.
		if (cards.length == 0) {
			return;
		} else {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					
					if (isSit()) {
						Vector2[] posNew = new Vector2[cards.length];
						// Running actions are cleared first so that earlier moves stop driving the
						// cards.
						for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
							cardHand.getCardbyPos(i).clearActions();
						}
						cardHand.setArrCard(cards, false, false,false);
						lbl_SoBai.setVisible(false);
						bkg_sobai.setVisible(false);
						// Targets must be read after setArrCard lays the cards out and before they
						// are moved to (0,0). An id not found gets (0,0) but is skipped below.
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
								// Each card jumps to the hand's origin and slides back to its slot
								// over 0.3 s.
								cardHand.getCardbyID(cards[i]).setPosition(0, 0);

								cardHand.getCardbyID(cards[i]).addAction(
										Actions.moveTo(posNew[i].x,
												posNew[i].y, 0.3f));
								

							}
						}
					} else {
						return;

					}
				}
			});
		}

	}
	/**
	 * Re-sorts the shown hand into the given order with animation. Positions are read before and
	 * after setArrCard, then each card is set back at its old spot and moved to its new one over
	 * Res.speedCard. An id absent from the hand beforehand starts from (0, 0).
	 */
	public void processXepBai(final int[] cards) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				Vector2[] posOld = new Vector2[cards.length];
				Vector2[] posNew = new Vector2[cards.length];
				for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posOld[i] = new Vector2(cardHand.getCardbyID(cards[i])
								.getX(), cardHand.getCardbyID(cards[i]).getY());
					} else {
						posOld[i] = new Vector2(0, 0);
					}
				}
				if (pos == 0) {
					cardHand.setArrCard(cards, false, false,false);
				} else {
					cardHand.setArrCard(cards, false, false,false);
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i])
								.getX(), cardHand.getCardbyID(cards[i]).getY());
					} else {
						posNew[i] = new Vector2(0, 0);
					}

				}

				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x,
								posOld[i].y);
						cardHand.getCardbyID(cards[i]).addAction(
								Actions.moveTo(posNew[i].x, posNew[i].y,
										Res.speedCard));
					}
				}

			}
		});
	}
}
