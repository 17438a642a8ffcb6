/*
 * Floats a won or lost amount up from a player's seat. One of two labels is shown with the amount
 * and the group is placed near the player's avatar. It then rises 50 units over 0.8 seconds and
 * waits 2.5 seconds, and a final action hides that label. The start point and label alignment come
 * from the game id and the player's seat: seats on one side are moved left by a fixed width and
 * right-aligned. Each onFly variant clears the group's earlier actions before starting a flight,
 * so one instance shows one amount at a time. onFlyNV flies to fixed coordinates instead, and
 * onFlyHide hides both labels at once.
 */
package mn.ai.bai88.actor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.stagegame.xocdia.XocDiaStage;

public class MoneyFly extends Group {

    /**
     * Win and lose amounts use separate labels of the same style, both stacked at the group
     * origin; each flight makes exactly one of them visible.
     */
    private MyLabel lblMoneyWin, lblMoneyLose;


    /**
     * Both labels are 300 wide and left-aligned, and the whole group is drawn at 0.8 scale.
     */
    public MoneyFly() {
        lblMoneyWin = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
        lblMoneyWin.setWidth(300);
        lblMoneyWin.setAlignment(Align.left);
        lblMoneyWin.setPosition(0, 0);
        lblMoneyLose = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
        lblMoneyLose.setWidth(300);
        lblMoneyLose.setAlignment(Align.left);
        lblMoneyLose.setPosition(0, 0);
        addActor(lblMoneyWin);
        addActor(lblMoneyLose);
        setWidth(300);
        setScale(0.8f);
    }

