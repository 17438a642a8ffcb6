/*
 * Runs one seat at a poker-style table whose hand holds two cards, and shows a hand-type badge,
 * sp_typeCard, at the seat. setLoaiBai picks the badge image for types 0 to 8, keeps it up for
 * about two seconds and then hides it. resetData, setExit, CreateInfoPlayer and setVisibleRank
 * each hide the badge again. setRank plays the win or loss sound only at seat 0 and shows img_Xoay
 * for ranks 1 and 5.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;

public class PokerPlayer5 extends ABSUser {

	public PokerPlayer5(int pos, CasinoStage stage) {
		super(pos, stage);
		// The badge starts with region [0][1] at 60% size, hidden and untouchable, so it never
		// blocks input to the seat.
		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][1]);
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		sp_typeCard.setSize(sp_typeCard.getWidth() * 0.6f, sp_typeCard.getHeight() * 0.6f);
		sp_typeCard.setPosition(-sp_typeCard.getWidth() / 2, -15);
		addActor(sp_typeCard);
		// imgUpbo is placed on the dialog stage instead of this actor.
		stage.screen.stageDialog.addActor(imgUpbo);
	}

	@Override
	protected void initCardHand() {
		// Capacity 2: the hand never holds more than two cards.
		cardHand = new ArrayCard(0, 110, true, 2, false, false, casinoStage.screen.game);
	}

	@Override
	public void setPosition(int pos) {
		super.setPosition(pos);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		img_Master.setVisible(false);
	}

	@Override
	public void addToCardHand(int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);
		addToCard(cardHand, card, true, isTouch, false);
	}

	@Override
	public void setRank(int rank) {
		// clearActions is posted to the render thread, so it runs on a later frame, while the
		// position below is set at once.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				sp_typeCard.clearActions();
			}
		});
		sp_typeCard.setPosition(0, -25);
		// Ranks 1 and 5 count as wins (img_Xoay plus win sound), ranks 0, 2, 3 and 4 as losses,
		// and any other value does nothing here.
		switch (rank) {
		case 0:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().startWinAudio();
			break;
		case 2:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			break;
		case 3:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			break;
		case 4:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().startWinAudio();
			break;
		default:
			break;
		}

	}

	@Override
	public void resetData() {
		super.resetData();
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void setExit() {
		super.setExit();
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void CreateInfoPlayer(PlayerInfo pl) {
		super.CreateInfoPlayer(pl);
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void setVisibleRank(boolean isVi) {
		super.setVisibleRank(isVi);
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
		// The win animation is hidden along with the badge.
		ani_thang.setVisible(false);
	}

	@Override
	public void setLoaiBai(int type) {
		super.setLoaiBai(type);
		// Types outside 0 to 8 reach only the super call; inside that range, type is the row index
		// into typecardRegions, always at column 0.
		if (type >= 0 && type <= 8) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					sp_typeCard.clearActions();
					sp_typeCard.setVisible(true);
					TextureRegionDrawable textDraw = new TextureRegionDrawable(
							ResourceManager.shared().typecardRegions[type][0]);
					sp_typeCard.setDrawable(textDraw);
					// Drawn at half the region size and centred horizontally at y = -15.
					sp_typeCard.setSize(textDraw.getRegion().getRegionWidth() * 0.5f,
							textDraw.getRegion().getRegionHeight() * 0.5f);
					sp_typeCard.setPosition(-sp_typeCard.getWidth() / 2, -15);
					// The move targets the badge's current point, so it holds still for 0.5
					// seconds, then waits 1.5 seconds and hides, about 2 seconds on screen in all.
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), -15, 0.5f),
							Actions.delay(1.5f), Actions.run(new Runnable() {

								@Override
								public void run() {
									sp_typeCard.setVisible(false);
								}
							})));
				}
			});
		}
	}
}
