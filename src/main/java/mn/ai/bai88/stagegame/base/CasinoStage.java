/*
 * Shared base for the card-table screens. It builds the common top bar (exit, help, settings,
 * chat, top-up and table lock), draws the background and table beneath the stage actors, and keeps
 * an array of seat actors. After a play join, index 0 of that array is the local player. Server
 * messages arrive through the on... methods, which read a Message in a fixed field order and
 * update seats, labels and BaseInfo; most game-specific handlers are empty hooks for subclasses.
 * The constructor calls initBan, initPlayer, initCardTable and addButton in a set order. Nicks are
 * mapped to seats through getPlayer, and several label and animation updates are posted to the
 * render thread with Gdx.app.postRunnable.
 */
package mn.ai.bai88.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.MoneyFly;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.actor.StrengthNetwork;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.dialog.GroupHelpLieng;
import mn.ai.bai88.dialog.GroupHelpMB;
import mn.ai.bai88.dialog.GroupNapTien2;
import mn.ai.bai88.items.DaocuGroup;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.object.InfoWin;
import mn.ai.bai88.object.InfoWinTo;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.player.MauBinhPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.casino.BaCayStage5;
import mn.ai.bai88.stagegame.casino.LiengStage5;
import mn.ai.bai88.stagegame.casino.MauBinhStage;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.stagegame.casino.PokerStage5;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.stagegame.casino.XamStage;
import mn.ai.bai88.stagegame.casino.XiToStage;
import mn.ai.bai88.stagegame.xocdia.XocDiaStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;
import mn.ai.bai88.utils.RTL;

/**
 * Seat layout, table art, chat placement and auto-ready all depend on the concrete subclass, which
 * is checked with instanceof in several places.
 */
public abstract class CasinoStage extends GameStage {

    /**
     * Seat count. initPos, initGhe and drawGhe lay out only 4, 5 or 9 seats, and moneyFly2 is
     * sized from this value during construction.
     */
    public int nUsers = 4;
    public boolean isStart;
    public ArrayCard cardTable;
    /**
     * Incremented once per startTableOk, so it counts the hands started since this stage was
     * built.
     */
    int countTurn = 0;
    public ArrayCard tableArrCard1;

    public ArrayCard tableArrCard2;

    protected Sprite background;
    protected MyLabel lblNamegame;
    protected MyLabel lblInfo;
    protected MyLabel lblInfo2;
    protected MyLabel luatChoi;
    public MyButton btnExit;
    public GroupHelpMB groupHelpMB;
    private GroupHelpLieng groupHelpLieng;
    public MyButton btn_help;
    public MyButton btn_Setting;
    public MyButton btn_sansang;
    public MyButton btnkhoa;
    public Khoa khoa;
    // chat button
    public MyButton btnChat2;
    public MyButton btnChat1;
    public MyButton btn_Napxu;
    /**
     * Rule index read from join and view messages; setLuatChoi uses it to pick an entry of
     * luatchoi.
     */
    public byte rule;
    private StrengthNetwork network;
    protected int tempPos;
    public int[] tableArrCard;
    /**
     * Nick of the table master. It is compared with the local nick to decide who may toggle the
     * lock and who is excluded from auto-ready.
     */
    public String masterID;
    /**
     * One money-fly animation per seat, indexed by ABSUser.pos. They are added to the dialog
     * stage, so they draw above this stage.
     */
    public MoneyFly[] moneyFly2;
    /**
     * Thrown-item actors currently on the table. The field is static, so each new CasinoStage
     * replaces it in its constructor, and resetData empties it.
     */
    public static ArrayList<DaocuGroup> list_Dao_cu;
    public static Vector<Card> cardWaitRemove = new Vector<>();
    /**
     * Turn length stored when a turn starts and passed to the seat's timer; setTurn(String,
     * Message) takes it from BaseInfo.timerTurnTable.
     */
    public long timeReceiveTurn;
    public boolean isPlaying = false;
    protected Sprite table;
    protected Sprite ghe0;
    protected Sprite ghe1;
    protected Sprite ghe2;
    protected Sprite ghe3;
    protected Sprite ghe4;
    protected Sprite ghe5;
    protected Sprite ghe6;
    protected Sprite ghe7;
    protected Sprite ghe8;
    protected Sprite tableTo;
    public boolean isFinishChiaBai = false;
    public boolean isPlay;
    public boolean finishTurn;
    public boolean isExit;

    /**
     * Reset to 30 by onStartForView; the base class reads it nowhere else.
     */
    protected int turntime = 30;
    protected String turnName = "";
    public Image[] ani_Action;
    /**
     * Nick of the last player who fired cards; onFinishGame clears it.
     */
    protected String nickFire = "";
    /**
     * Nine slots, the largest layout initPos fills. Slots at or beyond nUsers stay null.
     */
    public Vector2[] positionPlayer = new Vector2[9];

    /**
     * Seat actors, expected to be created by initPlayer. After a play join, index 0 is the local
     * player, while onJoinView places seats by raw server position.
     */
    public ABSUser[] players;
    protected long currentTime;


