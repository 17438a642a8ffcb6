/*
 * Runs the betting layer of a poker-style card table on top of CasinoStage. It builds the fold,
 * check, call and raise buttons, the raise panel with its slider, and the pot actors. Server
 * events (turn, skip, call, raise, finish, win list) update each seat's chip stack and the
 * buttons, and seat 0 is handled as the local player. getMaxChips (the top bet on the table) and
 * getmoneyTong (the largest allowed raise) feed setMoneyCuoc, setMoneyTruot, baseSetturn and the
 * panel. At round end flyMoney splits the chips into pots, and onInfoWinPlayer pays the winners
 * out of those pots one after another.
 */
package mn.ai.bai88.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import mn.ai.bai88.actor.Chip;
import mn.ai.bai88.actor.GroupTimer2;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.dialog.GroupNapTien2;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.object.InfoWin;
import mn.ai.bai88.object.InfoWinTo;
import mn.ai.bai88.object.MoneyInPot;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.casino.PokerStage5;
import mn.ai.bai88.statics.Res;

public class CasinoToStage extends CasinoStage
{
    protected Image imgTo;
    protected Image bkgMyLabelTo;
    protected MyLabel lblThanhto;
    private MyButton btn_OK;
    private Slider slider;
    private MyLabel currentMoney;
    private MyButton btn_Close;
    public MyButton btn_ruttien;
    protected MyLabel txt_moneyCuoc;
    protected boolean started;
    public boolean isAutoStart = false;
    /**
     * Counts raises since the last start: onNickCuoc increments it, and startTableOk and
     * onStartForView set it back to 0.
     */
    protected int first = 0;
    byte time;

    protected MyButton btn_fold;
    protected MyButton btn_check;
    protected MyButton btn_call;
    protected MyButton btn_callany;
    /**
     * The is_* flags are pre-selected actions. baseSetturn reads them when the turn arrives and
     * sends the matching message on its own; showAllButton (with isCheck false) and resetButton
     * clear them.
     */
    protected boolean is_fold ;
    protected boolean is_check_fold ;
    protected boolean is_check;
    protected boolean is_call;
    protected boolean is_callany ;
    /**
     * Index into the Res text arrays. addButton sets it to 1, and the value 1 also selects the
     * AC_UPBO/AC_TO/AC_XEMBAI/AC_THEO action labels instead of the other set.
     */
    protected int lanuage;
    /**
     * Chip drawn over the call button showing how much a call costs; it is zeroed whenever the
     * buttons are disabled or reset.
     */
    protected Chip chip_follow;
    /**
     * Call amount from the previous setMoneyCuoc run, compared with the new one to decide whether
     * a pre-selected call still stands.
     */
    protected long moneyCuoc = 0;

    /**
     * Pots filled in order by flyMoney; getBeginMoneyInpot picks the first index to fill.
     * addMoneyInPot expects the array to exist already.
     */
    protected MoneyInPot[] moneyInPot;
    /**
     * Staging pot that gathers every seat's chips for the round before flyMoney divides them into
     * moneyInPot slots.
     */
    public MoneyInPot moneyTemp;
    Image girl;
    /**
     * Countdown shown before an auto start: onTimeAuToStart gives it the seconds, and the
     * constructor and resetData give it 0.
     */
    protected GroupTimer2 groupTimer = new GroupTimer2(this);

    public CasinoToStage(MainScreen screen) {
	super(screen);
	groupTimer.setRun(0);
	addActor(groupTimer);
	// Centred on x 480, the middle of the 960-wide layout that the button positions also use.
	groupTimer.setPosition(480 - groupTimer.getWidth() / 2 - 4, 540 - groupTimer.getHeight() * 2 - 28);
	// Re-adding btn_help moves it after the timer in the child order, and toFront keeps it drawn
	// on top.
	addActor(btn_help);
	btn_help.toFront();
    }
    /*
     * @ButtonFollow
     */

    @Override
    public void addButton() {
	// super runs first. The flags are reset here because a later showAllButton(true, false, false)
	// call also relies on them being cleared.
	super.addButton();
	lanuage = 1;
	is_fold = false;
	is_check_fold = false;
	is_check = false;
	is_call = false;
	is_callany = false;
	btn_fold = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btngame1"), ResourceManager.shared().fontDam, Color.WHITE) {
	    @Override
	    public void precessClicked() {
		// Fold sends a skip-turn message straight away.
		SendData.onSendSkipTurn();
	    }

	};
	btn_fold.setVisible(true);

	btn_check = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btngame2"), ResourceManager.shared().fontDam, Color.WHITE) {

