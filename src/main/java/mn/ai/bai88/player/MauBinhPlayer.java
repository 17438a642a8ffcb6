/*
 * Builds one seat of a thirteen-card table in which each hand is laid out as three rows (chi) of
 * 3, 5 and 5 cards, and drives that seat's result overlays. Layout depends on the seat index pos.
 * Seat 0 gets full-size rows with a MauBinhInput listener on every card and two precomputed
 * layouts per row and per card. The other seats get compact rows with no listeners. The result
 * methods position, show and later hide the inherited overlay images, using scene2d delay actions
 * for timed hiding.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.stagegame.inputcard.MauBinhInput;

public class MauBinhPlayer extends ABSUser {

	/**
	 * Horizontal step by which each card's posCardXong slot moves toward the middle of its row; in
	 * five-card rows the outer cards move twice this.
	 */
	private static float deltaX = 14;
	/**
	 * Vertical drop from posChixep to posXepxong: row 0 drops 2 * deltaY (80), row 1 drops deltaY
	 * (40), row 2 does not move, so the rows close up together.
	 */
	private static float deltaY = 40;

	public MauBinhPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);

		ani_thangtrang = new Image(
				ResourceManager.shared().thangTrangRegions[0]);
		ani_thangtrang.setVisible(false);
		addActor(ani_thangtrang);

		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);

		sap3chi = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("sapchi"));
		// Per-seat overlay offsets; a pos outside 0..3 leaves these three images where they were.
		switch (pos) {
		case 0:
			img_xepxong.setPosition(-img_xepxong.getWidth() / 2 + 205, -80);
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 + 205, 0);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 + 205, -80);
			break;
		case 1:
			img_xepxong.setPosition(-img_xepxong.getWidth() / 2 - 20, 15);
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 - 15,
					105);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 - 10, 35);
			break;
		case 2:
			img_xepxong.setPosition(-img_xepxong.getWidth() / 2 + 145, -90);
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 + 135, 0);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 + 150, -70);
			break;
		case 3:
			img_xepxong.setPosition(-img_xepxong.getWidth() / 2 + 20, 15);
			ani_thangtrang
					.setPosition(-ani_thangtrang.getWidth() / 2 + 30, 105);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 + 35, 35);
			break;
		}

		// sap3chi stays hidden until setSap3chi shows it.
		sap3chi.setVisible(false);
		addActor(sap3chi);

	}

	@Override
	protected void initCardHand() {
		cardHand = new ArrayCard(0, 200, false, 0, false, false,
				casinoStage.screen.game);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();

		// One anchor per row: posChixep is the row position used here at setup, and posXepxong is
		// a second, closed-up position.
		posChixep = new Vector2[3];
		posXepxong = new Vector2[3];
		for (int i = 0; i < 3; i++) {
			posChixep[i] = new Vector2();
			posXepxong[i] = new Vector2();
		}

		// Flat per-card slots across the rows: 0..2 belong to row 0, 3..7 to row 1 and 8..12 to
		// row 2.
		posCardXep = new Vector2[13];
		posCardXong = new Vector2[13];
		for (int i = 0; i < 13; i++) {
			posCardXep[i] = new Vector2();
			posCardXong[i] = new Vector2();
		}

		cardMauBinh = new ArrayCard[3];

		// Only seat 0 fills posXepxong, posCardXep and posCardXong; for seats 1 to 3 they stay
		// zero vectors.
		switch (pos) {
		case 0:
			for (int i = 0; i < 3; i++) {

				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(3, 210, false, 3, false,
							true, casinoStage.screen.game);
					cardMauBinh[i].setArrCard(new int[] { 1, 2, 3 });
					// Five-card rows start at khungAvatar width / 2 + 10, while the three-card row
					// starts two card widths plus 5 further right.
					posXepxong[i].x = posChixep[i].x = khungAvatar.getWidth()
							/ 2 + Card._W() * 2 + 15;
					// With card height H, row y values come out as 2H - 75 for row 0, H - 81 for
					// row 1 and -87 for row 2, so rows step down by about one card height each.
					posChixep[i].y = 2 * Card._H() + 5 - i
							* Card._H() + 12 - 92;
					posXepxong[i].y = 2 * Card._H() + 5 - i
							* Card._H() + 12 - 92 - 2
							* deltaY;

					for (int j = 0; j < 3; j++) {
						// Card coordinates are read after setArrCard, so they are local to the row
						// actor rather than to this player.
						posCardXep[j].x = cardMauBinh[i]
								.getCardbyPos(j).getX();
						switch (j) {
						case 0:
							// The outer cards shift inward by deltaX while the middle one stays
							// put; with deltaX 14, card 0 moves +14 and card 2 moves -14.
							posCardXong[j].x = posCardXep[j].x + deltaX;
							break;
						case 1:
							posCardXong[j].x = posCardXep[j].x;
							break;
						case 2:
							posCardXong[j].x = posCardXep[j].x - deltaX;
							break;
						}
						posCardXep[j].y = posCardXong[j].y = cardMauBinh[i]
								.getCardbyPos(j).getY();
					}
				} else {
					cardMauBinh[i] = new ArrayCard(4, 340, false, 5, false,
							true, casinoStage.screen.game);
					cardMauBinh[i].setArrCard(new int[] { 1, 2, 3, 4, 5 });
					posXepxong[i].x = posChixep[i].x = khungAvatar.getWidth()
							/ 2 + 10;

					if (i == 1) {
						posChixep[i].y = 2 * Card._H() + 5 - i
								* Card._H() + 6 - 92;
						posXepxong[i].y = 2 * Card._H() + 5 - i
								* Card._H() + 6 - 92 - deltaY;

						// j indexes the flat 13-slot arrays, and j - 3 is the card's place within
						// row 1.
						for (int j = 3; j < 8; j++) {
							posCardXep[j].x = cardMauBinh[i]
									.getCardbyPos(j - 3).getX();
							posCardXong[j].y = posCardXep[j].y = cardMauBinh[i]
									.getCardbyPos(j - 3).getY();
							switch (j) {
							case 3:
								// Offsets run +28, +14, 0, -14, -28 for deltaX 14, which narrows
								// the five-card row by 56.
								posCardXong[j].x = posCardXep[j].x + 2
										* deltaX;
								break;
							case 4:
								posCardXong[j].x = posCardXep[j].x + deltaX;
								break;
							case 5:
								posCardXong[j].x = posCardXep[j].x;
								break;
							case 6:
								posCardXong[j].x = posCardXep[j].x - deltaX;
								break;
							case 7:
								posCardXong[j].x = posCardXep[j].x - 2
										* deltaX;
								break;
							}
						}

					} else if (i == 2) {
						posChixep[i].y = 2 * Card._H() + 5 - i
								* Card._H() - 92;

						// The bottom row has the same anchor in both layouts, which gives the
						// other rows a fixed base to close up against.
						posXepxong[i].y = posChixep[i].y;

						for (int j = 8; j < 13; j++) {
							posCardXep[j].x = cardMauBinh[i]
									.getCardbyPos(j - 8).getX();
							posCardXong[j].y = posCardXep[j].y = cardMauBinh[i]
									.getCardbyPos(j - 8).getY();
							switch (j) {
							case 8:
								posCardXong[j].x = posCardXep[j].x + 2
										* deltaX;
								break;
							case 9:
								posCardXong[j].x = posCardXep[j].x + deltaX;
								break;
							case 10:
								posCardXong[j].x = posCardXep[j].x;
								break;
							case 11:
								posCardXong[j].x = posCardXep[j].x - deltaX;
								break;
							case 12:
								posCardXong[j].x = posCardXep[j].x - 2
										* deltaX;
								break;
							}
						}
					}
				}
				// Rows start at the posChixep layout.
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);

				// Each card's MauBinhInput gets this player, the card and the stage; the cast
				// needs seat 0's stage to be a MauBinhStage, or a ClassCastException is thrown.
				for (int j = 0; j < cardMauBinh[i].getSizeArrayCard(); j++) {

					cardMauBinh[i].getCardbyPos(j).addListener(
							new MauBinhInput(this, cardMauBinh[i]
									.getCardbyPos(j),
									(MauBinhStage) casinoStage));
				}
			}

			// Three extra cards, hidden and at 0.7 alpha, with the same input listener as the row
			// cards.
			cardMauBinhTouch = new Card();
			cardMauBinhTouch.setVisible(false);
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r,
					cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b,
					0.7f);
			cardMauBinhTouch.addListener(new MauBinhInput(this,
					cardMauBinhTouch, (MauBinhStage) casinoStage));
			addActor(cardMauBinhTouch);
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r,
					cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b,
					0.7f);

			cardMauBinhfocus1 = new Card();
			cardMauBinhfocus1.setVisible(false);
			cardMauBinhfocus1.setColor(cardMauBinhfocus1.getColor().r,
					cardMauBinhfocus1.getColor().g, cardMauBinhfocus1.getColor().b,
					0.7f);
			cardMauBinhfocus1.addListener(new MauBinhInput(this,
					cardMauBinhfocus1, (MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus1);

			cardMauBinhfocus2 = new Card();
			cardMauBinhfocus2.setVisible(false);
			cardMauBinhfocus2.setColor(cardMauBinhfocus2.getColor().r,
					cardMauBinhfocus2.getColor().g, cardMauBinhfocus2.getColor().b,
					0.7f);
			cardMauBinhfocus2.addListener(new MauBinhInput(this,
					cardMauBinhfocus2, (MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus2);

			break;
		case 1:
			for (int i = 0; i < 3; i++) {
				// Seats 1 to 3 differ only in x and in the y offset; the rows are small, face-down
				// and have no listeners.
				posChixep[i].x = -50;
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					// For i == 0 the multiplier term is zero, so every row steps down by half a
					// card height from khungAvatar height + 45.
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2 - 7) + 45;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2) + 45;
				}

				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);

				addActor(cardMauBinh[i]);
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {
				posChixep[i].x = 110;
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					// Same stepping as seat 1, but the base is khungAvatar height - 60.
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2) - 60;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2) - 60;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				posChixep[i].x = -5;

				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2 - 7) + 45;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = khungAvatar.getHeight() - i
							* (Card._H() / 2) + 45;
				}

				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);
			}
			break;
		}
	}

	@Override
	public void setExit() {
		super.setExit();
		// Relies on initPlayer having built all three rows.
		cardMauBinh[0].removeAllCard();
		cardMauBinh[1].removeAllCard();
		cardMauBinh[2].removeAllCard();
	}

	@Override
	public void resetData() {
		super.resetData();
		// Null checks guard calls that run before the constructor has built these images.
		if (ani_thangtrang != null)
			ani_thangtrang.setVisible(false);
		if (sap3chi != null)
			sap3chi.setVisible(false);
		cardMauBinh[0].removeAllCard();
		cardMauBinh[1].removeAllCard();
		cardMauBinh[2].removeAllCard();

	}

	@Override
	public void setThangTrang(int type) {
		// type indexes thangTrangRegions and must be 0..6; any other value leaves the image and
		// its visibility unchanged.
		if (type >= 0 && type <= 6) {

			BaseInfo.gI().startMaubinhAudio();
			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangTrangRegions[type]);
			ani_thangtrang.setDrawable(textDraw);
			ani_thangtrang.setSize(textDraw.getRegion().getRegionWidth(),
					textDraw.getRegion().getRegionHeight());
			ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2,
					ani_thangtrang.getHeight() / 2);
			// Recenters on the seat origin, replacing the per-seat position set in the
			// constructor.
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -35);
			ani_thangtrang.setVisible(true);
		}
	}

	@Override
	public void setLoaiBai(final int type) {
		super.setLoaiBai(type);
		// A type of -1 shows ani_thang with thangRegions[1][2] instead of a card-type label.
		if (type == -1) {
			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangRegions[1][2]);
			ani_thang.setDrawable(textDraw);
			ani_thang.setSize(textDraw.getRegion().getRegionWidth(),
					textDraw.getRegion().getRegionHeight());
			ani_thang.setOrigin(ani_thang.getWidth() / 2,
					ani_thang.getHeight() / 2);
			ani_thang.setPosition(-ani_thang.getWidth() / 2, -50);
			ani_thang.setVisible(true);
			ani_thang.toFront();
		}

		// For 0..8 the label change is posted with postRunnable, so it runs later on the render
		// thread, while toFront below runs at once.
		if (type >= 0 && type <= 8) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					sp_typeCard.clearActions();
					sp_typeCard.setVisible(true);
					TextureRegionDrawable textDraw = new TextureRegionDrawable(
							ResourceManager.shared().typecardRegions[type][0]);
					sp_typeCard.setDrawable(textDraw);
					// The label is drawn at 70% of the region size, with its origin recentered for
					// that size.
					sp_typeCard.setSize(textDraw.getRegion().getRegionWidth() * 0.7f,
							textDraw.getRegion().getRegionHeight() * 0.7f);
					sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2,
							sp_typeCard.getHeight() / 2);
					sp_typeCard
							.addAction(Actions.sequence(Actions.delay(2),
									Actions.run(new Runnable() {
										@Override
										public void run() {

										}
									})));
				}
			});

			sp_typeCard.toFront();
		}
	}

	@Override
	public void setPoschi(byte chi) {
		super.setPoschi(chi);
		// chi 1..3 picks the label height, rising with chi; for seat 0 y goes -60, 5, 45. Any
		// other chi leaves the position unchanged.
		switch (chi) {
		case 1:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(130, -60);
				break;
			case 1:
				sp_typeCard.setPosition(-100, 55);
				break;
			case 2:
				sp_typeCard.setPosition(50, -55);
				break;
			case 3:
				sp_typeCard.setPosition(-65, 55);
				break;
			}
			break;
		case 2:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(130, 5);
				break;
			case 1:
				sp_typeCard.setPosition(-100, 105);
				break;
			case 2:
				sp_typeCard.setPosition(50, 5);
				break;
			case 3:
				sp_typeCard.setPosition(-65, 105);
				break;
			}
			break;
		case 3:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(130, 45);
				break;
			case 1:
				sp_typeCard.setPosition(-100, 150);
				break;
			case 2:
				sp_typeCard.setPosition(50, 45);
				break;
			case 3:
				sp_typeCard.setPosition(-65, 150);
				break;
			}
			break;
		}
		sp_typeCard.toFront();
	}

	@Override
	public void setRank(int rank) {
		// Ranks 1 and 5 show img_Xoay and play the win sound for seat 0; ranks 0, 2, 3 and 4 play
		// the lose sound and call setAllMo(true); rank 5 leaves cardHand alone.
		switch (rank) {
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
		}

		// Every call, whatever the rank, schedules img_Xoay to hide after 10 seconds; repeated
		// calls queue more of these actions.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {

			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
	}

	@Override
	public void setMaster(boolean master) {
		// The argument is ignored: this seat never shows img_Master.
		img_Master.setVisible(false);
	}

	@Override
	public void setSap3chi(boolean isSap3chi) {
		sap3chi.setVisible(isSap3chi);
		// The inline Action returns true, so it finishes after one act, and sap3chi hides 3
		// seconds after any call.
		sap3chi.addAction(Actions.sequence(Actions.delay(3), new Action() {

			@Override
			public boolean act(float delta) {
				sap3chi.setVisible(false);
				return true;
			}
		}));
	}

}