    /**
     * Sets up the shared chrome in a fixed order. The background comes first so initBan can
     * replace it, then the table sprite, labels and buttons, then the subclass seats and card
     * table, and finally the money-fly actors and subclass buttons. initBan, initPlayer,
     * initCardTable and addButton are called from this constructor, so overrides run before the
     * subclass's own field initializers and constructor body.
     */
    public CasinoStage(MainScreen screen) {
        super(screen);
        list_Dao_cu = new ArrayList<>();
        // background
        background = new Sprite(ResourceManager.shared().bkgchung);
        // 960 by 540 is the virtual screen size that every absolute position in this class
        // assumes. For example, the top bar sits at y = 540 - height - 10.
        background.setSize(960, 540);

        initBan();

        lblNamegame = new MyLabel("Game: Ten Game", ResourceManager.shared().lblStyleTenGame);
        lblNamegame.setSize(250, 50);
        lblNamegame.setAlignment(Align.left);
        lblNamegame.setTouchable(Touchable.disabled);

        lblInfo = new MyLabel("", ResourceManager.shared().lblStyleArial18);
        lblInfo.setAlignment(Align.left);
        lblInfo.setTouchable(Touchable.disabled);

        lblInfo2 = new MyLabel("", ResourceManager.shared().lblStyleArial18);
        lblInfo2.setAlignment(Align.left);
        lblInfo2.setTouchable(Touchable.disabled);
        // luatchoi is an instance field initializer, which Java runs before this constructor body,
        // so index 0 is already available here.
        luatChoi = new MyLabel(luatchoi[0], ResourceManager.shared().lblStyleArial18);
        luatChoi.setTouchable(Touchable.disabled);
        luatChoi.setWidth(80);
        luatChoi.setAlignment(Align.right);


        // exit
        btnExit = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
            @Override
            public void precessClicked() {
                // The back button first closes an open chat panel. Only when no chat is showing
                // does it ask for confirmation to leave.
                if (screen.chat.isShow) {
                    screen.chat.onHide();
                } else
                    screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            // Res.onClickOk carries the dialog result. On confirm, a viewer leaves
                            // watch mode and a seated player leaves the table, with the waiting
                            // dialog covering the server round trip.
                            if (Res.onClickOk) {
                                screen.dialogWaitting.onShow();
                                if (BaseInfo.gI().isView) {
                                    SendData.onOutView();
                                } else {
                                    SendData.onOutTable();
                                }
                            }

                        }
                    });
            }
        };
        groupHelpMB = new GroupHelpMB();
        groupHelpMB.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpMB.setVisible(false);

        groupHelpLieng = new GroupHelpLieng();
        groupHelpLieng.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpLieng.setVisible(false);
        btn_help = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("trogiupmn")) {
            @Override
            public void precessClicked() {
                // Lieng stages use their own help panel and every other stage shares groupHelpMB.
                // Each click toggles the panel, and toFront keeps a shown panel above the table
                // actors.
                if (CasinoStage.this instanceof LiengStage5) {
                    if (groupHelpLieng.isShow()) {
                        groupHelpLieng.onHide();
                    } else {
                        groupHelpLieng.onShow();
                        groupHelpLieng.toFront();
                    }
                } else {
                    if (groupHelpMB.isShow()) {
                        groupHelpMB.onHide();
                    } else {
                        groupHelpMB.onShow();
                        groupHelpMB.toFront();
                    }
                }
            }
        };
        // setting
        btn_Setting = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("caidatgame")) {
            @Override
            public void precessClicked() {
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }
            }
        };
        btnkhoa = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                // Only the master can toggle the lock. An empty password unlocks and the literal
                // "khoa" locks. The icon flips locally right after the request is sent, without
                // waiting for a reply.
                if (BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    if (khoa.isLock) {
                        SendData.onSetTblPass("");
                    } else {
                        SendData.onSetTblPass("khoa");
                    }
                    khoa.setLock(!khoa.isLock);
                }
            }
        };
        btnkhoa.setSize(50, 50);
        khoa = new Khoa();
        // Centres the lock icon inside the 50 by 50 button.
        khoa.setPosition(btnkhoa.getWidth() / 2 - khoa.getWidth() / 2, btnkhoa.getHeight() / 2 - khoa.getHeight() / 2);
        khoa.setLock(false);
        btnkhoa.addActor(khoa);
        btnkhoa.setVisible(true);
        btnChat2 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("chat2")) {
            @Override
            public void precessClicked() {
                // Viewers cannot open chat, and a click while the panel is already showing is
                // ignored.
                if (BaseInfo.gI().isView || screen.chat.isShow) {
                    return;
                }
                // Hides each seat's chat bubble before the panel opens. This relies on every entry
                // of players being filled by initPlayer.
                for (int i = 0; i < players.length; i++) {
                    players[i].groupChat.setVisible(false);
                }
                screen.chat.onAddStage(screen.stageDialog);
                screen.chat.toFront();
                screen.chat.onShow("Send", true, false, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        };
        btnChat1 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("chat1")) {
            @Override
            public void precessClicked() {
                if (BaseInfo.gI().isView || screen.chat.isShow) {
                    return;
                }
                for (int i = 0; i < players.length; i++) {
                    players[i].groupChat.setVisible(false);

                }
                screen.chat.onAddStage(screen.stageDialog);
                screen.chat.toFront();
                // Same flow as btnChat2, except the third onShow flag is true.
                screen.chat.onShow("Send", true, true, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        };

        btn_Napxu = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("nap2")) {
            @Override
            public void precessClicked() {
                // Any isCharging value other than 10 opens the top-up dialog on its in-app tab.
                // The value 10 goes straight to the platform purchase flow behind a waiting
                // dialog.
                if (BaseInfo.gI().isCharging != 10) {
                    screen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
                } else {
                    screen.dialogWaitting.onShow();
                    screen.game.ui.onShowInAppPurchase();
                }
            }
        };
        network = new StrengthNetwork(screen.game.ui);

        // Top bar layout: exit at the left with help and the lock button just right of it,
        // settings at the right edge with chat2 to its left, and the two info labels stacked 25
        // units apart below the right side.
        btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
        btn_help.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnExit.getY());
        btn_Napxu.setPosition(960 - btn_Setting.getWidth() - 10, btnExit.getY());
        btn_Setting.setPosition(960 - btn_Setting.getWidth() - 10, btnExit.getY());
        lblNamegame.setPosition(120, btn_Napxu.getY());

        btnkhoa.setSize(btnExit.getWidth(), btnExit.getHeight());
        btnkhoa.setPosition(btnExit.getX() + btnExit.getWidth() + 5, btnExit.getY());
        network.setRotation(90);


        // The stages listed here shift their chat1 button 110 units right of the bottom-left
        // corner; all others place it at (5, 5).
        if (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage) {
            btnChat1.setPosition(110, 5);
        } else {
            btnChat1.setPosition(5, 5);
        }

        btnChat2.setPosition(btn_Setting.getX() - btnChat2.getWidth() - 10, btnExit.getY());
        lblInfo.getColor().a = 0.8f;
        lblInfo.setPosition(660, btn_Napxu.getY(Align.top) - 25);
        lblInfo2.getColor().a = 0.8f;
        lblInfo2.setPosition(lblInfo.getX(), lblInfo.getY() - 25);
        luatChoi.setPosition(btn_Napxu.getX() - 30, btn_Setting.getY() - luatChoi.getHeight() - 20);

        addActor(btnExit);
        addActor(btn_Setting);
        addActor(btnChat2);
        addActor(lblNamegame);
        addActor(lblInfo);
        addActor(lblInfo2);



        // TLMN and Xam stages build the card table before the seats; every other stage builds the
        // seats first.
        if (this instanceof TLMNStage || this instanceof XamStage) {
            initCardTable();
            initPlayer();

        } else {
            initPlayer();
            initCardTable();

        }

        // Sized after initPlayer and initCardTable have run, so an nUsers value set in either of
        // them is the one used here.
        moneyFly2 = new MoneyFly[nUsers];
        for (int j = 0; j < nUsers; j++) {
            moneyFly2[j] = new MoneyFly(this);
            moneyFly2[j].setVisible(false);
            screen.stageDialog.addActor(moneyFly2[j]);
        }

        // addButton runs after the money-fly actors are created. The two help panels are added
        // last, so they sit above everything this constructor added.
        addButton();
        addActor(groupHelpMB);
        addActor(groupHelpLieng);
    }

    /**
     * Hook for subclass buttons; called once, near the end of the constructor.
     */
    public void addButton() {
    }

    /**
     * Hook that must fill players. Many methods here index players without null checks.
     */
    protected void initPlayer() {

    }

    protected void initCardTable() {
    }


    /**
     * Fills positionPlayer with seat centres for the three supported layouts. Seat 0 is at the
     * bottom and higher indices go counter-clockwise around the table. Any other nUsers leaves the
     * array untouched.
     */
    public void initPos() {

        if (nUsers == 4) {
            positionPlayer[0] = new Vector2(40, 80);
            positionPlayer[1] = new Vector2(910, 260);
            positionPlayer[2] = new Vector2(480, 422);
            positionPlayer[3] = new Vector2(50, 260);
        } else if (nUsers == 5) {
            positionPlayer[0] = new Vector2(400, 75);
            positionPlayer[1] = new Vector2(860, 240);
            positionPlayer[2] = new Vector2(785, 400);
            positionPlayer[3] = new Vector2(175, 400);
            positionPlayer[4] = new Vector2(100, 240);
        } else if (nUsers == 9) {
            positionPlayer[0] = new Vector2(530, 108);
            positionPlayer[1] = new Vector2(690, 108);
            positionPlayer[2] = new Vector2(850, 180);
            positionPlayer[3] = new Vector2(800, 360);
            positionPlayer[4] = new Vector2(640, 432);
            positionPlayer[5] = new Vector2(320, 432);
            positionPlayer[6] = new Vector2(180, 360);
            positionPlayer[7] = new Vector2(180, 180);
            positionPlayer[8] = new Vector2(340, 108);
        }
    }

    @Override
    public void draw() {
        getBatch().begin();
        background.draw(getBatch());
        drawBan(getBatch());
        getBatch().end();

        super.draw();
    }

    /**
     * Requires initPos to have run first. Each of the sprites ghe0 to ghe8 is centred on
     * positionPlayer[i] by subtracting half its size; for example, a 100-wide sprite at x 910
     * starts at 860. The rotation for each slot is given in degrees.
     */
    public void initGhe() {
        if (nUsers == 4) {
            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2, positionPlayer[0].y - ghe0.getHeight() / 2);
            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2, positionPlayer[1].y - ghe1.getHeight() / 2);
            ghe1.rotate(300);
            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2, positionPlayer[2].y - ghe2.getHeight() / 2);

            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2, positionPlayer[3].y - ghe3.getHeight() / 2);
            ghe3.rotate(55);

        } else if (nUsers == 5) {
            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2, positionPlayer[0].y - ghe0.getHeight() / 2);
            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2, positionPlayer[1].y - ghe1.getHeight() / 2);
            ghe1.rotate(-125);
            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2, positionPlayer[2].y - ghe2.getHeight() / 2);
            ghe2.rotate(-55);
            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2, positionPlayer[3].y - ghe3.getHeight() / 2);
            ghe3.rotate(55);
            ghe4 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe4.setPosition(positionPlayer[4].x - ghe4.getWidth() / 2, positionPlayer[4].y - ghe4.getHeight() / 2);
            ghe4.rotate(125);
        } else if (nUsers == 9) {
            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2, positionPlayer[0].y - ghe0.getHeight() / 2);

            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2, positionPlayer[1].y - ghe1.getHeight() / 2);
            ghe1.rotate(180);
            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2, positionPlayer[2].y - ghe2.getHeight() / 2);
            ghe2.rotate(243);
            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2, positionPlayer[3].y - ghe3.getHeight() / 2);
            ghe3.rotate(300);
            ghe4 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe4.setPosition(positionPlayer[4].x - ghe4.getWidth() / 2, positionPlayer[4].y - ghe4.getHeight() / 2);

            ghe5 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe5.setPosition(positionPlayer[5].x - ghe5.getWidth() / 2, positionPlayer[5].y - ghe5.getHeight() / 2);

            ghe6 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe6.setPosition(positionPlayer[6].x - ghe6.getWidth() / 2, positionPlayer[6].y - ghe6.getHeight() / 2);
            ghe6.rotate(-300);
            ghe7 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe7.setPosition(positionPlayer[7].x - ghe7.getWidth() / 2, positionPlayer[7].y - ghe7.getHeight() / 2);
            ghe7.rotate(-243);
            ghe8 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe8.setPosition(positionPlayer[8].x - ghe8.getWidth() / 2, positionPlayer[8].y - ghe8.getHeight() / 2);
            ghe8.rotate(180);
        }

    }

    /**
     * Sets the game title from the current gameID and writes info into lblInfo; an unknown ID
     * leaves the title unchanged. The work is posted to the render thread, so the text changes on
     * a later frame, not when this method returns.
     */
    public void setTableName(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (screen.game.gameID) {
                    case GameID.PHOM:
                        lblNamegame.setText("Phỏm");
                        break;
                    case GameID.TLMN:
                        lblNamegame.setText("Tiến Lên MN");
                        break;
                    case GameID.XITO:
                        lblNamegame.setText("Xì Tố");
                        break;
                    case GameID.MAUBINH:
                        lblNamegame.setText("Mậu Binh");
                        break;
                    case GameID.BACAY:
                        lblNamegame.setText("Ba Cây");
                        break;
                    case GameID.LIENG:
                        lblNamegame.setText("Liêng");
                        break;
                    case GameID.SAM:
                        lblNamegame.setText("Sâm");
                        break;
                    case GameID.POKER:
                        lblNamegame.setText("Poker");
                        break;
                    default:
                        break;
                }
                lblInfo.setText(info);
            }
        });

    }

    /**
     * Same title switch as setTableName apart from the TLMN text, but it writes info into
     * lblInfo2.
     */
    public void setTableName2(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (screen.game.gameID) {
                    case GameID.PHOM:
                        lblNamegame.setText("Phỏm");
                        break;
                    case GameID.TLMN:
                        lblNamegame.setText("Tiến Lên");
                        break;
                    case GameID.XITO:
                        lblNamegame.setText("Xì Tố");
                        break;
                    case GameID.MAUBINH:
                        lblNamegame.setText("Mậu Binh");
                        break;
                    case GameID.BACAY:
                        lblNamegame.setText("Ba Cây");
                        break;
                    case GameID.LIENG:
                        lblNamegame.setText("Liêng");
                        break;
                    case GameID.SAM:
                        lblNamegame.setText("Sâm");
                        break;
                    case GameID.POKER:
                        lblNamegame.setText("Poker");
                        break;
                    default:
                        break;
                }
                lblInfo2.setText(info);
            }
        });
    }

    /**
     * Picks the table art by stage type. BaCayStage5 gets a zero-size table and also replaces the
     * background; this works because the constructor creates the background before calling here.
     * drawBan needs table to be set by this method.
     */
    protected void initBan() {
        if (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage || this instanceof MauBinhStage) {
            table = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("ban_tienlen"));
            table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);
        }
        if (this instanceof XiToStage || this instanceof LiengStage5 || this instanceof PokerStage5) {
            table = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("ban_xito"));
            table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);
        }
        if (this instanceof XocDiaStage) {
            table = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("banxocdia"));
            table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2 - 5);
        }
        if (this instanceof BaCayStage5) {
            table = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("ban_xito"));
            table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);
            table.setSize(0, 0);
            background = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("ban_choi"));
        }

    }

    /**
     * Overridable draw step for the table. The base version requires table to be non-null.
     */
    protected void drawBan(Batch batch) {
        table.draw(batch);
    }

    /**
     * Draws only the sprites initGhe created for the current nUsers, so initGhe must run first.
     */
    public void drawGhe(Batch gb) {
        if (nUsers == 4) {
            ghe0.draw(gb);
            ghe1.draw(gb);
            ghe2.draw(gb);
            ghe3.draw(gb);
        } else if (nUsers == 5) {
            ghe0.draw(gb);
            ghe1.draw(gb);
            ghe2.draw(gb);
            ghe3.draw(gb);
            ghe4.draw(gb);
        } else if (nUsers == 9) {
            ghe0.draw(gb);
            ghe1.draw(gb);
            ghe2.draw(gb);
            ghe3.draw(gb);
            ghe4.draw(gb);
            ghe5.draw(gb);
            ghe6.draw(gb);
            ghe7.draw(gb);
            ghe8.draw(gb);
        }
    }

    /**
     * Linear search over the first nUsers seats, skipping empty names. It returns the matching
     * seat index, and 0 when no seat matches, so an unknown nick resolves to the local seat.
     * Callers treat index 0 as the local player.
     */
    public int getPlayer(String nick) {
        for (int i = 0; i < nUsers; i++) {
            if (players[i].getName().length() <= 0) {
                continue;
            }
            if (players[i].getName().equals(nick)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Starts a hand. Occupied seats have their ready state, seat data and playing flag cleared,
     * then only the nicks in nickPlay are marked as playing.
     */
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        isStart = true;
        countTurn++;
        disableAllBtnTable();
        BaseInfo.gI().isFireCard = false;

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() <= 0) {
                continue;
            }
            players[i].setReady(false);
            players[i].resetData();
            players[i].setPlaying(false);
        }

        for (int i = 0; i < nickPlay.length; i++) {
            players[getPlayer(nickPlay[i])].setPlaying(true);
        }
    }

    /**
     * Moves the turn marker to nick, using BaseInfo.timerTurnTable as the turn length; an empty
     * nick changes nothing. The countdown sound is paused and restarted only when the turn lands
     * on seat 0, and the device vibrates when nick is the local player.
     */
    public void setTurn(String nick, Message message) {
        if (nick.equals(""))
            return;
        for (int i = 0; i < players.length; i++) {
            players[i].setTurn(false, 0);
        }

        BaseInfo.gI().media_countdown.pause();
        if (getPlayer(nick) == 0) {
            BaseInfo.gI().startTineCountAudio();
        }
        turnName = nick;
        timeReceiveTurn = BaseInfo.gI().timerTurnTable;
        players[getPlayer(nick)].setTurn(true, (int) timeReceiveTurn);
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().Vibrate();
        }

    }

    /**
     * Plays the fired cards from the nick's hand, ends that seat's turn, and passes the turn to
     * turnName through setTurn. For seats other than 0, the card-count label is reduced by the
     * number of cards fired: label "13" with 3 cards fired gives 10, clamped at 0.
     */
    public void onFireCard(String nick, String turnName, int[] card) {
        nickFire = nick;
        finishTurn = false;
        players[getPlayer(nick)].cardHand.onfireCard(card);
        players[getPlayer(nick)].setTurn(false, 0);
        if (getPlayer(nick) != 0) {
            // Parsing the label text requires it to hold a plain integer; any other text throws
            // NumberFormatException out of this method.
            int sobai = Integer.parseInt(players[getPlayer(nick)].lbl_SoBai.getText().toString()) - card.length;
            if (sobai < 0) {
                sobai = 0;
            }
            players[getPlayer(nick)].setSobai(sobai);
        }
        setTurn(turnName, null);
    }

    public void onFireCardFail() {
        screen.toast.showToast("Không đánh được!");
    }

    /**
     * Shows the skip action on that seat, stops its timer and pauses the countdown sound.
     */
    public void onNickSkip(String nick, String turnname) {
        players[getPlayer(nick)].setAction(Res.AC_BOLUOT);
        players[getPlayer(nick)].setTurn(false, 0);
        BaseInfo.gI().media_countdown.pause();
    }

    public void onNickSkip(String nick, Message msg) {
    }

    /**
     * Stores masterID even before seats exist. It then flags the matching seat as master and
     * clears its ready state. btnkhoa is shown only when that master is the local nick, and is
     * left unchanged when no seat matches.
     */
    public void setMaster(String nick) {
        masterID = nick;
        if (players == null) return;
        for (int i = 0; i < nUsers; i++) {
            if (players[i] == null)
                continue;
            if (players[i].getName().equals(nick)) {
                players[i].setMaster(true);
                if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    btnkhoa.setVisible(true);
                } else {
                    btnkhoa.setVisible(false);
                }
                players[i].setReady(false);
            } else {
                players[i].setMaster(false);
            }
        }
    }

    /**
     * Empties the seat whose name matches. If that leaves at most one occupied seat and the local
     * player is master, the lock button is shown and reset to unlocked.
     */
    public void removePlayer(String userinfo) {
        for (int i = 0; i < nUsers; i++) {
            if (players[i] == null)
                continue;
            if (players[i].getName().equals(userinfo)) {
                players[i].setExit();
                if (getNumPlayer() <= 1) {
                    if (BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                        btnkhoa.setVisible(true);
                        khoa.setLock(false);
                    }
                }

                break;
            }
        }
    }

    /**
     * Message layout: a byte count, then for each entry a UTF nick, a long money, a long follow
     * money and a boolean. Seats display the follow money, and a false flag triggers the money-fly
     * animation. A read error is printed and the remaining entries are skipped.
     */
    public void onUpdateMoneyTbl(Message message) {
        try {
            int size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                String name = message.reader().readUTF();
                long money = message.reader().readLong();
                long folowMoney = message.reader().readLong();
                boolean isGetMoney = message.reader().readBoolean();
                int pos = getPlayer(name);
                players[pos].setMoney(folowMoney);
                if (!isGetMoney) {
                    addTweenFlyMoney(players[pos]);
                }
                // For the local seat outside view mode, money goes to mainInfo.money when
                // typeTable is 0 and to mainInfo.chip otherwise.
                if (pos == 0 && !BaseInfo.gI().isView) {
                    if (BaseInfo.gI().typeTable == 0) {
                        BaseInfo.gI().mainInfo.money = money;
                    } else {
                        BaseInfo.gI().mainInfo.chip = money;
                    }

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Ends a hand. Message layout: a byte count, then for each entry a UTF nick, a byte rank and a
     * long money. Ranks 1 and 5 get a "+" sign in the result list, and an entry is flagged as
     * local when getPlayer returns 0.
     */
    public void onFinishGame(Message message) {
        try {
            isPlay = false;
            isStart = false;
            int total = message.reader().readByte();

            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < nUsers; i++) {
                players[i].setSoChip(0L);
                players[i].setTurn(false, 0);
            }

            for (int i = 0; i < total; i++) {
                String nick = message.reader().readUTF();
                int rank = message.reader().readByte();
                long money = message.reader().readLong();
                String dau = "";
                if (rank == 1 || rank == 5) {
                    dau = "+";
                }
                if (getPlayer(nick) == 0) {

                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, false));
                }
                nickFire = "";
                // Applies the rank to the matching seat that is in the hand. When that seat is the
                // local player, exp rises by 1 and both the menu and room level widgets are
                // refreshed.
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
                            BaseInfo.gI().mainInfo.exp += 1;
                            screen.menu.lblLevel.setText("Lv " + BaseInfo.gI().getLevel());
                            screen.menu.levelVip.update(BaseInfo.gI().getCurrentLevelBar(), BaseInfo.gI().getMaxLevelBar());

                            screen.room.lblLevel.setText("Lv " + BaseInfo.gI().getLevel());
                            screen.room.levelVip.update(BaseInfo.gI().getCurrentLevelBar(), BaseInfo.gI().getMaxLevelBar());
                        }

                        players[j].setRank(rank);
                        players[j].setReady(false);
                        break;
                    }
                }

            }
            // The join hook runs with the current master before the playing flags are cleared.
            // Seats that were not in the hand get diem set to 555.
            onJoinTableSuccess(masterID);
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isPlaying()) {
                    players[j].setPlaying(false);
                } else {
                    players[j].diem = 555;
                }
                players[j].setTurn(false, 0);
            }

            BaseInfo.gI().media_countdown.pause();
            // Auto-ready for TLMN, Phom and Xam when enabled and the local player is seated but
            // not master. The ready button is shown, and if it is still visible 5 seconds later it
            // is hidden and ready is sent. If anything hides it in between, nothing is sent.
            if (BaseInfo.gI().isAutoSS && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)) {
                if (BaseInfo.gI().mainInfo.nick.equals(players[0].name) && !BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    btn_sansang.setVisible(true);
                    addAction(Actions.sequence(Actions.delay((float) 5), Actions.run(new Runnable() {
                        public void run() {
                            if (btn_sansang.isVisible()) {
                                btn_sansang.setVisible(false);
                                SendData.onReady(1);
                            }

                        }
                    })));
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Re-arms the same 5-second auto-ready. It does nothing unless the ready button is visible,
     * and the visibility check is repeated when the delay ends.
     */
    public void reAutostart() {
        if (btn_sansang.isVisible()) {


            addAction(Actions.sequence(Actions.delay((float) 5), Actions.run(new Runnable() {
                public void run() {
                    if (btn_sansang.isVisible()) {


                        btn_sansang.setVisible(false);
                        SendData.onReady(1);
                    }

                }
            })));
        }
    }

    /**
     * Starts the money-fly for that seat on the render thread. absUser.pos must be a valid index
     * into moneyFly2, that is, below nUsers.
     */
    protected void addTweenFlyMoney(ABSUser absUser) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                moneyFly2[absUser.pos].setVisible(true);
                moneyFly2[absUser.pos].onFly(absUser, screen.game.gameID);
            }
        });
    }

    /**
     * Same as the overload above, but passes an explicit amount to the fly animation.
     */
    protected void addTweenFlyMoney(ABSUser absUser, final long money) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                moneyFly2[absUser.pos].setVisible(true);
                moneyFly2[absUser.pos].onFly(absUser, money, screen.game.gameID);
            }
        });
    }

    protected void addTweenAction(ABSUser absUser, boolean isUpbo) {

    }

    /**
     * Slides the avatar to (x, y) over half a second. Actions already running on it are not
     * cleared.
     */
    protected void addTweenAvata(ABSUser absUser, float x, float y) {
        // add action for player
        absUser.addAction(Actions.moveTo(x, y, 0.5f));
    }


    /**
     * Hook that disables table action buttons; called when a hand starts, when a view starts and
     * from resetData.
     */
    public void disableAllBtnTable() {

    }

    public void onInfo(Message msg) {
    }

    /**
     * Reads a UTF turn nick, an int time and a byte player count, then hands the message to the
     * overload. Read errors are swallowed without a log.
     */
    public void InfoCardPlayerInTbl(Message message){
        try {
            String turnName = message.reader().readUTF();
            int time = message.reader().readInt();
            byte numP = message.reader().readByte();
            InfoCardPlayerInTbl(message, turnName, time, numP);

        }catch (Exception e){

        }
    }
    /**
     * The base version only clears every seat's playing flag. Overrides receive the message
     * positioned after the three fields already read.
     */
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        for (int i = 0; i < players.length; i++) {
            players[i].setPlaying(false);
        }
    }

    /**
     * Like setTurn(String, Message), but with an explicit time, no vibration and no countdown
     * restart.
     */
    public void setTurn(String nick, int time) {
        if (nick.equals(""))
            return;
        for (int i = 0; i < nUsers; i++) {
            players[i].setTurn(false, 0);
        }
        players[getPlayer(nick)].setTurn(true, time);
        timeReceiveTurn = time;

        BaseInfo.gI().media_countdown.pause();

        turnName = nick;

    }

    /**
     * Rebuilds all seats when joining to play. Message layout: a byte rule, a UTF master, a byte
     * count, an int turn time and a boolean playing flag. Then, for each player: UTF nick, UTF
     * display name, UTF avatar link, int avatar id, byte server position, long money, boolean
     * ready and long follow money. The local player goes to seat 0 and the others are rotated by
     * setPlayerInfo.
     */
    public void onJoinTableSuccess(Message message) {
        BaseInfo.gI().isView = false;
        BaseInfo.gI().isOutTable = false;

        BaseInfo.gI().startVaobanAudio();
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }

            rule = message.reader().readByte();
            setLuatChoi(rule);

            String master = message.reader().readUTF();
            masterID = master;
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            isPlaying = message.reader().readBoolean();

            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;

                // Ready is taken from the message only for non-master players, and a running hand
                // clears it for everyone.
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {

                    pl[i].isReady = ready;
                }
                if (isPlaying)
                    pl[i].isReady = false;
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    // indexmy stays 0 if the local nick is not in the list, so server position 0
                    // then maps to seat 0.
                    indexmy = pl[i].posServer;
                }
            }
            // Skips the local entry, which is already placed at seat 0.
            for (int i = 0; i < len; i++) {
                if (pl[i].posServer == indexmy)
                    continue;
                setPlayerInfo(pl[i], indexmy);
            }
            onJoinTableSuccess(master);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every seat, hides the money-fly actors, disables table buttons, removes all thrown
     * items and unlocks the lock icon. Any exception is printed and the remaining steps are
     * skipped.
     */
    public void resetData() {
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            for (int i = 0; i < moneyFly2.length; i++) {
                moneyFly2[i].setVisible(false);
            }
            disableAllBtnTable();
            if (list_Dao_cu != null && list_Dao_cu.size() > 0) {
                for (int i = 0; i < list_Dao_cu.size(); i++) {
                    list_Dao_cu.get(i).clearActions();
                    list_Dao_cu.get(i).remove();
                }
                list_Dao_cu.clear();
            }
            khoa.setLock(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook run after seats are rebuilt from a join or view message, and at the end of each
     * finished hand.
     */
    public void onJoinTableSuccess(String master) {
    }

    /**
     * Maps a server position to a local seat relative to the local player's server position start,
     * wrapping by nUsers. With nUsers 4 and start 2: position 3 goes to seat 1, position 1 gives
     * -1 and wraps to seat 3, and position 0 gives -2 and wraps to seat 2.
     */
    public void setPlayerInfo(PlayerInfo pl, int start) {
        if (players == null) return;
        int pos = pl.posServer - start;
        if (pos < 0) {
            pos += nUsers;
        }

        players[pos].CreateInfoPlayer(pl);
    }

    /**
     * Fills the seat at a given index directly. When this leaves exactly one occupied seat, that
     * player becomes master.
     */
    public void setPlayerInfoView(PlayerInfo pl, int pos) {
        System.out.println("set Player InfoView=======");
        players[pos].CreateInfoPlayer(pl);
        if (getNumPlayer() == 1) {
            setMaster(players[pos].getName());

        }
    }

    /**
     * Counts seats with a non-empty name across the whole players array, not only the first
     * nUsers.
     */
    private int getNumPlayer() {
        int num = 0;
        for (int i = 0; i < players.length; i++) {
            if (!players[i].getName().equals("")) {
                num++;
            }
        }
        return num;
    }

    /**
     * Viewer version of startTableOk. It also resets preCard, prevPlayer and the turn state and
     * sets turntime back to 30, but leaves countTurn unchanged.
     */
    public void onStartForView(String[] playingName, Message msg) {
        preCard = -1;
        prevPlayer = -1;
        turnName = "";
        turntime = 30;
        timeReceiveTurn = 0;
        isStart = true;
        disableAllBtnTable();

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() <= 0) {
                continue;
            }
            players[i].setReady(false);
            players[i].resetData();
            players[i].setPlaying(false);
        }

        for (int i = 0; i < playingName.length; i++) {
            players[getPlayer(playingName[i])].setPlaying(true);
        }
    }

    /**
     * Empty in the base class; game subclasses override the handlers they need.
     */
    public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa, String nick, Message message) {
    }

    public void onAddCardTbl(Message message) {

    }

    public void onGetCardNocSuccess(String nick, int card) {

    }


    public void onHaveNickTheo(long money, String nick, Message message) {

    }

    /**
     * Linear membership test; a null array counts as not containing the value.
     */
    protected boolean CheckInArr(int value, int[] arr) {
        if (arr == null)
            return false;
        for (int i = 0; i < arr.length; i++) {
            if (value == arr[i]) {
                return true;
            }
        }
        return false;
    }

    public void onTimeAuToStart(byte time) {
    }

    public void startFlip(byte time, long timeReceiveTurnChonBai) {
    }

    public void onEatCardSuccess(String from, String to, int card) {
    }

    public void onBalanceCard(String from, String to, int card) {
    }

    public void onCardFlip(byte value) {

    }

    /**
     * Shows the chat bubble on the sender's seat on the render thread; through getPlayer, an
     * unknown sender lands on seat 0.
     */
    public void onMsgChat(final String from, final String msg) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                players[getPlayer(from)].groupChat.onAnimation(players[getPlayer(from)], msg);
            }
        });
    }

    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
    }

    /**
     * Only Phom shows a rule text; every other game clears the label. luatIndex must be 0 or 1,
     * the two entries of luatchoi.
     */
    public void setLuatChoi(final byte luatIndex) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (screen.game.gameID == GameID.PHOM)
                    luatChoi.setText(luatchoi[luatIndex]);
                else
                    luatChoi.setText("");
            }
        });

    }

    /**
     * Two rule texts, indexed by the rule byte from the join and view messages.
     */
    protected String[] luatchoi = {"TÁI GỬI", "KHÔNG TÁI GỬI"};

    /**
     * Uses the same message layout as onJoinTableSuccess, but the viewer is not seated: each
     * player goes to the seat equal to its server position, and ready is kept only when no hand is
     * running. After filling the seats it sets both info labels, shows the waiting dialog, and may
     * request a seat.
     */
    public void onJoinView(Message message) {
        try {
            BaseInfo.gI().isView = true;
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }

            rule = message.reader().readByte();
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            isPlaying = message.reader().readBoolean();
            PlayerInfo[] pl = new PlayerInfo[len];
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String linkAvata = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].displayname = displayname;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].link_avatar = linkAvata;
                pl[i].idAvata = idAvata;
                pl[i].folowMoney = folowMoney;
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {
                    if (isPlaying) {

                        pl[i].isReady = false;
                    } else {
                        pl[i].isReady = ready;
                    }
                }
                // posServer is used directly as the index, so it must be below players.length.
                players[pl[i].posServer].CreateInfoPlayer(pl[i]);


            }
            onJoinTableSuccess(master);
            // The room label follows typeTable: 0 reads VIP with Chip stakes, and any other value
            // reads FREE with Gold.
            setTableName("Phòng " + (BaseInfo.gI().typeTable == 0 ? "VIP" : "FREE") + " - Bàn: " + BaseInfo.gI().idfake);
            setTableName2("Mức cược: " + BaseInfo.formatMoney(BaseInfo.gI().betMoney) + (BaseInfo.gI().typeTable == 0 ? " Chip" : " Gold"));
            screen.dialogWaitting.onShow();
            // When fewer players are listed than BaseInfo.numberPlayer, sends a join request with
            // the local nick, the table id, an empty string and -1.
            if (len < BaseInfo.gI().numberPlayer)
                SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, BaseInfo.gI().idTable, "", -1L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hooks for the xoc dia table.
     */
    public void onInfoWinPlayer(Vector<InfoWinTo> infoWin) {
    }

    public void onNhanCacMucCuocXD(Message message) {
    }

    public void onUpdateCUA(Message message) {
    }

    public void onXocDia_huycuoc(Message message) {
    }

    public void onXocDia_lichsu(Message message) {
    }

    public void onXocDia_huycua_lamcai(Message message) {
    }

    public void onBeGinXocDia_mobat(int quando) {


    }

    public void onBeGinXocDia_timedatcuoc(int time) {

    }

    public void onXocDia_timeDungCuoc(Message message) {
    }

    public void onXocDia_datcuoc(String nick, byte cua, long money, int typeCHIP) {

    }

    public void onXocDia_datgapdoi(Message message) {
    }

    public void onXocDia_datlai(Message message) {
    }

    public void onBeGinXocDia(int time) {


    }

    /**
     * Creates an item actor at nick1's seat, sends it toward nick2's seat and records it in
     * list_Dao_cu. scene2d's addActor detaches an actor from its previous parent before appending
     * it, so re-adding every listed item moves them all back to the top of the draw order, with
     * the newest item last.
     */
    public void onNemDaocu(int idItem, String nick1, String nick2) {
        DaocuGroup daocu = new DaocuGroup(screen.game, idItem, 1, players[getPlayer(nick1)]) {
            @Override
            public void finish() {
            }
        };


        daocu.moveTo(players[getPlayer(nick2)]);
        list_Dao_cu.add(daocu);
        for (DaocuGroup dc : list_Dao_cu) {
            addActor(dc);
        }
        addActor(daocu);
    }

    /**
     * Same seat rebuild as onJoinTableSuccess, with one extra int after the player list that gives
     * typeTable.
     */
    public void onJoinTablePlaySuccess(Message message) {
        BaseInfo.gI().isView = false;

        BaseInfo.gI().isOutTable = false;

        BaseInfo.gI().startVaobanAudio();
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }

            rule = message.reader().readByte();
            setLuatChoi(rule);

            String master = message.reader().readUTF();
            masterID = master;
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            isPlaying = message.reader().readBoolean();

            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;

                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {

                    pl[i].isReady = ready;
                }
                if (isPlaying)
                    pl[i].isReady = false;
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }
            // typeTable is read before the labels are built, so the VIP or FREE text and the
            // currency reflect this table.
            BaseInfo.gI().typeTable = message.reader().readInt();
            setTableName("Phòng " + (BaseInfo.gI().typeTable == 0 ? "VIP" : "FREE") + " - Bàn: " + BaseInfo.gI().idfake);
            setTableName2("Mức cược: " + BaseInfo.formatMoney(BaseInfo.gI().betMoney) + (BaseInfo.gI().typeTable == 0 ? " Chip" : " Gold"));
            for (int i = 0; i < len; i++) {
                if (pl[i].posServer == indexmy)
                    continue;
                setPlayerInfo(pl[i], indexmy);
            }
            onJoinTableSuccess(master);

            // When auto-ready is on, a non-master joining a TLMN, Phom or Xam table with no hand
            // running sends ready immediately and keeps the ready button hidden.
            if (BaseInfo.gI().isAutoSS) {
                if ((this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage) && !BaseInfo.gI().mainInfo.nick.equals(master) && !isPlaying) {
                    btn_sansang.setVisible(false);

                    SendData.onReady(1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the seat's card-count label and its background, fills the seat's hand with numCard
     * entries of value 52, then sets the count to numCard.
     */
    protected void addCardHandOtherPlayer(int numCard, int pos) {
        players[pos].lbl_SoBai.setVisible(false);
        players[pos].bkg_sobai.setVisible(false);
        int[] card = new int[numCard];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;
        }
        players[pos].cardHand.setArrCard(card, true, true, false);
        players[pos].setSobai(numCard);


    }

    /**
     * Both are reset to -1 by onStartForView.
     */
    public int preCard = -1;
    public int prevPlayer = -1;

    public void onAttachCard(String from, String to, int[] arrayPhom, int[] cardsgui) {

    }

    /**
     * Sorts the cards with RTL.sort and shows them on the nick's seat, but only if that seat took
     * part in the hand.
     */
    public void allCardFinish(String nick, int[] card) {
        int[] sortedCard = RTL.sort(card);
        if (players[getPlayer(nick)].isPlaying())
            players[getPlayer(nick)].setCardHandInFinishGame(sortedCard);
    }

    public void onFinishTurn() {
    }

    public void onFinalMauBinh(String name) {

    }

    /**
     * Mau Binh results. It first clears setXepXong on seats 0 to 3, which requires those four
     * seats to be MauBinhPlayer. A chi byte of 4 or 5 is followed by a byte count of (UTF nick,
     * long money) pairs, routed to onSapBaChi or onLung respectively. Errors are swallowed
     * silently.
     */
    public void onRankMauBinh(Message message) {
        try {
            for (int i = 0; i < 4; i++) {
                ((MauBinhPlayer) players[i]).setXepXong(0);
            }
            byte chi = message.reader().readByte();

            if (chi == 4 || chi == 5) {
                if (chi == 4) {
                    byte size = message.reader().readByte();
                    for (int i = 0; i < size; i++) {
                        String namePlayer = message.reader().readUTF();
                        long moneyEarn = message.reader().readLong();
                        onSapBaChi(namePlayer, moneyEarn);
                    }
                } else if (chi == 5) {
                    byte size = message.reader().readByte();
                    for (int i = 0; i < size; i++) {
                        String namePlayer = message.reader().readUTF();
                        long moneyEarn = message.reader().readLong();
                        onLung(namePlayer, moneyEarn);
                    }
                }
            } else {
                // For any other chi, each entry holds a UTF nick, a byte type, a long money and a
                // byte-counted list of card bytes, all passed to onRankMauBinh.
                byte size = message.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String namePlayer = message.reader().readUTF();
                    byte typeCard = message.reader().readByte();
                    long moneyEarn = message.reader().readLong();
                    byte size2 = message.reader().readByte();
                    int[] cardChi = new int[size2];
                    for (int k = 0; k < size2; k++) {
                        cardChi[k] = message.reader().readByte();
                    }
                    onRankMauBinh(chi, namePlayer, typeCard, moneyEarn, cardChi);
                }

            }


        } catch (Exception e) {

        }
    }

    public void onLung(String namePlayer, long moneyEarn) {

    }

    public void onWinMauBinh(String name, byte typeCard) {

    }

    public void onSapBaChi(String namePlayer, long moneyEarn) {

    }

    public void onRankMauBinh(byte chi, String namePlayer, byte typeCard, long moneyEarn, int[] cardChi) {

    }

    public void onPhomha(Message message) {

    }

    public void onHoiBaoXam(byte time) {

    }

    public void onNickBaoXam(String name) {

    }

    public void onCardXepMB(int[] cardss) {
    }

    public void onInfome(Message message) {

    }

    public void onBeginRiseBacay(Message message) {
    }

    public void onFlip3Cay(Message message) {

    }

    public void onCuoc3Cay(Message message) {
    }

    /**
     * Lock icon shown on btnkhoa: two stacked images whose visibility tracks isLock. It ignores
     * touches, so clicks reach the button underneath.
     */
    class Khoa extends Group {

        Image lock_on = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_lock"));
        Image lock_off = new Image(ResourceManager.shared().atlasThanbai.findRegion("unlock"));
        public boolean isLock;

        public Khoa() {
            setSize(lock_on.getWidth(), lock_on.getHeight());
            isLock = false;
            setTouchable(Touchable.disabled);
            addActor(lock_on);
            addActor(lock_off);

        }

        /**
         * Only switches the icons; sending the lock state to the server is done by btnkhoa's click
         * handler.
         */
        public void setLock(boolean isLock) {
            this.isLock = isLock;
            lock_on.setVisible(isLock);
            lock_off.setVisible(!isLock);
        }

    }

    public void onSetMoneyTable(long money) {

    }

    /**
     * The back key asks whether to quit the whole app. On confirm it closes the network
     * connection, disposes the asset manager and exits. It returns false, so the key event is
     * reported as not handled.
     */
    @Override
    public boolean keyDown(int keycode) {


        if (keycode == Input.Keys.BACK) {
            if (keycode == Input.Keys.BACK) {
                screen.dialogConfirm.onShow("Bạn muốn thoát game?", "", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            // screen.game is checked for null here, so the manager is disposed
                            // only when it exists.
                            if (screen.game != null) {
                                screen.game.manager.dispose();
                            }
                            Gdx.app.exit();
                        }
                    }
                });
            }

        }
        return false;
    }

    /**
     * Triggers each seat's own money-fly for the first nUsers seats.
     */
    protected void flyMoney() {
        for (int i = 0; i < nUsers; i++) {
            players[i].flyMoney();
        }
    }

    /**
     * Reveals a card with a flip: the card id is set, the x-scale drops to 0, and it tweens back
     * over 0.6 seconds.
     */
    public void onMoCard(final Card card, final int id) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                float scX = card.getScaleX();
                float scY = card.getScaleY();
                // A starting x-scale below 0.8 is replaced by the y-scale as the target; for
                // example, scales 0.5 by 1 end at 1 by 1.
                if (scX < 0.8f) {
                    scX = scY;
                }
                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();
                card.setScale(0, scY);
                card.clearActions();
                card.addAction(Actions.scaleTo(scX, scY, 0.6f));
            }
        });
    }
}
