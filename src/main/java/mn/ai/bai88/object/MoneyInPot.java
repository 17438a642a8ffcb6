/*
 * Tracks a pot total drawn on one Chip actor, plus a per-name list of MoneyChip contributions,
 * inside a scene2d Group that ignores touch. The add methods grow the contribution list, the
 * setters clamp the total at zero and redraw the chip, and the two chia methods take money from
 * the total at once while a temporary Chip moves across the stage for one second. Contributions
 * and total are kept separately; resetData clears both.
 */
package mn.ai.bai88.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Vector;

import mn.ai.bai88.actor.Chip;
import mn.ai.bai88.base.ABSUser;

public class MoneyInPot extends Group {
	/**
	 * Holds at most one entry per name when filled only through addChip or addChip2, which merge
	 * into an existing name.
	 */
	public Vector<MoneyChip> chipsPlayer = new Vector<MoneyChip>();
	private Chip chip = new Chip();
	public long moneyInPot = 0;
	public float W;

	public MoneyInPot() {
		addActor(chip);
		setTouchable(Touchable.disabled);
		setSize(chip.getWidth(), chip.getHeight());
		setMoneyInPot(0);
	}

	public void resetData() {
		chipsPlayer.clear();
		setmMoneyInPotNonModifier(0);
	}

	/**
	 * Same body as setMoneyInPot: zero or a negative value stores 0, and the chip is redrawn with
	 * the stored value.
	 */
	public void setmMoneyInPotNonModifier(long moneyInPot) {
		if (moneyInPot <= 0) {
			moneyInPot = 0;
		}
		this.moneyInPot = moneyInPot;
		chip.setMoneyChip(moneyInPot);
	}

	public void setMoneyInPot(long moneyInPot) {
		if (moneyInPot <= 0) {
			moneyInPot = 0;
		}
		this.moneyInPot = moneyInPot;
		chip.setMoneyChip(moneyInPot);
	}

	/**
	 * Adds money to moneyInPot without redrawing the chip, then merges it into the named entry or
	 * appends a new one; an empty name changes only the total, and a null name throws after the
	 * total has already grown.
	 */
	public void addChip(long money, String name, boolean isSkip) {
		if (money == 0) {
			return;
		}
		moneyInPot = moneyInPot + money;
		if (name.equals(""))
			return;
		if (checkExist(name)) {
			for (int i = 0; i < chipsPlayer.size(); i++) {
				if (name.equals(chipsPlayer.get(i).name)) {
					chipsPlayer.get(i).money = chipsPlayer.get(i).money + money;
					break;
				}
			}
			return;
		}
		chipsPlayer.add(new MoneyChip(name, money, isSkip));
	}

	/**
	 * Like addChip but leaves moneyInPot untouched and ignores an empty name completely.
	 */
	public void addChip2(long money, String name, boolean isSkip) {
		if (money == 0 || name.equals("")) {
			return;
		}
		if (checkExist(name)) {
			for (int i = 0; i < chipsPlayer.size(); i++) {
				if (name.equals(chipsPlayer.get(i).name)) {
					chipsPlayer.get(i).money = chipsPlayer.get(i).money + money;
					break;
				}
			}
			return;
		}
		chipsPlayer.add(new MoneyChip(name, money, isSkip));

	}

	public boolean checkExist(String name) {
		boolean check = false;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (name.equals(chipsPlayer.get(i).name)) {
				check = true;
				break;
			}
		}
		return check;
	}

	/**
	 * This pot drops by money at once, while toChip rises only when the moving chip arrives one
	 * second later; moving 500 from a 1200 pot shows 700 here right away.
	 */
	public void chiaChipToChip(final long money, final MoneyInPot toChip, Stage stage) {
		if (money == 0) {
			return;
		}
		setmMoneyInPotNonModifier(moneyInPot - money);
		final Chip subChip = new Chip();
		subChip.setMoneyChip(money);
		subChip.setPosition(getX(), getY());
		stage.addActor(subChip);
		subChip.addAction(Actions.sequence(Actions.moveTo(toChip.getX(), toChip.getY(), 1), Actions
				.run(new Runnable() {
					@Override
					public void run() {
						toChip.setmMoneyInPotNonModifier(toChip.moneyInPot + money);
						subChip.remove();
					}
				})));

	}

	/**
	 * As chiaChipToChip, but the chip flies to the player's position and nothing is credited when
	 * it lands.
	 */
	public void chiaChipToPlayer(final long money, final ABSUser player, Stage stage) {
		if (money == 0) {
			return;
		}
		setmMoneyInPotNonModifier(moneyInPot - money);
		final Chip subChip = new Chip();
		subChip.setMoneyChip(money);
		subChip.setPosition(getX(), getY());
		stage.addActor(subChip);
		subChip.addAction(Actions.sequence(Actions.moveTo(player.getX(), player.getY(), 1), Actions
				.run(new Runnable() {
					@Override
					public void run() {
						subChip.remove();
					}
				})));

	}

	/**
	 * Subtracts from the first entry with this name only when it holds at least money, so taking
	 * 300 from 200 leaves it at 200.
	 */
	public void rutChip(String name, long money) {
		if (money == 0) {
			return;
		}

		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (chipsPlayer.get(i).name.equals(name)) {
				if (chipsPlayer.get(i).money >= money) {
					chipsPlayer.get(i).money = chipsPlayer.get(i).money - money;
				}
				break;
			}
		}
	}

	/**
	 * Returns the smallest money among entries not skipped, or -1 when the list is empty or every
	 * entry is skipped. The first loop seeds min from the first such entry; for 300, a skipped
	 * 100, then 200 the result is 200.
	 */
	public long minIsPlaying() {
		long min = -1;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip) {
				min = chipsPlayer.get(i).money;
				break;
			}
		}
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip) {
				if (chipsPlayer.get(i).money <= min || min == -1) {
					min = chipsPlayer.get(i).money;
				}
			}
		}
		return min;
	}

	/**
	 * Each removal restarts the scan by recursion, so every entry at zero or below goes, at the
	 * cost of one call level per removal.
	 */
	public void clearChipsPlayer() {

		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (chipsPlayer.get(i).money <= 0) {
				chipsPlayer.remove(i);
				clearChipsPlayer();
				break;
			}
		}
	}
}