    /**
     * Same set-up as the no-argument form, except that the xoc dia stage gets 0.6 scale instead of
     * 0.8.
     */
    public MoneyFly(CasinoStage cas) {
        if (cas instanceof XocDiaStage) {
            lblMoneyWin = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyWin.setWidth(300);
            lblMoneyWin.setAlignment(Align.left);
            lblMoneyWin.setPosition(0, 0);
            lblMoneyLose = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyLose.setWidth(300);
            lblMoneyLose.setAlignment(Align.left);
            lblMoneyLose.setPosition(0, 0);
            addActor(lblMoneyWin);
            addActor(lblMoneyLose);
            setWidth(300);
            setScale(0.6f);
        } else {
            lblMoneyWin = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyWin.setWidth(300);
            lblMoneyWin.setAlignment(Align.left);
            lblMoneyWin.setPosition(0, 0);
            lblMoneyLose = new MyLabel("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyLose.setWidth(300);
            lblMoneyLose.setAlignment(Align.left);
            lblMoneyLose.setPosition(0, 0);
            addActor(lblMoneyWin);
            addActor(lblMoneyLose);
            setWidth(300);
            setScale(0.8f);
        }
    }

    public void onFly(final ABSUser player, final long money, int gameID) {
        // Default start is 50 above the player and half an avatar width left of the player's x.
        // Example: a player at (100, 200) with an 80-wide avatar starts the flight at (60, 250).
        float y2 = player.getY() + 50;
        float x2 = player.getX() - player.khungAvatar.getWidth() / 2;
        // gameID values not listed, such as CHUONG, use the default start. Alignment is changed only
        // for the listed seats, and only MAUBINH sets it back to left, so a reused instance keeps
        // the last alignment.
        switch (gameID) {
            case GameID.PHOM:
                if (player.pos == 1) {
                    // Seats taking this branch start at the avatar's right edge minus 200 and
                    // right-align the text within the label. With the example above this gives 100
                    // + 40 - 200 = -60.
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }

                break;
            case GameID.TLMN:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.XITO:
                // XITO, BACAY, LIENG and POKER move seats 1 and 2 this way, while PHOM, TLMN, SAM
                // and MAUBINH move only seat 1.
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.MAUBINH:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                } else {
                    lblMoneyLose.setAlignment(Align.left);
                    lblMoneyWin.setAlignment(Align.left);
                }
                if (player.pos == 2) {
                    // Seat 2 in MAUBINH starts 30 above instead of 50.
                    y2 = player.getY() + 30;
                }
                break;
            case GameID.BACAY:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.LIENG:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.SAM:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.POKER:

                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }

                break;
            case GameID.XOCDIA:
                // XOCDIA starts at the player's own y, without the 50 offset.
                y2 = player.getY();
                // x is the same as the default, so only y differs for this game.
                x2 = player.getX() - player.khungAvatar.getWidth() / 2;
                break;
            default:
                break;
        }
        final float x = x2;
        final float y = y2;
        // A call with money 0 leaves a running flight to finish and hide its label.
        if (money != 0) {
            // This also stops an earlier rise, so the group jumps to the new start instead of
            // finishing the old move.
            clearActions();
            if (money > 0) {
                // The lose branch formats the absolute value and prefixes "-", so 1500 and -1500
                // share the same digits and differ only in sign and label.
                final String strmoney = "+" + BaseInfo.formatMoney(money);
                lblMoneyWin.setVisible(true);
                lblMoneyLose.setVisible(false);


                // The text is set on the render thread at the next frame, after the label has
                // already been made visible here.
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lblMoneyWin.setText(strmoney);
                    }
                });
                setPosition(x, y);
                // getX() is read after setPosition, so the move keeps x and only rises from y to y
                // + 50; the last action hides the label and returns true, so it finishes on its
                // first frame.
                addAction(sequence(moveTo(getX(), 50 + y, 0.8f), delay(2.5f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        lblMoneyWin.setVisible(false);
                        return true;
                    }
                }));
            } else {
                final String strmoney = "-" + BaseInfo.formatMoney(-1 * money);
                lblMoneyLose.setVisible(true);
                lblMoneyWin.setVisible(false);

                // As in the win branch, the position is set before the action is built, because
                // moveTo reads getX() at that point.
                setPosition(x, y);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lblMoneyLose.setText(strmoney);
                    }
                });
                addAction(sequence(moveTo(getX(), 50 + y, 0.8f), delay(2.5f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        lblMoneyLose.setVisible(false);
                        return true;
                    }
                }));
            }
        }
    }

    /**
     * Uses the same placement scheme, but the text comes ready-made from player.moneyFly and there
     * is no zero check, so a flight always starts; seat 2 is raised only 20 by default.
     */
    public void onFly(final ABSUser player, int gameID) {
        float y2 = player.getY() + 50;
        float x2 = player.getX() - player.khungAvatar.getWidth() / 2;
        // Applied before the switch, and MAUBINH and XOCDIA override it.
        if (player.pos == 2) {
            y2 = player.getY() + 20;
        }
        switch (gameID) {
            case GameID.PHOM:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }

                break;
            case GameID.TLMN:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.XITO:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.MAUBINH:
                if (player.pos == 1) {
                    // MAUBINH seat 1 shifts 300 rather than 200.
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 300;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                } else {
                    lblMoneyLose.setAlignment(Align.left);
                    lblMoneyWin.setAlignment(Align.left);
                }
                if (player.pos == 2) {
                    // MAUBINH puts seat 2 below the player and seats 1 and 3 high above it: with
                    // the player at y 200 they start at 150 and 340.
                    y2 = player.getY() - 50;
                }
                if (player.pos == 1 || player.pos == 3) {
                    y2 = player.getY() + 140;
                }
                break;
            case GameID.BACAY:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.LIENG:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.SAM:
                if (player.pos == 1) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }
                break;
            case GameID.POKER:
                if (player.pos == 1 || player.pos == 2) {
                    x2 = player.getX() + player.khungAvatar.getWidth() / 2 - 200;
                    lblMoneyLose.setAlignment(Align.right);
                    lblMoneyWin.setAlignment(Align.right);
                }

                break;
            case GameID.XOCDIA:
                // This also overrides the seat 2 adjustment made before the switch.
                y2 = player.getY();
                x2 = player.getX() - player.khungAvatar.getWidth() / 2;
                break;
            default:
                break;
        }
        final float x = x2;
        final float y = y2;
        // Actions are cleared on every call here, since this form never skips the flight.
        clearActions();
        // Any "+" in the string selects the win label; every other string goes to the lose label,
        // and the string is shown exactly as given.
        if (player.moneyFly.contains("+")) {
            lblMoneyWin.setVisible(true);
            lblMoneyLose.setVisible(false);


            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    // player.moneyFly is read when the posted runnable runs, not when onFly is
                    // called, so a value changed in between is what gets shown.
                    lblMoneyWin.setText(player.moneyFly);
                }
            });
            setPosition(x, y);
            addAction(sequence(moveTo(getX(), 50 + y, 0.8f), delay(2.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    lblMoneyWin.setVisible(false);
                    return true;
                }
            }));
        } else {
            lblMoneyLose.setVisible(true);
            lblMoneyWin.setVisible(false);


            setPosition(x, y);
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    lblMoneyLose.setText(player.moneyFly);
                }
            });
            addAction(sequence(moveTo(getX(), 50 + y, 0.8f), delay(2.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    lblMoneyLose.setVisible(false);
                    return true;
                }
            }));
        }
    }

    /**
     * Starts from (480, 270) and moves to the fixed point (30, 515) over 0.8 seconds, always on
     * the win label and with the bare number, without a sign or formatting.
     */
    public void onFlyNV(final int money) {

        lblMoneyWin.setVisible(true);
        lblMoneyLose.setVisible(false);


        setPosition(480, 270);
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lblMoneyWin.setText(money + "");
            }
        });
        // An earlier flight is cut short, so its hide step cannot hide this one's label.
        clearActions();
        addAction(sequence(moveTo(30, 515, 0.8f), delay(2.5f), new Action() {
            @Override
            public boolean act(float delta) {
                lblMoneyWin.setVisible(false);
                return true;
            }
        }));

    }

    /**
     * Hides both labels at once without clearing actions, so a running flight keeps moving and its
     * hide step still runs later.
     */
    public void onFlyHide() {
        lblMoneyWin.setVisible(false);
        lblMoneyLose.setVisible(false);
    }

}