	    @Override
	    public void precessClicked() {
		// Check and call send the same accept message; only their label and position differ.
		SendData.onAccepFollow();
	    }

	};
	btn_check.setVisible(true);


	btn_call = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btngame1"), ResourceManager.shared().fontDam, Color.WHITE) {
	    @Override
	    public void precessClicked() {
		SendData.onAccepFollow();
	    }

	};
	btn_call.setVisible(true);

	btn_callany = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btngame2"), ResourceManager.shared().fontDam, Color.WHITE) {
	    @Override
	    public void precessClicked() {
		// First click opens the raise panel, and the next click confirms it. minMoney is clamped
		// to at most moneyMinTo, at least 0 and at most getmoneyTong. Example: getmoneyTong 500
		// and moneyMinTo 200 give 200. The slider's range adds the call amount: a top bet of 100
		// with 40 of own chips gives a call of 60, so the range is 260..560.
		if (!isShowThanhTo) {
		    isShowThanhTo = true;
		    minMoney = getmoneyTong();
		    if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		    }
		    if (minMoney < 0) {
			minMoney = 0;
		    }
		    if (minMoney > getmoneyTong()) {
			minMoney = getmoneyTong();
		    }
		    setMoneyTruot(minMoney);
		    showThanhTo(minMoney + getMaxChips() - players[0].getMoneyChip(), getmoneyTong() + getMaxChips() - players[0].getMoneyChip());
		    btn_callany.setText(Res.TXT_DONGY[lanuage]);
		} else {
		    // While the panel is open the button reads "agree" and confirms the raise.
		    btn_OK.precessClicked();
		}
	    }

	};
	btn_callany.setVisible(true);

	btn_ruttien = new MyButton("Rút Tiền", ResourceManager.shared().atlasThanbai.findRegion("btngame1"), ResourceManager.shared().fontDam, Color.WHITE) {
	    @Override
	    public void precessClicked() {
		// When checkHettien reports no funds, a confirm dialog appears, and pressing OK opens the
		// top-up dialog on its in-app tab. Otherwise the withdraw dialog opens with the table's
		// current minimum and maximum.
		if (BaseInfo.gI().checkHettien()) {
		    screen.dialogConfirm.onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?", "",
			    new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
				    if (Res.onClickOk) {
					screen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
				    }
				}
			    });

		    screen.dialogRutTien.setZIndex(1000);
		} else {
		    if (players[0].getFolowMoney() < BaseInfo.gI().currentMinMoney) {
			screen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 0, 1);
		    } else {
			screen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 0, 1);
		    }

		}
	    }

	};

	chip_follow = new Chip();
	chip_follow.setScale(0.8f);
	chip_follow.setMoneyChip(0);
	btn_ruttien.setHeight(50);
	// The layout puts fold at bottom right, call stacked above fold, raise to the left of fold and
	// check above raise. chip_follow sits on the call button.
	btn_ruttien.setPosition(480 - btn_ruttien.getWidth() / 2 + 30, -5);

	btn_fold.setPosition(960 - btn_fold.getWidth() - 3, 2);

	btn_call.setPosition(btn_fold.getX(), btn_fold.getY(Align.top) + 3);


	btn_callany.setPosition(btn_fold.getX() - btn_fold.getWidth() - 2, btn_fold.getY());


	btn_check.setPosition(btn_callany.getX(), btn_callany.getY(Align.top) + 3);


	chip_follow.setPosition(btn_call.getX() + 35, btn_call.getY() + btn_call.getHeight() - 20);

	addActor(btn_fold);
	addActor(btn_check);
	addActor(btn_call);
	addActor(btn_callany);
	addActor(btn_ruttien);
	addActor(chip_follow);

	// Starts in the waiting state: the betting buttons are hidden and withdraw is shown unless the
	// user is a spectator.
	showAllButton(true, false, false);
	addMoneyInPot();
    }

    /**
     * Clears the pre-selected actions without touching labels, visibility or enabled state.
     */
    void resetButton() {
	is_fold = false;
	is_check_fold = false;
	is_check = false;
	is_call = false;
	is_callany = false;

    }

    /*
     * @Moneypot
     */
    public void addMoneyInPot() {
	// Creates one actor per existing slot. All slots share one spot, which is higher for
	// PokerStage5. The try swallows the index error if fewer than five slots exist, leaving later
	// slots where they were created.
	int i;
	for (i = 0; i < moneyInPot.length; i++) {
	    moneyInPot[i] = new MoneyInPot();
	    moneyInPot[i].setScale(1f);
	    addActor(moneyInPot[i]);
	}
	try {
	    if (this instanceof PokerStage5) {
		moneyInPot[0].setPosition(450, 320);
		moneyInPot[1].setPosition(450, 320);
		moneyInPot[2].setPosition(450, 320);
		moneyInPot[3].setPosition(450, 320);
		moneyInPot[4].setPosition(450, 320);
	    } else {
		moneyInPot[0].setPosition(450, 250);
		moneyInPot[1].setPosition(450, 250);
		moneyInPot[2].setPosition(450, 250);
		moneyInPot[3].setPosition(450, 250);
		moneyInPot[4].setPosition(450, 250);
	    }
	} catch (Exception e) {

	}
	moneyTemp = new MoneyInPot();
	moneyTemp.setPosition(469.44f, 270);
	addActor(moneyTemp);
	moneyTemp.resetData();
	if (moneyInPot != null) {
	    for (i = 0; i < moneyInPot.length; i++) {
		moneyInPot[i].resetData();
	    }
	}
	// Passing 0 matters little here, because setMoneyCuoc derives the call amount from the chips
	// on the table.
	setMoneyCuoc(0);
    }

    /**
     * The call amount comes from the chips on the table (top bet minus own bet), not from the
     * parameter. Text and chip updates are posted, so they run after this method returns. The
     * visibility test reads the state at that time.
     */
    protected void setMoneyCuoc(long moneyCuoc) {
	try {
	    final long callAmount = getMaxChips() - players[0].getMoneyChip();
	    // With nothing to call, the amount label is hidden and any pre-selected call is dropped.
	    if (callAmount == 0) {
		txt_moneyCuoc.setVisible(false);
		is_call = false;
	    } else {
		Gdx.app.postRunnable(new Runnable() {
		    @Override
		    public void run() {
			// A call larger than the remaining stack shows the stack instead, as an all-in.
			// Example: a call of 300 with 120 left puts 120 on the chip.
			if (callAmount > players[0].getFolowMoney()) {
			    btn_call.setText(Res.TXT_CALL[lanuage]);
			    chip_follow.setMoneyChip(players[0].getFolowMoney());
			} else {
			    chip_follow.setMoneyChip(callAmount);
			}
			if (!btn_call.isVisible()) {
			    chip_follow.setMoneyChip(0);
			}
			btn_call.setText(Res.TXT_CALL[lanuage]);
		    }
		});
		is_check = false;
		btn_check.setDisabled(true);
		// A pre-selected call survives only if the call amount is unchanged since the last run; a
		// new raise cancels it.
		if (this.moneyCuoc != callAmount) {
		    is_call = false;
		}
	    }
	    // With no money left, every betting button is disabled and the chip cleared, whatever the
	    // call amount.
	    if (players[0].getFolowMoney() == 0) {
		enableAllButton(false);
		Gdx.app.postRunnable(new Runnable() {
		    @Override
		    public void run() {
			btn_call.setText(Res.TXT_CALL[lanuage]);
			chip_follow.setMoneyChip(0);
		    }
		});

	    }
	    // This is skipped when anything above throws, because the catch swallows the exception and
	    // the old value stays.
	    this.moneyCuoc = callAmount;
	} catch (Exception e) {
	}

    }

    /**
     * When the turn passes to anyone other than the logged-in nick, an open raise panel is closed.
     */
    @Override
    public void setTurn(String nick, Message message) {
	super.setTurn(nick, message);
	if (!nick.equals(BaseInfo.gI().mainInfo.nick))
	    hideThanhTo();
    }

    /**
     * After the base join handling, every master mark and masterID are cleared, so no seat shows
     * as master.
     */
    @Override
    public void onJoinTableSuccess(String master) {
	super.onJoinTableSuccess(master);
	for (int i = 0; i < nUsers; i++) {
	    players[i].setMaster(false);
	}
	masterID = "";
    }

    @Override
    public void onNickSkip(String nick, Message msg) {
	// Marks the seat as folded: fold label, turn off, rank 4, setAllMo(true) on its hand, and no
	// longer playing. If that seat is the local one, the buttons go back to the waiting state.
	super.onNickSkip(nick, msg);
	if(lanuage==1)
		players[getPlayer(nick)].setAction(Res.AC_UPBO); //Bo qua
	else players[getPlayer(nick)].setAction(Res.AC_FOLD); //Bo qua
	players[getPlayer(nick)].setTurn(false, 0);
	players[getPlayer(nick)].setRank(4);
	
	players[getPlayer(nick)].cardHand.setAllMo(true);
	players[getPlayer(nick)].setPlaying(false);
	if (getPlayer(nick) == 0) {
	    disableAllBtnTable();
	}
	try {
	    // The message then carries the next nick to act. If reading it throws, the turn is not
	    // moved.
	    String next = msg.reader().readUTF();
	    setTurn(next, msg);
	} catch (Exception e) {
	}
    }

    @Override
    public void onFinishGame(Message message) {
	try {
	    isPlaying = false;
	    prevPlayer = -1;
	    preCard = -1;
	    isStart = false;
	    // Layout: a byte count, then for each entry a UTF nick, one byte that is read and ignored,
	    // and a long amount. The list order gives the "1. ", "2. " prefixes, and entries for seat
	    // 0 are flagged as the local player.
	    int total = message.reader().readByte();
	    BaseInfo.gI().infoWin.clear();

	    for (int i = 0; i < total; i++) {
		String nick = message.reader().readUTF();
		message.reader().readByte();
		long money = message.reader().readLong();
		if (getPlayer(nick) == 0) {
		    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, true));
		} else
		    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, false));
		for (int j = 0; j < nUsers; j++) {
		    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
			players[j].setReady(false);
			break;
		    }
		}
	    }
	    nickFire = "";
	    disableAllBtnTable();
	    hideThanhTo();
	    // Every seat ends not playing and without a turn, so the next round starts clean. Any read
	    // error is printed and the remaining steps are skipped.
	    for (int j = 0; j < nUsers; j++) {
		if (players[j].isPlaying())
		    players[j].setPlaying(false);
		players[j].setTurn(false, 0);
	    }
	    BaseInfo.gI().media_countdown.pause();

	} catch (Exception ex) {
	    ex.printStackTrace();
	}

    }

    @Override
    public void disableAllBtnTable() {
	// The base disable is followed by the waiting layout, which also clears pre-selections.
	super.disableAllBtnTable();
	showAllButton(true, false, false);
    }

    /**
     * Disabling also zeroes the call chip; enabling leaves it as it is.
     */
    protected void enableAllButton(boolean isEnable) {
	if (isEnable) {
	    btn_call.setDisabled(false);
	    btn_check.setDisabled(false);
	    btn_callany.setDisabled(false);
	    btn_fold.setDisabled(false);
	} else {
	    btn_fold.setDisabled(true);
	    btn_check.setDisabled(true);
	    btn_call.setDisabled(true);
	    btn_callany.setDisabled(true);
	    chip_follow.setMoneyChip(0);
	}
    }

    /**
     * isWait false, or spectating, gives the raise label with raise enabled. Otherwise raise reads
     * "call any" and is disabled. Labels are set through postRunnable, so they apply on the render
     * thread after this call. isVisible true for a non-spectator shows the betting buttons and
     * hides withdraw; in any other case the betting buttons are hidden and withdraw shows only for
     * a seated player.
     */
    protected void showAllButton(final boolean isWait, boolean isCheck, boolean isVisible) {
	// Everything is enabled first, and the branches below may then disable raise again.
	enableAllButton(true);
	if (!isWait || BaseInfo.gI().isView) {
	    Gdx.app.postRunnable(new Runnable() {
		@Override
		public void run() {
		    btn_fold.setText(Res.TXT_FOLD[lanuage]);
		    btn_check.setText(Res.TXT_CHECK[lanuage]);
		    btn_call.setText(Res.TXT_CALL[lanuage]);
		    btn_callany.setText(Res.TXT_RAISE[lanuage]);
		    chip_follow.setMoneyChip(0);
		}
	    });

	    btn_callany.setDisabled(false);
	} else {
	    Gdx.app.postRunnable(new Runnable() {
		@Override
		public void run() {
		    btn_fold.setText(Res.TXT_FOLD[lanuage]);
		    btn_check.setText(Res.TXT_CHECK[lanuage]);
		    btn_call.setText(Res.TXT_CALL[lanuage]);
		    btn_callany.setText(Res.TXT_CALL_ANY[lanuage]);
		    chip_follow.setMoneyChip(0);
		}
	    });
	    btn_callany.setDisabled(true);
	}
	if (!isCheck) {
	    is_fold = false;
	    is_check_fold = false;
	    is_check = false;
	    is_call = false;
	    is_callany = false;
	}
	chip_follow.setMoneyChip(0);
	if (isVisible == true && !BaseInfo.gI().isView) {
	    btn_fold.setVisible(true);
	    btn_check.setVisible(true);
	    btn_call.setVisible(true);
	    btn_callany.setVisible(true);
	    btn_ruttien.setVisible(false);

	} else {

	    btn_fold.setVisible(false);
	    btn_check.setVisible(false);
	    btn_call.setVisible(false);
	    chip_follow.setMoneyChip(0);
	    btn_callany.setVisible(false);
	    if (!BaseInfo.gI().isView) {
		btn_ruttien.setVisible(true);
	    } else {
		btn_ruttien.setVisible(false);
	    }
	}
    }
    /*
     * @GetMax money
     */
    long minMoney;

    /**
     * Clamps the raise the same way as setMoneyTruot and rounds it up to a multiple of 10. It then
     * returns the total to put in: top bet plus raise minus own chips. Example: 123 becomes 130;
     * with a top bet of 100 and own chips 40 the result is 190.
     */
    protected long getMaxMoney(long money) {   //Ham tra ve tong tien theo
	minMoney = getmoneyTong();

	if (minMoney > BaseInfo.gI().moneyMinTo) {
	    minMoney = BaseInfo.gI().moneyMinTo;
	}
	if (minMoney < 0) {
	    minMoney = 0;
	}
	if (money < minMoney) {
	    money = minMoney;
	}
	if (money % 10 != 0) {
	    money = money - money % 10 + 10;
	}
	long cappedMoney = money > getmoneyTong() ? getmoneyTong() : money;
	return getMaxChips() + cappedMoney - players[0].getMoneyChip();

    }

    /**
     * Stores the clamped, rounded and capped raise in BaseInfo.moneyto, which btn_OK sends. The
     * label shows the raise plus the call. Because the label update is posted, on the first open
     * it runs after showThanhTo has created currentMoney.
     */
    protected void setMoneyTruot(long money) {
	minMoney = getmoneyTong();

	if (minMoney > BaseInfo.gI().moneyMinTo) {
	    minMoney = BaseInfo.gI().moneyMinTo;
	}
	if (minMoney < 0) {
	    minMoney = 0;
	}
	if (money < minMoney) {
	    money = minMoney;
	}
	if (money % 10 != 0) {
	    money = money - money % 10 + 10;
	}
	long cappedMoney = money > getmoneyTong() ? getmoneyTong() : money;
	try {
	    BaseInfo.gI().moneyto = cappedMoney;
	    Gdx.app.postRunnable(new Runnable() {
		@Override
		public void run() {
		    currentMoney.setText(BaseInfo.formatMoney(BaseInfo.gI().moneyto + getMaxChips() - players[0].getMoneyChip()));
		}
	    });
	} catch (Exception e) {

	}
    }

    /**
     * Does nothing at this level.
     */
    public void drawCardView(ABSUser player) {

    }

    /*
     * @SetTurn Nhung gi can lam khi set turn
     */
    protected void baseSetturn(long moneyCuoc) {

	// Three cases, set by the call amount compared with the player's stack. With nothing to call,
	// the call button is disabled. With a call smaller than the stack, check is disabled and the
	// chip shows the amount. With a call that matches or exceeds the stack, call becomes all-in.
	// In each case a matching pre-selected action is sent at once instead.
	setMoneyCuoc(moneyCuoc);
	if (moneyCuoc <= 0) {
	    if (is_check_fold || is_check || is_callany || is_call) {
		SendData.onAccepFollow();
		showAllButton(true, false, true);
	    }
	    if (is_fold) {
		SendData.onSendSkipTurn();
		showAllButton(true, false, true);
	    } else {
		showAllButton(false, false, true);
		btn_call.setDisabled(true);
	    }

	} else if (moneyCuoc < players[0].getFolowMoney()) {
	    // The chip below shows the moneyCuoc parameter, not the amount recomputed by setMoneyCuoc.
	    if (is_check_fold || is_fold) {
		SendData.onSendSkipTurn();
		showAllButton(true, false, true);
	    } else {
		if (is_callany || is_call) {
		    SendData.onAccepFollow();
		    showAllButton(true, false, true);
		} else {
		    showAllButton(false, false, true);
		    btn_check.setDisabled(true);
		    Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
			    btn_check.setDisabled(true);
			    btn_call.setText(Res.TXT_CALL[lanuage]);
			    chip_follow.setMoneyChip(moneyCuoc);
			}
		    });
		}

	    }

	} else {
	    // Here the call takes the whole stack, so check and raise stay disabled and the call
	    // button reads all-in. Example: 500 to call with 300 left.
	    if (is_check_fold || is_fold) {
		SendData.onSendSkipTurn();
		showAllButton(true, false, true);
	    } else {
		if (is_callany || is_call) {
		    SendData.onAccepFollow();
		    showAllButton(true, false, true);
		} else {
		    showAllButton(false, false, true);
		    btn_check.setDisabled(true);
		    btn_callany.setDisabled(true);
		    Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
			    btn_call.setText(Res.TXT_ALLIN[lanuage]);
			    btn_check.setDisabled(true);
			    btn_callany.setDisabled(true);
			    chip_follow.setMoneyChip(0);
			}
		    });

		}

	    }

	}
	// A zero getmoneyTong means no one can be raised further, so raise is disabled in every
	// branch.
	if (getmoneyTong() == 0) {
	    btn_callany.setDisabled(true);
	}
    }

    @Override
    public void onTimeAuToStart(byte time) {
	super.onTimeAuToStart(time);

	// Set here and cleared again by startTableOk.
	isAutoStart = true;

	disableAllBtnTable();
	showAllButton(true, false, false);
	this.time = time;
	groupTimer.setRun(this.time);
    }

    /**
     * Highest chip count over every seat, including non-playing ones, or 0 if none. Example: 40,
     * 100, 0 gives 100.
     */
    protected long getMaxChips() {
	long max = 0;
	for (int i = 0; i < players.length; i++) {
	    if (players[i].getMoneyChip() > max) {
		max = players[i].getMoneyChip();
	    }
	}
	return max;
    }

    protected void infoWinPlayer(InfoWinTo infoWin) {
	// First resets every seat's hand display, then highlights only this winner. The try blocks
	// ignore seats whose type sprite or three-card hand throws.
	for (int i = 0; i < players.length; i++) {
	    players[i].cardHand.setAllMo(true);
	    players[i].img_Xoay.setVisible(false);
	    try {
		players[i].sp_typeCard.setVisible(false);
	    } catch (Exception e) {
	    }
	    try {
		players[i].cardHand3Cay.setAllMo(true);
	    } catch (Exception e) {
	    }
	    players[i].cardHand.reAddAllCard();
	}
	int poss = getPlayer(infoWin.name);
	if (players[poss].getName().length() > 0) {
	    players[poss].img_Xoay.setVisible(true);
	}
	players[poss].cardHand.setAllMo(false);
	try {
	    players[poss].cardHand3Cay.setAllMo(false);
	} catch (Exception e) {
	}
	int rank = infoWin.rank;
	// For each non-empty pot this winner took part in, the pot is divided by the number of
	// same-rank winners who also have chips in it. Integer division drops the remainder: 1000
	// among 3 gives 333. The inner break pays this winner only once per pot.
	if (infoWin.money > 0) {
	    for (int i = 0; i < moneyInPot.length; i++) {
		if (moneyInPot[i].moneyInPot != 0) {
		    int winnerCount = 0;
		    for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
			if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
			    if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
				winnerCount++;
			    }
			}
		    }

		    if (winnerCount != 0 && moneyInPot[i].checkExist(infoWin.name)) {
			long money = moneyInPot[i].moneyInPot / winnerCount;
			for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
			    if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
				if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
				    moneyInPot[i].chiaChipToPlayer(money, players[poss], CasinoToStage.this);
				    break;
				}
			    }

			}
		    }

		}
	    }
	}
	// The handled entry gets rank -1, so it no longer counts toward same-rank splits when later
	// entries are paid. It is matched by identity.
	for (int i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
	    if (infoWin == BaseInfo.gI().infoWinTo.get(i)) {
		BaseInfo.gI().infoWinTo.get(i).rank = -1;
		break;
	    }
	}
    }

    @Override
    public void onInfoWinPlayer(final Vector<InfoWinTo> infoWin) {
	BaseInfo.gI().infoWinTo = infoWin;
	// The pots must be split before any payout reads them.
	flyMoney();
	currentTime = System.currentTimeMillis();
	if (infoWin.size() != 0) {
	    Action[] action = new Action[infoWin.size()];
	    // Each action sits at its own list index, so payouts follow list order one step at a time.
	    // With three winners they fire at 1.5, 3.0 and 4.5 seconds.
	    for (int i = infoWin.size() - 1; i >= 0; i--) {
		final int k = i;
		action[i] = Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
		    @Override
		    public void run() {
			infoWinPlayer(infoWin.get(k));
		    }
		}));
	    }
	    addAction(Actions.sequence(action));
	}
    }

    @Override
    protected void flyMoney() {
	// Resets the minimum raise to twice the bet for the next betting round.
	BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
	int dem = getBeginMoneyInpot();
	// All chips on the table go into moneyTemp. Playing seats are tagged false and folded seats
	// true (isSkip), then each seat's own chip actor flies off.
	for (int i = 0; i < nUsers; i++) {
	    if (players[i].isPlaying()) {
		if (players[i].getMoneyChip() > 0) {
		    moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), false);
		    players[i].flyMoney();
		}
	    } else if (!players[i].isPlaying()) {
		if (players[i].getMoneyChip() > 0) {
		    moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), true);
		    players[i].flyMoney();
		}
	    }
	}
	moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
	moneyTemp.clearChipsPlayer();
	// Each pass fills one pot. moneyT comes from minIsPlaying. A folded contributor adds at most
	// what it has left, and the others add moneyT. Example: moneyT 100 with playing A 100, playing
	// B 300 and folded C 50 moves 250 into pot dem, leaving B 200 for the next pot.
	while (!moneyTemp.chipsPlayer.isEmpty()) {
	    long moneyT = moneyTemp.minIsPlaying();
	    long tongTien = 0;
	    for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
		if (moneyTemp.chipsPlayer.get(i).isSkip == true) {
		    long moneyTs = moneyT;
		    if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
			moneyTs = moneyTemp.chipsPlayer.get(i).money;
		    }
		    tongTien += moneyTs;
		} else {
		    tongTien += moneyT;
		}
	    }
	    moneyTemp.chiaChipToChip(tongTien, moneyInPot[dem], CasinoToStage.this);
	    for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
		if (moneyTemp.chipsPlayer.get(i).isSkip == true) {
		    long moneyTs = moneyT;
		    if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
			moneyTs = moneyTemp.chipsPlayer.get(i).money;
		    }

		    moneyInPot[dem].addChip2(moneyTs, moneyTemp.chipsPlayer.get(i).name, false);
		    moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, moneyTs);
		} else {
		    moneyInPot[dem].addChip2(moneyT, moneyTemp.chipsPlayer.get(i).name, false);
		    moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, moneyT);
		}
	    }
	    moneyTemp.clearChipsPlayer();
	    dem++;
	}
    }

    /**
     * Own headroom is the stack left after matching the top bet. It is capped by the largest
     * headroom among other playing seats, and the result never goes below 0. Example: own 940,
     * opponents 500 and 300 gives 500. With no other playing seat the result is 0.
     */
    protected long getmoneyTong() {
	long money = players[0].getFolowMoney() - getMaxChips() + players[0].getMoneyChip();
	long max = 0;
	for (int i = 1; i < players.length; i++) {
	    if (players[i].isPlaying()) {
		if (players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip() >= max) {
		    max = players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip();
		}
	    }
	}
	if (max < money) {
	    money = max;
	}
	if (money < 0) {
	    money = 0;
	}
	return money;
    }

    /**
     * Finds the last non-empty pot, or slot 0 if the first is empty. Example: pots 900, 300, 0
     * give 1. If any playing seat with no chips this round is already listed in that pot, the next
     * slot is used.
     */
    public int getBeginMoneyInpot() {
	int dem = 0;
	for (int i = 0; i < moneyInPot.length; i++) {

	    if ((i == 0) && (moneyInPot[i].moneyInPot == 0)) {
		dem = i;
		break;
	    }
	    if (moneyInPot[i].moneyInPot == 0) {
		dem = i - 1;
		break;
	    }
	    if (i == moneyInPot.length - 1) {
		if (moneyInPot[i].moneyInPot != 0) {
		    dem = i;
		    break;
		}
	    }
	}
	boolean isIncreas = false;
	for (int i = 0; i < nUsers; i++) {
	    if (players[i].isPlaying()) {
		if (players[i].getMoneyChip() == 0) {
		    for (int j = 0; j < moneyInPot[dem].chipsPlayer.size(); j++) {
			if (players[i].getName().equals(moneyInPot[dem].chipsPlayer.get(j).name)) {
			    isIncreas = true;
			    break;
			}
		    }
		}
	    }

	}
	if (isIncreas == true) {
	    dem++;
	}
	return dem;
    }

    /**
     * Builds fresh panel actors on every call, centred on 480, 270. hideThanhTo removes only the
     * actors the fields point at, and callany's isShowThanhTo check stops a second build while the
     * panel is open.
     */
    public void showThanhTo(float min, float maxMoney) {
	imgTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
	imgTo.setSize(imgTo.getWidth() - 100, imgTo.getHeight() - 50);
	imgTo.setPosition(480 - imgTo.getWidth() / 2, 270 - imgTo.getHeight() / 2);
	addActor(imgTo);

	bkgMyLabelTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
	bkgMyLabelTo.setSize(200, 40);
	bkgMyLabelTo.setPosition((imgTo.getX() + imgTo.getWidth() / 2) - (bkgMyLabelTo.getWidth() / 2), imgTo.getY() + imgTo.getHeight() / 2);
	addActor(bkgMyLabelTo);

	lblThanhto = new MyLabel("Tố Tăng Tiền Cược", ResourceManager.shared().lblStyleTenGame);
	lblThanhto.setTouchable(Touchable.disabled);
	lblThanhto.setColor(Color.WHITE);
	lblThanhto.setWidth(imgTo.getWidth());
	lblThanhto.setAlignment(Align.center);
	lblThanhto.setPosition((imgTo.getX() + imgTo.getWidth() / 2) - (lblThanhto.getWidth() / 2), imgTo.getY() + imgTo.getHeight() - 35);
	addActor(lblThanhto);

	currentMoney = new MyLabel(BaseInfo.formatMoney((int) min), ResourceManager.shared().lblStyleTahoma22);
	currentMoney.setSize(200, 40);
	currentMoney.setAlignment(Align.center);
	currentMoney.setPosition((imgTo.getX() + imgTo.getWidth() / 2) - (currentMoney.getWidth() / 2), imgTo.getY() + imgTo.getHeight() / 2);
	addActor(currentMoney);

	// thanh to
	slider = new Slider(min, maxMoney, 0.9f, false, ResourceManager.shared().skinThanbai, "chuyenxu");
	slider.setWidth(450);
	slider.setHeight(110);
	slider.setPosition((imgTo.getX() + imgTo.getWidth() / 2) - (slider.getWidth() / 2), currentMoney.getY() - slider.getHeight());
	slider.addListener((new ChangeListener() {
	    @Override
	    public void changed(ChangeEvent event, Actor actor) {
		// The slider gives totals including the call; setMoneyTruot takes the raise alone.
		setMoneyTruot((int) slider.getValue() - getMaxChips() + players[0].getMoneyChip());
	    }
	}));
	addActor(slider);

	// Recomputes the default raise, then setMoneyTruot clamps it, rounds it and shows it on the
	// new label.
	minMoney = getmoneyTong();

	if (minMoney > BaseInfo.gI().moneyMinTo) {
	    minMoney = BaseInfo.gI().moneyMinTo;
	}

	setMoneyTruot(minMoney);

	btn_OK = new MyButton("TỐ", ResourceManager.shared().atlasThanbai.findRegion("btn_do"), Color.WHITE) {
	    @Override
	    public void precessClicked() {
		// Sends the raise stored in BaseInfo.moneyto by the last setMoneyTruot, then returns to
		// the waiting layout.
		SendData.onCuocXT(-99, BaseInfo.gI().moneyto);
		showAllButton(true, false, true);
		hideThanhTo();
	    }
	};
	btn_OK.setPosition(imgTo.getX() + imgTo.getWidth() / 2 - btn_OK.getWidth() / 2, imgTo.getY() + 30);
	addActor(btn_OK);

	btn_Close = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
	    @Override
	    public void precessClicked() {
		hideThanhTo();
		btn_callany.setText(Res.TXT_RAISE[lanuage]);
	    }
	};
	btn_Close.setPosition(imgTo.getX() + imgTo.getWidth() - (btn_Close.getWidth() / 2), imgTo.getY() + imgTo.getHeight() - (btn_Close.getHeight() / 2));
	addActor(btn_Close);

    }

    /**
     * Removal runs on the render thread, so isShowThanhTo stays true until the posted runnable
     * executes.
     */
    public void hideThanhTo() {
	Gdx.app.postRunnable(new Runnable() {
	    @Override
	    public void run() {
		if (slider != null)
		    slider.remove();
		if (currentMoney != null)
		    currentMoney.remove();
		if (lblThanhto != null)
		    lblThanhto.remove();
		if (btn_OK != null)
		    btn_OK.remove();
		if (imgTo != null)
		    imgTo.remove();
		if (btn_Close != null)
		    btn_Close.remove();
		if (bkgMyLabelTo != null)
		    bkgMyLabelTo.remove();
		isShowThanhTo = false;
	    }
	});
    }

    boolean isShowThanhTo;

    /**
     * Also empties every pot and the staging pot and stops the countdown, after the base reset.
     */
    @Override
    public void resetData() {
	super.resetData();
	if (moneyInPot != null) {
	    for (int i = 0; i < moneyInPot.length; i++) {
		moneyInPot[i].resetData();
	    }
	}
	if (moneyTemp != null) {
	    moneyTemp.resetData();
	}
	groupTimer.setRun(0);

    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
	super.startTableOk(cardHand, msg, nickPlay);

	// Chips are cleared before setMoneyCuoc, so the call amount is 0 at the start of a hand.
	for (int i = 0; i < players.length; i++) {
	    players[i].setMoneyChip(0);
	}

	isAutoStart = false;
	setMoneyCuoc(0);
	if (moneyInPot != null) {
	    for (int i = 0; i < moneyInPot.length; i++) {
		moneyInPot[i].resetData();
	    }
	}

	moneyTemp.resetData();
	showAllButton(true, false, false);

	// The minimum raise starts at twice the table bet.
	BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
	first = 0;
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
	super.onStartForView(playingName, msg);
	for (int i = 0; i < players.length; i++) {
	    players[i].setMoneyChip(0);
	}

	setMoneyCuoc(0);

	if (moneyInPot != null) {
	    for (int i = 0; i < moneyInPot.length; i++) {
		moneyInPot[i].resetData();
	    }
	}
	moneyTemp.resetData();
	showAllButton(true, false, false);
	first = 0;
    }

    @Override
    public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa, String nick, Message message) {
	// The minimum raise becomes the larger of twice the bet and the amount just raised. Example:
	// with a bet of 50, 80 gives 100 and 150 gives 150.
	if (BaseInfo.gI().betMoney * 2 >= soTienTo) {
	    BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
	} else {
	    BaseInfo.gI().moneyMinTo = soTienTo;
	}

	for (int i = 0; i < nUsers; i++) {
	    if (players[i].isPlaying()) {
		if (players[i].getName().equals(nick)) {
		    first++;
		    if(lanuage==1)
		    	players[i].setAction(Res.AC_TO);
			else players[i].setAction(Res.AC_RAISE);
		    // moneyBoRa is added to the raiser's chips, and only a playing seat with that nick is
		    // matched.
		    players[i].setMoneyChip(players[i].getMoneyChip() + moneyBoRa);
		    BaseInfo.gI().startToAudio();
		    break;
		}
	    }
	}
	try {
	    String next = message.reader().readUTF();
	    setTurn(next, message);
	} catch (Exception e) {
	}
    }

    @Override
    public void onHaveNickTheo(long money, String nick, Message message) {
	super.onHaveNickTheo(money, nick, message);
	// Zero added means a check label; any other amount is a call label. The amount is then added
	// to that seat's chips.
	if (money == 0) {
	    if(lanuage==1)
		    players[getPlayer(nick)].setAction(Res.AC_XEMBAI);  //Theo
			else players[getPlayer(nick)].setAction(Res.AC_CHECK);  //Theo
	} else {
	    if(lanuage==1)
		    players[getPlayer(nick)].setAction(Res.AC_THEO);  //To
			else players[getPlayer(nick)].setAction(Res.AC_CALL);  //To
	}
	players[getPlayer(nick)].setMoneyChip(players[getPlayer(nick)].getMoneyChip() + money);
	try {
	    String next = message.reader().readUTF();
	    setTurn(next, message);
	} catch (Exception e) {
	}
    }

    @Override
    protected void initBan() {
	super.initBan();
	girl = new Image(ResourceManager.shared().atlasThanbai.findRegion("girl"));
	// Centred horizontally on the table, 70 below its top edge.
	girl.setPosition(table.getX() + table.getWidth() / 2f - girl.getWidth() / 2, table.getY() + table.getHeight() - 70);
	girl.toFront();
    }

    @Override
    protected void drawBan(Batch batch) {
	super.drawBan(batch);
    }

    @Override
    public void setMaster(String nick) {
	// As on join, master marks are cleared on every seat after the base handling.
	super.setMaster(nick);
	masterID = "";
	for (int i = 0; i < nUsers; i++) {
	    players[i].setMaster(false);
	}
    }
}
