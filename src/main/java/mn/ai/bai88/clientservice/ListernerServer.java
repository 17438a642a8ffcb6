/*
 * Turns server events into client state and screen changes for a card-game client, as the
 * IChatListener that the network handlers call. Each handler reads its Message payload from
 * message.reader() in a fixed field order, so every field must be consumed in sequence or all
 * later fields are misread. Parsed data goes into the shared BaseInfo.gI() object, PaymentConfig
 * statics and lists on mainGame; in-table events are passed on to
 * mainGame.mainScreen.curentCasino, and the rest open or close dialogs. initConnect must run first
 * so that ProcessHandler and the game-specific handlers report here, and onGameID then picks which
 * of those handlers ProcessHandler uses as its second handler. onListTable and onUpdateRoom
 * rebuild mainGame.listTable: they add optional fake tables, limit how many empty tables each
 * money level shows, and sort by the player's chosen order.
 */
package mn.ai.bai88.clientservice;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.base.IChatListener;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.dialog.GroupNapTien2;
import mn.ai.bai88.items.ItemInfo;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.object.AlertMess;
import mn.ai.bai88.object.BetMoney;
import mn.ai.bai88.object.EventInfo;
import mn.ai.bai88.object.GiftInfo;
import mn.ai.bai88.object.InProfile;
import mn.ai.bai88.object.InfoWinTo;
import mn.ai.bai88.object.ListBetMoney;
import mn.ai.bai88.object.MainInfo;
import mn.ai.bai88.object.MessInfo;
import mn.ai.bai88.object.MissionInfo;
import mn.ai.bai88.object.Notify;
import mn.ai.bai88.object.PaymentConfig;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.object.ProductID;
import mn.ai.bai88.object.RoomInfo;
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.Syntax;
import mn.ai.bai88.object.TableItem;
import mn.ai.bai88.object.TyGia;
import mn.ai.bai88.object.VayTienObject;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.HasMasterStage;
import mn.ai.bai88.stagegame.casino.TLMNStage;
import mn.ai.bai88.statics.GameID;
import mn.ai.bai88.statics.Res;

/**
 * Stateless apart from mainGame and the comparators below, which the table-list, bet-list and
 * SMS-list handlers share.
 */
public class ListernerServer implements IChatListener {

	/**
	 * Ascending by money, found by casting the long difference to int. For example, 500 against
	 * 1000 gives -500, so the 500 table sorts first. The capping pass in onListTable needs this
	 * order to group tables by money level.
	 */
	Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o1.money - o2.money);
		}

	};
	/**
	 * The same difference as above with the operands swapped, so higher money sorts first.
	 */
	Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o2.money - o1.money);
		}
	};

	/**
	 * Orders by idfake, the display id that includes the offset added for each fake table inserted
	 * before it, rather than by the raw server id.
	 */
	Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {

		public int compare(TableItem o1, TableItem o2) {
			return o1.idfake - o2.idfake;
		}

	};

	/**
	 * Descending counterpart of the idfake order, chosen when BaseInfo's sort_giam_dan_bancuoc
	 * flag is set.
	 */
	Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {

		public int compare(TableItem o1, TableItem o2) {
			return o2.idfake - o1.idfake;
		}

	};

	/**
	 * Ascending by current player count nUser; chosen when type_sort is 3 and the descending flag
	 * is off.
	 */
	Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {

		public int compare(TableItem o1, TableItem o2) {
			return o1.nUser - o2.nUser;
		}

	};

	/**
	 * Descending player count; for example, tables with 4, 1 and 3 players come out as 4, 3, 1.
	 */
	Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {

		public int compare(TableItem o1, TableItem o2) {
			return o2.nUser - o1.nUser;
		}
	};

	/**
	 * Orders BetMoney entries by maxMoney ascending; onListBetMoney sorts the VIP and free lists
	 * with it.
	 */
	Comparator<BetMoney> sort_bet = new Comparator<BetMoney>() {

		public int compare(BetMoney o1, BetMoney o2) {
			return (int) (o1.maxMoney - o2.maxMoney);
		}
	};
	/**
	 * Orders SMS9029 entries by money ascending before onSMS9029 gives them to the top-up dialog.
	 */
	Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {

		public int compare(SMS9029 o1, SMS9029 o2) {
			return (int) (o1.money - o2.money);
		}
	};

	/**
	 * Checks the declared length before allocating, so a negative size or one larger than the
	 * bytes still available throws IOException. Every caller catches and prints that exception,
	 * and none allocates or reads a card array from a bad length. For example, size 13 with 20
	 * bytes available returns 13 bytes; size 30 with 20 available throws.
	 */
	private static byte[] readCardBytes(Message message, int size)
			throws IOException {
		if (size < 0 || size > message.reader().available()) {
			throw new IOException("Invalid card length: " + size);
		}
		byte[] c = new byte[size];
		message.reader().read(c, 0, size);
		return c;
	}

	/**
	 * Registers the ProcessHandler singleton with NetworkUtil and points all four handlers at this
	 * object. It must run before any server message is handled so that each handler has this
	 * listener to call.
	 */
	public void initConnect() {
		NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
		ProcessHandler.setListenner(this);
		PHandler.setListenner(this);
		TLMNHandler.setListenner(this);
		XiToHandler.setListenner(this);
	}

	/**
	 * Root object through which every handler reaches the screens, dialogs, current game stage and
	 * shared lists such as listTable.
	 */
	MainGame mainGame;

	public ListernerServer(MainGame mainGame) {
		this.mainGame = mainGame;
	}

	/**
	 * Hides the waiting dialog and shows a disconnect notice. Clearing dialogs, stopping the
	 * countdown sound, returning to LOGIN and closing the socket happen only when the player
	 * dismisses that notice.
	 */
	@Override
	public void onDisConnect() {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!", false,
				new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						mainGame.mainScreen.disableAllDialog();
						BaseInfo.gI().media_countdown.stop();
						mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
						NetworkUtil.GI().close();
					}
				});
	}

	@Override
	public void onConnectionFail() {
	}

	/**
	 * Resets the room view to its defaults: typeTable 1, invites accepted, and sort type 2,
	 * ascending by money both for money and for idfake. It then enters MENU and may stack an
	 * update prompt and an unread-mail prompt.
	 */
	@Override
	public void onLoginSuccess(Message msg) {
		mainGame.ui.set_num_notification();
		GroupNapTien2.createTab = true;
		BaseInfo.gI().typeTable = 1;
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;
		// The isDoiThuong byte is read inside its own try; a failed read is ignored, so login
		// still completes and the flag keeps its earlier value.
		try {
			BaseInfo.gI().isDoiThuong = msg.reader().readByte();
		} catch (Exception e) {
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);

		// updateType is -1 when onUpdateVersion stored no pending update. OK opens linkUpdate and
		// exits. Otherwise, type 1 closes the connection and returns to LOGIN, and any other type
		// lets the player continue. Either way the type is reset to -1 so the prompt is not shown
		// again.
		if (mainGame.updateType != -1) {
			mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess, "",
					new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {

								NetworkUtil.GI().close();
								Gdx.net.openURI(mainGame.linkUpdate);
								Gdx.app.exit();
							} else if (mainGame.updateType == 1) {
								NetworkUtil.GI().close();
								mainGame.mainScreen
										.setStage(MainScreen.StateGame.LOGIN);
							}
							mainGame.updateType = -1;
						}
					}, new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							Gdx.app.exit();
						}
					});
		}

		// soTinNhan is the unread count set by onUnReadMessage and lowered by onReadMessage; a
		// positive count offers to open the inbox built from allMess.
		if (BaseInfo.gI().soTinNhan > 0) {
			mainGame.mainScreen.dialogConfirm.onShow("Bạn có "
					+ BaseInfo.gI().soTinNhan
					+ " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?", "",
					new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								mainGame.mainScreen.dialogHomThu.onShow(
										BaseInfo.gI().allMess, null);
							}
						}
					});
		}
	}

	/**
	 * Id 0 shows the wrong-credentials prompt and id 2 opens the phone-number dialog, both after
	 * hiding the wait dialog. Any other id does nothing, so the wait dialog stays up.
	 */
	@Override
	public void onLoginFail(int id, String info) {
		switch (id) {
		case 0:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogConfirm.onShow(
					"Tài khoản hoặc mật khẩu không đúng?", "",
					new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});

			break;
		case 2:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogNhapSDT.onShow();
			break;
		default:
			break;
		}

	}

	/**
	 * Reads the room records in wire order, then the int that follows them, and joins the room for
	 * the player's nick with that value. onJoinGame calls this on the same message right after
	 * onGameID.
	 */
	@Override
	public void onListRoom(Message message) {
		try {
			int len = message.reader().readByte();
			for (int i = 0; i < len; i++) {
				RoomInfo r = new RoomInfo();
				r.setName(message.reader().readUTF());
				r.setId(message.reader().readByte());
				r.setMoney(message.reader().readLong());// muc cuoc toi thieu
				r.setNeedMoney(message.reader().readLong());// tien can de vao
															// phong
				r.setnUser(message.reader().readShort());
				r.setLevel(message.reader().readByte());

			}
			// This int sits after the room records, so they must be read in full first or it comes
			// from the wrong offset. A read failure anywhere skips the join and is only printed.
			BaseInfo.gI().typetableLogin = message.reader().readInt();
			SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick,
					BaseInfo.gI().typetableLogin);
		} catch (IOException ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds mainGame.listTable from a table-list message, then switches to the ROOM stage. The
	 * raw tables go into listTable first, so that sorting and capping can run on them, and are
	 * then replaced by the kept subset in the chosen sort order.
	 */
	@Override
	public void onListTable(int totalTB, Message message) {

		// listTable is used here as a scratch list for the raw server tables; its contents are
		// replaced with kept near the end.
		mainGame.listTable.clear();
		// kept collects everything that will be displayed: first the tables of the second block,
		// then the filtered tables from the first.
		ArrayList<TableItem> kept = new ArrayList<TableItem>();
		// The leading flag enables fake tables; if it cannot be read it stays false and none are
		// added.
		boolean banao = false;
		try {
			banao = message.reader().readBoolean();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		long lastMoney = 0;
		int index = 0;
		// Each iteration reads one fixed-size table record. An IOException is printed and the loop
		// goes on with the next index, so a short message leaves fewer tables instead of aborting.
		for (int i = 0; i < totalTB; i++) {
			try {
				TableItem ctb = new TableItem();
				ctb.id = message.reader().readShort();
				// index counts the fake tables inserted so far, so each real table's display id
				// moves up by that count. For example, with index 1, table id 5 gets idfake 6.
				ctb.idfake = ctb.id + index;
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				ctb.lock = message.reader().readByte();
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				ctb.typeTable = message.reader().readInt();
				ctb.choinhanh = message.reader().readInt();
				mainGame.listTable.add(ctb);

				// them mot ban ao cho moi muc cuoc moi
				if ((mainGame.gameID == GameID.PHOM || mainGame.gameID == GameID.SAM
						|| mainGame.gameID == GameID.TLMN) && ctb.money != lastMoney && banao) {

					// lastMoney starts at 0, so a first table with money 0 gets no fake table. After that,
					// only the first table of each new money level triggers one.
					lastMoney = ctb.money;
					// index is incremented before it is used, so the fake table's id is the
					// spawning table's id plus the new count. For example, table id 3 with index 0
					// yields a fake with id 4 and idfake 4.
					index++;
					TableItem ctb1 = new TableItem();
					ctb1.id = ctb.id + index;
					ctb1.idfake = ctb1.id;
					ctb1.isbanao = true;
					ctb1.status = ctb.status;
					// MathUtils.random(0, 1) returns 0 or 1 inclusive. Case 0 makes the fake table
					// full and unlocked, and case 1 locks it with 1 to maxUser players. With
					// maxUser at least 1 the fake is never empty, so the nUser != 0 rule below
					// always keeps it.
					int ramdon = MathUtils.random(0, 1);

					switch (ramdon) {
					case 0:
						ctb1.lock = 0;
						ctb1.nUser = ctb.maxUser;
						break;
					case 1:
						ctb1.nUser = MathUtils.random(1, ctb.maxUser);
						ctb1.lock = 1;
						break;
					default:
						break;
					}

					// The fake copies the bet and limits of its real table so that it sorts into
					// the same money level and opens with the same stakes.
					ctb1.money = ctb.money;
					ctb1.needMoney = ctb.needMoney;
					ctb1.maxMoney = ctb.maxMoney;
					ctb1.maxUser = ctb.maxUser;
					ctb1.typeTable = ctb.typeTable;
					ctb1.choinhanh = ctb.choinhanh;
					mainGame.listTable.add(ctb1);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		try {

			// The count is unsigned, 0..65535. These tables go straight into kept, ahead of the
			// filtered ones. They skip the per-level caps and take idfake offsets from the final
			// index.
			int totalTBC = message.reader().readUnsignedShort();
			for (int i = 0; i < totalTBC; i++) {
				TableItem ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.idfake = ctb.id + index;
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				ctb.lock = message.reader().readByte();
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				ctb.typeTable = message.reader().readInt();
				ctb.choinhanh = message.reader().readInt();
				kept.add(ctb);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Sorting ascending by money groups equal stakes together. The capping loop below detects
		// a new level only when money differs from the previous table's, so without this sort the
		// counters would reset at random points.
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);

		int dem5 = 0;
		int dem9 = 0;
		// MAX is how many empty tables each money level may show, counted separately for tables
		// under 9 seats and tables of exactly 9: two for the five listed games and one for the
		// others.
		int MAX = 1;
		if (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.PHOM || mainGame.gameID == GameID.XITO
				|| mainGame.gameID == GameID.MAUBINH || mainGame.gameID == GameID.SAM) {
			MAX = 2;
		} else {
			MAX = 1;
		}
		// An empty listTable (no table, or none read) starts at 0; the loop below then keeps none.
		long muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
		// Occupied tables are always kept. Empty ones are kept only while their level's counter is
		// within MAX, and empty tables with more than 9 seats are dropped. For example, with MAX 2
		// and three empty 4-seat tables at money 100, dem5 goes 1, 2, 3 and only the first two are
		// kept.
		for (int i = 0; i < mainGame.listTable.size(); i++) {
			try {
				if (mainGame.listTable.get(i).nUser != 0) {
					kept.add(mainGame.listTable.get(i));
					// An occupied table that opens a new money level resets both counters so that
					// the empty tables after it start counting from zero.
					if (mainGame.listTable.get(i).money != muccuoc) {
						dem5 = 0;
						dem9 = 0;
					}
					muccuoc = mainGame.listTable.get(i).money;
				} else {
					// Same level and fewer than 9 seats: counts against the small-table allowance.
					if (mainGame.listTable.get(i).money == muccuoc
							&& mainGame.listTable.get(i).maxUser < 9) {
						dem5++;
						if (dem5 <= MAX) {
							kept.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}
					} else if (mainGame.listTable.get(i).money == muccuoc
							&& mainGame.listTable.get(i).maxUser == 9) {
						// Same level with exactly 9 seats uses the separate dem9 allowance, so
						// each level can show up to MAX of each size.
						dem9++;
						if (dem9 <= MAX) {
							kept.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}

					} else if (mainGame.listTable.get(i).money != muccuoc) {
						// First empty table of a new level: both counters restart and this table
						// takes the first slot of its size group.
						dem5 = 0;
						dem9 = 0;

						if (mainGame.listTable.get(i).maxUser < 9) {
							dem5++;
							if (dem5 <= MAX) {
								kept.add(mainGame.listTable.get(i));
								muccuoc = mainGame.listTable.get(i).money;
							}

						} else if (mainGame.listTable.get(i).maxUser == 9) {
							dem9++;
							if (dem9 <= MAX) {
								kept.add(mainGame.listTable.get(i));
								muccuoc = mainGame.listTable.get(i).money;
							}
						}
					}
					// muccuoc always follows the current table's money, so the next comparison is
					// against this table's level even when this table was dropped.
					muccuoc = mainGame.listTable.get(i).money;
				}
			} catch (Exception e) {
			}
		}

		// The first kept table decides the room type: typeTable 1 stays 1 and any other value
		// becomes 0. An empty result leaves the previous BaseInfo value.
		if (kept.size() > 0) {
			if (kept.get(0).typeTable == 1) {
				BaseInfo.gI().typeTable = 1;
			} else {
				BaseInfo.gI().typeTable = 0;
			}
		}
		// listTable now holds the second-block tables followed by the filtered ones, until the
		// sort below reorders them.
		mainGame.listTable.clear();
		mainGame.listTable.addAll(kept);

		// type_sort 1 sorts by idfake, 2 by money and 3 by player count, each descending when its
		// BaseInfo flag is set; any other value leaves the kept order as it is.
		switch (BaseInfo.gI().type_sort) {
		case 1:
			if (BaseInfo.gI().sort_giam_dan_bancuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
				break;
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
				break;
			}
		case 2:
			if (BaseInfo.gI().sort_giam_dan_muccuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
				break;
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
				break;
			}
		case 3:
			if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
				Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
				break;
			} else
				Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
			break;
		default:
			break;
		}

		// The stage switch and list widget are built inside Gdx.app.postRunnable, which runs them
		// on the libGDX render thread, while the wait dialog is hidden at once.
		mainGame.mainScreen.dialogWaitting.onHide();
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
				mainGame.mainScreen.room
						.createScollPane(mainGame.listTable);
			}
		});
	}

	/**
	 * Resets the sort to ascending by money, then passes the same message through onGameID and
	 * onListRoom. The order matters because both read from one reader: the game id comes first and
	 * the room list follows.
	 */
	@Override
	public void onJoinGame(Message message) {

		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;
		onGameID(message);

		onListRoom(message);

	}

	@Override
	public void onUpdateOneTable(String master, int totalUser, String tbid) {

	}

	/**
	 * Copies the join data into a new PlayerInfo, with pos and posServer both set to the server
	 * seat, and plays the join sound. A seated player passes the seat of players[0] along with it,
	 * while a viewer places the newcomer by its server seat.
	 */
	@Override
	public void onUserJoinTable(int tbid, String nick, String displayname,
			String link_avatar, int idAvata, byte pos, long money,
			long folowmoney, int num_shit) {

		PlayerInfo pl = new PlayerInfo();
		pl.nick = nick;
		pl.displayname = displayname;
		pl.link_avatar = link_avatar;
		pl.idAvata = idAvata;
		pl.money = money;
		pl.posServer = pos;
		pl.pos = pos;
		pl.folowMoney = folowmoney;
		pl.num_shit = num_shit;
		BaseInfo.gI().startVaobanAudio();
		if (!BaseInfo.gI().isView) {
			mainGame.mainScreen.curentCasino.setPlayerInfo(pl,
					mainGame.mainScreen.curentCasino.players[0].serverPos);

		} else {
			mainGame.mainScreen.curentCasino.setPlayerInfoView(pl, pl.posServer);
		}
	}

	/**
	 * If the leaving nick is the player's own, the table is reset and the screen returns to
	 * backState at once. For anyone else, removing the player and setting the new master are
	 * posted to the render thread with the captured final values.
	 */
	@Override
	public void onUserExitTable(int idTb, final String master,
			final String nick) {
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			mainGame.mainScreen.curentCasino.isExit = true;
			mainGame.mainScreen.curentCasino.resetData();
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		} else {
			try {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						mainGame.mainScreen.curentCasino
								.removePlayer(nick);
						mainGame.mainScreen.curentCasino.masterID = master;
						mainGame.mainScreen.curentCasino.setMaster(master);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	@Override
	public void onUserExitRoom(int in_out, String nick) {
	}

	@Override
	public void onJoinRoomSuccess(String nick) {

	}

	/**
	 * Only ends the wait; no message is shown for this failure.
	 */
	@Override
	public void onJoinRoomFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * The stage handles the message before the wait dialog closes, so the spinner stays up while
	 * the table is set up.
	 */
	@Override
	public void onJoinTableSuccess(Message message) {
		mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * onOutView is sent whichever button closes the dialog; OK then opens the top-up through
	 * showNapTien, as onSysKick does.
	 */
	@Override
	public void onJoinTableFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(info + ". Bạn có muốn nạp thêm tiền không?", "", new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				SendData.onOutView();
				if(Res.onClickOk){
					showNapTien();
				}
			}
		});
	}

	/**
	 * Opens the top-up on the in-app tab when checkHettien says the player has run out, otherwise
	 * on the exchange tab that typeTable needs: TAB_DOI_XU for 0, TAB_DOI_CHIP for anything else.
	 */
	private void showNapTien() {
		if(BaseInfo.gI().checkHettien()){
			mainGame.mainScreen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
		}else{
			mainGame.mainScreen.dialogNapTien2.onShow(BaseInfo.gI().typeTable == 0 ? GroupNapTien2.TAB_DOI_XU : GroupNapTien2.TAB_DOI_CHIP);
		}
	}

	@Override
	public void onGetCard(int card) {

	}

	@Override
	public void onEatCard(int card) {

	}

	@Override
	public void onAvatarMe(String nick, int idAvatar) {

	}

	@Override
	public void onBuyAvatarFail(String info) {

	}

	@Override
	public void onBuyAvatarSuccess(int id) {

	}

	@Override
	public void onListAvatar(Message message) {

	}

	/**
	 * Fills the shared mainInfo from the profile message in wire order, saves the auto-login
	 * triple, splits the contact field and sets level_vip from exp before refreshing the menu and
	 * room headers.
	 */
	@Override
	public void onProfile(Message msg) {
		try {
			BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.userID = msg.reader().readLong();

			BaseInfo.gI().mainInfo.money = msg.reader().readLong();
			BaseInfo.gI().mainInfo.chip = msg.reader().readLong();
			BaseInfo.gI().mainInfo.name = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.link_Avatar = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
			BaseInfo.gI().mainInfo.exp = msg.reader().readLong();
			BaseInfo.gI().mainInfo.score_vip = msg.reader().readLong();
			BaseInfo.gI().mainInfo.total_money_charging = msg.reader()
					.readLong();
			BaseInfo.gI().mainInfo.total_time_play = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soLanThang = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soLanThua = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soTienMax = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soChipMax = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
			String email_sdt = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.num_shit = msg.reader().readInt();
			BaseInfo.gI().mainInfo.logintoken = msg.reader().readUTF();
			// This runs only after logintoken has been read, so the saved auto-login entry always
			// pairs the nick and userID with the token from this same message.
			mainGame.myPref.putAutoLogin(BaseInfo.gI().mainInfo.nick,
					BaseInfo.gI().mainInfo.userID,
					BaseInfo.gI().mainInfo.logintoken);
			// The contact string is split on asterisks: the text before the first one becomes
			// email and the next part the phone. For example, "x*y" gives email x and phone y, and
			// "x" gives email x and an empty phone.
			String[] s = email_sdt.split("\\*");
			BaseInfo.gI().mainInfo.email = s[0];
			if (s.length > 1) {
				BaseInfo.gI().mainInfo.phoneNumber = s[1];
			} else {
				BaseInfo.gI().mainInfo.phoneNumber = "";
			}
			// The exp bands are: below 10 gives 0; 10..99 gives 1; 100..299 gives 2; 300..9999
			// gives 3; 10000..99999 gives 4; 100000 and above gives 5, as the profile's stars.
			if (BaseInfo.gI().mainInfo.exp < 10) {
				BaseInfo.gI().mainInfo.level_vip = 0;
			} else if (BaseInfo.gI().mainInfo.exp >= 10
					&& BaseInfo.gI().mainInfo.exp < 100) {
				BaseInfo.gI().mainInfo.level_vip = 1;
			} else if (BaseInfo.gI().mainInfo.exp >= 100
					&& BaseInfo.gI().mainInfo.exp < 300) {
				BaseInfo.gI().mainInfo.level_vip = 2;
			} else if (BaseInfo.gI().mainInfo.exp >= 300
					&& BaseInfo.gI().mainInfo.exp < 10000) {
				BaseInfo.gI().mainInfo.level_vip = 3;
			} else if (BaseInfo.gI().mainInfo.exp >= 10000
					&& BaseInfo.gI().mainInfo.exp < 100000) {
				BaseInfo.gI().mainInfo.level_vip = 4;
			} else if (BaseInfo.gI().mainInfo.exp >= 100000) {
				BaseInfo.gI().mainInfo.level_vip = 5;
			}

			// Both headers are refreshed only after level_vip is set, so they show the new level;
			// login tracking uses the fresh userID.
			mainGame.mainScreen.menu.setNewInfo_user();
			mainGame.mainScreen.room.setNewInfo_user();
			mainGame.ui.trackLogin(BaseInfo.gI().mainInfo.userID);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAddNickSucCess(String nick) {
	}

	@Override
	public void onAddNickFail(String nick) {
	}

	@Override
	public void onTopPlayer(Message message) {

	}

	/**
	 * Shows the server's reason and, on stages with a master, makes the start button visible again
	 * so the master can retry.
	 */
	@Override
	public void onStartFail(String info) {
		mainGame.mainScreen.dialogThongBao.onShow(info);
		if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
			((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau
					.setVisible(true);

		}
	}

	/**
	 * Reads an int card count, the card bytes through readCardBytes, then a byte count of player
	 * names. The stage gets the hand, the names and the message so it can read any remaining
	 * fields, and only then is the table marked started and playing.
	 */
	@Override
	public void onStartSuccess(Message message) {
		try {

			int size = message.reader().readInt();
			byte[] c = readCardBytes(message, size);
			int[] cardHand = new int[c.length];
			// Each signed byte is widened to int unchanged, so card values keep their byte range
			// of -128 to 127.
			for (int i = 0; i < c.length; i++) {
				cardHand[i] = c[i];
			}
			int size1 = message.reader().readByte();
			String[] playingName = new String[size1];
			for (int i = 0; i < size1; i++) {
				playingName[i] = message.reader().readUTF();
			}

			mainGame.mainScreen.curentCasino.startTableOk(cardHand, message,
					playingName);
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying = true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Viewer version of the start: only the player names are read here. Any exception, including a
	 * bad name count, is swallowed and the view is not updated.
	 */
	@Override
	public void onStartForView(Message message) {
		try {
			int size = message.reader().readByte();
			String[] playingName = new String[size];
			for (int i = 0; i < size; i++) {
				playingName[i] = message.reader().readUTF();
			}
			mainGame.mainScreen.curentCasino.onStartForView(playingName, message);
		} catch (Exception e) {
		}

	}

	/**
	 * Only the nick of the player whose turn it is is read here; setTurn reads the rest of the
	 * message itself.
	 */
	@Override
	public void onSetTurn(Message message) {

		try {
			final String nick = message.reader().readUTF();
			mainGame.mainScreen.curentCasino.setTurn(nick, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delegates directly; the handler that called this has already decoded nick, next turn and
	 * cards.
	 */
	@Override
	public void onFireCard(String nick, String turnname, int[] card) {
		mainGame.mainScreen.curentCasino.onFireCard(nick, turnname, card);
	}

	@Override
	public void onFireCT(String nick, int[] pos) {

	}

	@Override
	public void onFireCardFail() {
		mainGame.mainScreen.curentCasino.onFireCardFail();
	}

	@Override
	public void onGetCardNocFail() {

	}

	@Override
	public void onGetCardNocSuccess(String nick, int card) {
		mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick, card);
	}

	@Override
	public void onEatCardFail() {

	}

	@Override
	public void onEatCardSuccess(String from, String to, int card) {
		mainGame.mainScreen.curentCasino.onEatCardSuccess(from, to, card);
	}

	@Override
	public void onBalanceCard(String from, String to, int card) {
		mainGame.mainScreen.curentCasino.onBalanceCard(from, to, card);
	}

	/**
	 * A leading short is read and discarded, followed by a byte count of nick and ready pairs. A
	 * known player who became ready first has resetData(3) applied, then setReady. For the
	 * player's own entry, not ready in the three listed games brings back the ready button and, on
	 * TLMNStage, restarts auto-start; ready disables the table buttons.
	 */
	@Override
	public void onReady(Message message) {
		try {
			message.reader().readShort();
			int totalReady = message.reader().readByte();
			for (int i = 0; i < totalReady; i++) {
				final String nick = message.reader().readUTF();
				boolean ready = message.reader().readBoolean();
				System.err.println(ready);
				int pl = mainGame.mainScreen.curentCasino.getPlayer(nick);

				// getPlayer returns -1 for a nick not seated at this table, so such entries skip
				// the seat update but can still match the player's own nick below.
				if (pl != -1) {
					if (ready) {
						mainGame.mainScreen.curentCasino.players[pl].resetData(3);

					}
					mainGame.mainScreen.curentCasino.players[pl].setReady(ready);
				}

				if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
					if (!ready) {
						if (mainGame.gameID == GameID.PHOM
								|| mainGame.gameID == GameID.TLMN
								|| mainGame.gameID == GameID.SAM) {
							mainGame.mainScreen.curentCasino.btn_sansang.setVisible(true);
							if (mainGame.mainScreen.curentCasino instanceof TLMNStage) {
								mainGame.mainScreen.curentCasino.reAutostart();
							}
						}
					} else {
						mainGame.mainScreen.curentCasino.disableAllBtnTable();
					}
				}

			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onListUserInRoom(Message message) {

	}

	@Override
	public void onInfoU(String nick) {

	}

	@Override
	public void onInfoMom(String nick) {

	}

	@Override
	public void onAttachCard(String from, String to, int[] cards, int[] cardsgui) {

		mainGame.mainScreen.curentCasino.onAttachCard(from, to, cards, cardsgui);
	}

	/**
	 * Reads the finishing player's nick, then an int-length card array through readCardBytes, and
	 * passes both as ints to allCardFinish.
	 */
	@Override
	public void onAllCardPlayerFinish(Message message) {
		try {
			String from = message.reader().readUTF();
			int size = message.reader().readInt();
			byte[] c = readCardBytes(message, size);
			int[] card = new int[c.length];
			for (int i = 0; i < c.length; i++) {
				card[i] = c[i];
			}
			mainGame.mainScreen.curentCasino.allCardFinish(from, card);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onFinishGame(Message message) {
		mainGame.mainScreen.curentCasino.onFinishGame(message);
	}

	@Override
	public void onDropPhomSuccess(String nick, int[] arrayPhom) {
		mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
	}

	@Override
	public void onDropPhomFail() {

	}

	/**
	 * Builds a game label from gameid; CHUONG returns before any dialog, and unknown ids leave the
	 * label empty. The prompt is skipped when invites are turned off or when the top-up or invite
	 * dialog is already open. Room 2 is shown as VIP with Chip and any other room as Free with
	 * Gold. The inviter's display name is used unless it is empty, in which case the nick is
	 * shown.
	 */
	@Override
	public void onInvite(String nickInvite, String displayNameInvite, byte gameid,
			short roomid, short tblid, long money, long minMoney,
			long maxMoney) {

		String gameName = "";
		switch (gameid) {
		case GameID.PHOM:
			gameName = "Game Phỏm";
			break;
		case GameID.TLMN:
			gameName = "Game Tiến Lên Miền Nam";
			break;
		case GameID.XITO:
			gameName = "Game Xito";
			break;
		case GameID.MAUBINH:
			gameName = "Game Mậu Binh";
			break;
		case GameID.BACAY:
			gameName = "Game Ba Cây";
			break;
		case GameID.LIENG:
			gameName = "Game Liêng";
			break;
		case GameID.SAM:
			gameName = "Game Sâm";
			break;
		case GameID.CHUONG:
			return;

		case GameID.POKER:
			gameName = "Game Pocker";
			break;
		case GameID.XOCDIA:
			gameName = "Xóc Đĩa";
			break;

		default:
			break;
		}
		// Neu khong nhan loi moi choi thi return
		if (!BaseInfo.gI().isNhanLoiMoiChoi) {
			return;
		}

		if (mainGame.mainScreen.dialogNapTien2.isShowing
				|| mainGame.mainScreen.dialogConfirm3.isShowing)
			return;

		mainGame.mainScreen.dialogConfirm3.onShow(
				((!displayNameInvite.equals("")) ? displayNameInvite : nickInvite)
						+ " mời bạn đánh "
						+ gameName
						+ ((roomid == 2) ? " phòng Vip" : " phòng Free")
						+ ", mức cược là "
						+ BaseInfo.formatMoney(money)
						+ " "
						+ ((roomid == 2) ? "Chip" : "Gold") + ", bạn có đồng ý không?",
				new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						// On accept, maxMoney -1 means a fixed buy-in: the invite is accepted and
						// the table joined directly with -1, and the wait dialog opens. Any other
						// maxMoney opens the withdraw dialog with the min and max. typeTable then
						// follows the room, 0 for room 2 and 1 otherwise.
						if (Res.onClickOk) {
							BaseInfo.gI().moneyNeedTable = minMoney;
							if (maxMoney == -1) {
								SendData.onAcceptInviteFriend(gameid, roomid, tblid, -1L);
								SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tblid, "", -1L);
								mainGame.mainScreen.dialogWaitting.onShow();
							} else {

								mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney, 1, tblid, roomid, gameid, 0);
							}
							if (roomid == 2) {
								BaseInfo.gI().typeTable = 0;
							} else {
								BaseInfo.gI().typeTable = 1;
							}
							mainGame.mainScreen.dialogConfirm3.onHide();
						}
					}
				});
	}

	@Override
	public void onNotInvite(String nickInvite) {

	}

	@Override
	public void onResponseInviteOK(String nick) {
	}

	@Override
	public void onResponseRefusetInvite(String nick) {
	}

	@Override
	public void onTopRich(Message message) {

	}

	/**
	 * Reads the SMS body and the target number, then asks for consent; the platform layer sends
	 * the SMS only when OK was pressed.
	 */
	@Override
	public void onRegSuccess(Message msg) {
		try {
			mainGame.mainScreen.dialogWaitting.onHide();
			final String sms = msg.reader().readUTF();
			final String number = msg.reader().readUTF();
			mainGame.mainScreen.dialogConfirm
					.onShow("Chương trình sẽ gửi tin nhắn để đăng ký tài khoản, bạn có đồng ý không?",
							"", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(sms, number);
									}
								}
							});

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onRegFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow(info);
	}

	@Override
	public void onReceiveCapcha(byte arrByteImage) {

	}

	@Override
	public void onKickFail() {

	}

	/**
	 * Hides the current notice first so the kick message replaces it instead of stacking behind
	 * it.
	 */
	@Override
	public void onKickOK() {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
	}

	/**
	 * Replaces any open confirm with the out-of-money question. On OK the top-up dialog is closed
	 * and reopened through showNapTien, so it lands on the tab that showNapTien picks.
	 */
	@Override
	public void onSysKick() {
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?",
				"", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk){
							mainGame.mainScreen.dialogNapTien2.onHide();
							showNapTien();
						}
					}
				});
	}

	@Override
	public void onViewFail() {
	}

	@Override
	public void onUpdateWaittingRoom(int totalRoom, Message message) {

	}

	/**
	 * Forwards every chat line to the current stage; the out flag is not used here.
	 */
	@Override
	public void onChatMessage(final String nick, final String msg, boolean out) {

		mainGame.mainScreen.curentCasino.onMsgChat(nick, msg);

	}

	@Override
	public void onUpdateVersion(String version, String link, String decription) {

	}

	@Override
	public void onInfoGM(String info) {

	}

	@Override
	public void onUpdateProfile(int code, String info) {
		// code 1 is success; any other code shows the server's info, which tells why
		mainGame.mainScreen.dialogThongBao
				.onShow(code == 1 ? "Cập nhật thông tin cá nhân thành công" : info);
	}

	@Override
	public void onAddFriend(Message message) {

	}

	@Override
	public void onFriendList(Message message) {
	}

	/**
	 * Collects the records into a local list and replaces allMess only after every record has been
	 * read. A failed read therefore keeps the old inbox and leaves the wait dialog showing.
	 */
	@Override
	public void onInboxMessage(Message message) {
		try {
			ArrayList<MessInfo> homThu = new ArrayList<MessInfo>();
			int total = message.reader().readByte();
			for (int i = 0; i < total; i++) {
				MessInfo info = new MessInfo();
				info.id = message.reader().readInt();
				info.guitu = message.reader().readUTF();
				info.guiLuc = message.reader().readUTF();
				info.noiDung = message.reader().readUTF();
				info.isread = message.reader().readByte();
				homThu.add(info);
			}
			BaseInfo.gI().allMess.clear();
			BaseInfo.gI().allMess.addAll(homThu);
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSendMessage(Message message) {

	}

	@Override
	public void onDelMessage(Message message) {

	}

	/**
	 * Decrements the unread counter but never below zero, so extra read notices cannot make it
	 * negative.
	 */
	@Override
	public void onReadMessage(Message message) {
		if (BaseInfo.gI().soTinNhan > 0) {
			BaseInfo.gI().soTinNhan--;
		}
	}

	/**
	 * Replaces the unread counter with the server's value; onLoginSuccess later uses it to decide
	 * whether to offer the inbox.
	 */
	@Override
	public void onUnReadMessage(Message messge) {
		try {
			BaseInfo.gI().soTinNhan = messge.reader().readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the game id and selects the card type and the second handler for that game.
	 */
	@Override
	public void onGameID(Message message) {
		try {
			mainGame.gameID = message.reader().readByte();

			// -99 marks an extended form in which the real game id follows, then the room id byte
			// and a string that is read and discarded. Read errors are swallowed, so the switch
			// runs on whatever gameID holds.
			if (mainGame.gameID == -99) {
				mainGame.gameID = message.reader().readByte();
				BaseInfo.gI().idRoom = message.reader().readByte();
				message.reader().readUTF();

			}
		} catch (Exception e) {
		}
		// Card type is 0 or 1 per game. PHOM uses PHandler, TLMN, BACAY and SAM use TLMNHandler,
		// and XITO, LIENG and POKER use XiToHandler.
		switch (mainGame.gameID) {
		case GameID.PHOM:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(PHandler.getInstance());
			break;
		case GameID.TLMN:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
		case GameID.XITO:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(XiToHandler.getInstance());
			break;
		// MAUBINH sets the card type only, so ProcessHandler keeps whichever second handler was
		// set before; ids not listed change neither setting.
		case GameID.MAUBINH:
			Card.setCardType(1);
			break;
		case GameID.BACAY:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
		case GameID.LIENG:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(XiToHandler.getInstance());
			break;
		case GameID.SAM:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;

		case GameID.POKER:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(XiToHandler.getInstance());
			break;
		default:
			break;
		}
	}

	@Override
	public void onPass() {

	}

	/**
	 * Clears both the notice and the wait dialog before showing the server text, so it is never
	 * hidden behind a spinner.
	 */
	@Override
	public void onMessageServer(String info) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow(info);
	}

	@Override
	public void onRankUser(String nick, int rank) {

	}

	@Override
	public void onStoreAvatar(Message msg) {

	}

	@Override
	public void onUseItem(int idItem) {

	}

	@Override
	public void onDelItem(int idItem) {

	}

	@Override
	public void onActive(Message msg) {

	}

	@Override
	public void onMsgChat(String from, String msg) {

	}

	@Override
	public void onSetMoneyTable(long money) {
		mainGame.mainScreen.curentCasino.onSetMoneyTable(money);
	}

	/**
	 * Builds a separate MainInfo for another player instead of touching the player's own profile.
	 * The field order differs from onProfile: the last-login string comes before the avatar, and
	 * there is no contact or token field. Hiding before showing refreshes an already open info
	 * dialog.
	 */
	@Override
	public void onDetailUser(Message message) {
		try {
			MainInfo m = new MainInfo();
			m.nick = message.reader().readUTF();
			m.userID = message.reader().readLong();
			m.money = message.reader().readLong();
			m.chip = message.reader().readLong();
			m.name = message.reader().readUTF();
			m.displayname = message.reader().readUTF();
			m.exp = message.reader().readLong();
			m.score_vip = message.reader().readLong();
			m.total_money_charging = message.reader().readLong();
			m.total_time_play = message.reader().readLong();
			m.soLanThang = message.reader().readUTF();
			m.soLanThua = message.reader().readUTF();
			m.soTienMax = message.reader().readLong();
			m.soChipMax = message.reader().readLong();
			m.soGDThanhCong = message.reader().readInt();
			m.LanDangNhapCuoi = message.reader().readUTF();
			m.link_Avatar = message.reader().readUTF();
			m.idAvata = message.reader().readInt();
			mainGame.mainScreen.dialogThongTin.onHide();
			mainGame.mainScreen.dialogThongTin.onShow(m);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears both syntax lists, then sorts each record by its type: 1 goes to syntaxMobiViNa and
	 * any other value to syntaxViettel. The SMS tab is rebuilt only after every record has been
	 * read.
	 */
	@Override
	public void onInfoSMS(Message message) {
		try {
			PaymentConfig.syntaxViettel.clear();
			PaymentConfig.syntaxMobiViNa.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				Syntax syntax = new Syntax();
				syntax.note = message.reader().readUTF();
				syntax.conversion = message.reader().readLong();
				syntax.syntax = message.reader().readUTF();
				syntax.number = message.reader().readUTF();
				syntax.type = message.reader().readByte();
				if(syntax.type == 1){
					PaymentConfig.syntaxMobiViNa.add(syntax);
				}else{
					PaymentConfig.syntaxViettel.add(syntax);
				}
			}
			mainGame.mainScreen.dialogNapTien2.createSMS();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetNewMaster(String nick) {
		mainGame.mainScreen.curentCasino.setMaster(nick);
	}

	/**
	 * Passes the betting amounts and the message to the stage, which reads any further fields
	 * itself.
	 */
	@Override
	public void onNickCuoc(long moneyInPot, long soTienTo, final long moneyBoRa,
			final String nick, final Message message) {
		mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo,
				moneyBoRa, nick, message);
	}

	@Override
	public void onNickCuocFail() {

	}

	@Override
	public void onNickTheo(long money, final String nick, final Message message) {
		mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
	}

	@Override
	public void onNickSkip(String nick, String turnName) {
		mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName);
	}

	@Override
	public void onNickSkip(String nick, Message msg) {
		mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
	}

	@Override
	public void onAddMoreMoney(String nick, long money, long totalMoney) {

	}

	@Override
	public void onReceiveImageAvatar(Message msg) {

	}

	/**
	 * isFree 0 sets money to amount, 1 sets chip to it,
	 * and any other value is ignored.
	 */
	@Override
	public void onUpdateMoneyMessage(String text, int isFree,
			long amount) {
		if (isFree == 0) {
			BaseInfo.gI().mainInfo.money = amount;

		} else if (isFree == 1) {
			BaseInfo.gI().mainInfo.chip = amount;
		}
	}

	/**
	 * Stores the update type, link and text for onLoginSuccess to show after login; the type stays
	 * -1 until this runs.
	 */
	@Override
	public void onUpdateVersion(Message message) {
		try {
			mainGame.updateType = message.reader().readByte();
			mainGame.linkUpdate = message.reader().readUTF();
			mainGame.mess = message.reader().readUTF();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same consent flow as onRegSuccess: the SMS is sent only when OK was pressed.
	 */
	@Override
	public void onGetPass(Message message) {
		try {
			mainGame.mainScreen.dialogWaitting.onHide();
			final String sms = message.reader().readUTF();
			final String number = message.reader().readUTF();
			mainGame.mainScreen.dialogConfirm
					.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1000đ), bạn có đồng ý không?",
							"", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(sms, number);

									}

								}
							});

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onReceiveAddNickChat(Message message) {

	}

	/**
	 * A count of 0 shows an all-busy notice. A positive count builds InProfile entries whose money
	 * label ends in Gold when typeTable is 1 and Chip otherwise, then opens the invite dialog. A
	 * negative count only hides the wait dialog.
	 */
	@Override
	public void onListInvite(Message msg) {
		try {
			final short total = msg.reader().readShort();
			final ArrayList<InProfile> listinfo = new ArrayList<InProfile>();
			mainGame.mainScreen.dialogWaitting.onHide();
			if (total == 0) {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tất cả người chơi đều đang bận!", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			} else if (total > 0) {
				for (int i = 0; i < total; i++) {
					long userid = msg.reader().readLong();
					String name = msg.reader().readUTF();
					String displayname = msg.reader().readUTF();
					long money = msg.reader().readLong();
					InProfile in = new InProfile(userid, name, displayname,
							BaseInfo.formatMoney(money) + " " + (BaseInfo.gI().typeTable == 1 ? "Gold" : "Chip"), 0, false);
					listinfo.add(in);

				}

				mainGame.mainScreen.dialogMoiBan.onShow(listinfo);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onGetListXS(Message message) {

	}

	@Override
	public void onGetListInfoXS(Message message) {

	}

	@Override
	public void onThongKe(Message message) {

	}

	@Override
	public void onSoiCau(Message message) {

	}

	@Override
	public void onCuocQuaySo(Message message) {

	}

	@Override
	public void onStartQuaySo(Message message) {

	}

	@Override
	public void onFightCaro(Message message) {

	}

	@Override
	public void onCapNhatXSFail(Message message) {

	}

	/**
	 * Here and in the handlers that follow, the whole message goes to the stage, which decodes its
	 * own fields.
	 */
	@Override
	public void onInfoPockerTbale(Message message) {
		mainGame.mainScreen.curentCasino.onInfo(message);
	}

	@Override
	public void onAddCardTbl(Message message) {
		mainGame.mainScreen.curentCasino.onAddCardTbl(message);
	}

	/**
	 * The rule byte was already decoded by the caller and is passed on as it is.
	 */
	@Override
	public void onChangeRuleTbl(byte rule) {
		mainGame.mainScreen.curentCasino.setLuatChoi(rule);

	}

	@Override
	public void onUpdateMoneyTbl(Message message) {
		mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
	}

	@Override
	public void onUpdateRank(Message message) {

	}

	@Override
	public void onFinishTurnTLMN(Message message) {
		mainGame.mainScreen.curentCasino.onFinishTurn();
	}

	/**
	 * Rebuilds listTable the same way onListTable does, but keeps the current stage, leaves
	 * typeTable unchanged and only refreshes the list widget. Here the first-batch loop sits
	 * inside the outer try, so a read error ends the whole update rather than skipping one record.
	 */
	@Override
	public void onUpdateRoom(int totalTB, Message message) {

		ArrayList<TableItem> kept = new ArrayList<TableItem>();
		boolean banao = false;
		try {
			banao = message.reader().readBoolean();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			long lastMoney = 0;
			int index = 0;
			// Cleared inside the try, after the fake-table flag has been read, and then filled
			// with the raw first-batch tables.
			mainGame.listTable.clear();

			for (int i = 0; i < totalTB; i++) {
				TableItem ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.idfake = ctb.id + index;
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				ctb.lock = message.reader().readByte();
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				ctb.typeTable = message.reader().readInt();
				ctb.choinhanh = message.reader().readInt();
				mainGame.listTable.add(ctb);

				// them mot ban ao cho moi muc cuoc moi
				if ((mainGame.gameID == GameID.PHOM || mainGame.gameID == GameID.SAM
						|| mainGame.gameID == GameID.TLMN) && ctb.money != lastMoney && banao) {

					lastMoney = ctb.money;
					index++;
					TableItem ctb1 = new TableItem();
					ctb1.id = ctb.id + index;
					ctb1.idfake = ctb1.id;
					ctb1.isbanao = true;
					ctb1.status = ctb.status;
					int ramdon = MathUtils.random(0, 1);

					switch (ramdon) {
					case 0:
						ctb1.lock = 0;
						ctb1.nUser = ctb.maxUser;
						break;
					case 1:
						ctb1.nUser = MathUtils.random(1, ctb.maxUser);
						ctb1.lock = 1;
						break;
					default:
						break;
					}

					ctb1.money = ctb.money;
					ctb1.needMoney = ctb.needMoney;
					ctb1.maxMoney = ctb.maxMoney;
					ctb1.maxUser = ctb.maxUser;
					ctb1.typeTable = ctb.typeTable;
					ctb1.choinhanh = ctb.choinhanh;
					mainGame.listTable.add(ctb1);
				}
			}

			try {

				int totalTBC = message.reader().readUnsignedShort();
				for (int i = 0; i < totalTBC; i++) {
					TableItem ctb = new TableItem();
					ctb.id = message.reader().readShort();
					ctb.idfake = ctb.id + index;
					ctb.status = message.reader().readByte();
					ctb.nUser = message.reader().readByte();
					ctb.lock = message.reader().readByte();
					ctb.money = message.reader().readLong();
					ctb.needMoney = message.reader().readLong();
					ctb.maxMoney = message.reader().readLong();
					ctb.maxUser = message.reader().readByte();
					ctb.typeTable = message.reader().readInt();
					ctb.choinhanh = message.reader().readInt();
					kept.add(ctb);
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// The same money grouping as in onListTable is needed so that the per-level counters
			// reset only when the stake changes.
			Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);

			int dem5 = 0;
			int dem9 = 0;
			int MAX = 1;
			if (mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.PHOM
					|| mainGame.gameID == GameID.XITO || mainGame.gameID == GameID.MAUBINH
					|| mainGame.gameID == GameID.SAM) {
				MAX = 2;
			} else {
				MAX = 1;
			}

			long muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;

			for (int i = 0; i < mainGame.listTable.size(); i++) {
				try {
					if (mainGame.listTable.get(i).nUser != 0) {
						kept.add(mainGame.listTable.get(i));
						if (mainGame.listTable.get(i).money != muccuoc) {
							dem5 = 0;
							dem9 = 0;
						}
						muccuoc = mainGame.listTable.get(i).money;
					} else {
						if (mainGame.listTable.get(i).money == muccuoc
								&& mainGame.listTable.get(i).maxUser < 9) {
							dem5++;
							if (dem5 <= MAX) {
								kept.add(mainGame.listTable.get(i));
								muccuoc = mainGame.listTable.get(i).money;
							}
						} else if (mainGame.listTable.get(i).money == muccuoc
								&& mainGame.listTable.get(i).maxUser == 9) {
							dem9++;
							if (dem9 <= MAX) {
								kept.add(mainGame.listTable.get(i));
								muccuoc = mainGame.listTable.get(i).money;
							}

						} else if (mainGame.listTable.get(i).money != muccuoc) {
							dem5 = 0;
							dem9 = 0;

							if (mainGame.listTable.get(i).maxUser < 9) {
								dem5++;
								if (dem5 <= MAX) {
									kept.add(mainGame.listTable.get(i));
									muccuoc = mainGame.listTable.get(i).money;
								}

							} else if (mainGame.listTable.get(i).maxUser == 9) {
								dem9++;
								if (dem9 <= MAX) {
									kept.add(mainGame.listTable.get(i));
									muccuoc = mainGame.listTable.get(i).money;
								}
							}
						}
						muccuoc = mainGame.listTable.get(i).money;
					}
				} catch (Exception e) {
				}

			}

			// The kept tables, second block first, replace the raw list before the user's sort
			// order is applied.
			mainGame.listTable.clear();
			mainGame.listTable.addAll(kept);
			switch (BaseInfo.gI().type_sort) {
			case 1:
				if (BaseInfo.gI().sort_giam_dan_bancuoc) {
					Collections.sort(mainGame.listTable,
							sort_giam_dan_bancuoc);
					break;
				} else {
					Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
					break;
				}
			case 2:
				if (BaseInfo.gI().sort_giam_dan_muccuoc) {
					Collections.sort(mainGame.listTable,
							sort_giam_dan_muccuoc);
					break;
				} else {
					Collections
							.sort(mainGame.listTable, sort_tang_dan_muccuoc);
					break;
				}
			case 3:
				if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
					Collections
							.sort(mainGame.listTable, sort_giam_dan_songuoi);
					break;
				} else
					Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
				break;
			default:
				break;
			}

			mainGame.mainScreen.dialogWaitting.onHide();
			// Only the list widget is rebuilt on the render thread; the stage stays as it is.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					mainGame.mainScreen.room
							.createScollPane(mainGame.listTable);
				}
			});
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onJoinVQMM(Message msg) {

	}

	@Override
	public void onStartVQMM(Message message) {

	}

	/**
	 * Reads four fields into Res statics in wire order: phone text, app id, app URL, then the
	 * play-now flag.
	 */
	@Override
	public void onGetPhoneCSKH(Message message) {

		try {
			Res.TXT_PhoneNumber = message.reader().readUTF();
			Res.APP_ID = message.reader().readUTF();
			Res.APP_URL = message.reader().readUTF();
			Res.isChoiNgay = message.reader().readBoolean();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only type 1 carries a title and link; other types read nothing more and add no alert.
	 */
	@Override
	public void onGetAlertLink(Message message) {

		try {

			byte type = message.reader().readByte();

			if (type == 1) {
				String title = message.reader().readUTF();
				String link = message.reader().readUTF();

				AlertMess al = new AlertMess();
				al.mess = title;
				al.link = link;
				// The alert is added before its text is changed, but the list holds the same
				// object, so the stored entry also gets the replaced text.
				BaseInfo.gI().msgAlert.add(al);
				// Newlines in the new alert become spaces.
				if (al.mess.contains("\n")) {
					al.mess = al.mess.replace("\n", " ");
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetBoxGift(Message message) {

	}

	/**
	 * Reads len result entries. Only entries with positive money are kept, each with a card array,
	 * and an entry ties with the previous kept one when their hands match under the comparison
	 * below.
	 */
	@Override
	public void infoWinPlayer(Message message) {

		try {
			int len = message.reader().readByte();
			Vector<InfoWinTo> info = new Vector<InfoWinTo>();
			for (int i = 0; i < len; i++) {
				InfoWinTo in = new InfoWinTo();
				in.name = message.reader().readUTF();
				// rank comes from the wire position, so skipped entries still use up a number. For
				// example, money 500, 0 and 300 gives kept ranks 1 and 3.
				in.rank = i + 1;
				in.money = message.reader().readLong();
				in.type = message.reader().readByte();
				in.typeCard = message.reader().readByte();
				byte len2 = message.reader().readByte();
				// A negative byte length throws, which ends the whole parse and means
				// onInfoWinPlayer is not called.
				if (len2 < 0) {
					throw new IOException("Invalid card length: " + len2);
				}
				in.arrCard = new byte[len2];
				for (int j = 0; j < len2; j++) {
					in.arrCard[j] = message.reader().readByte();
				}

				if (in.money > 0) {
					info.add(in);
					int last = info.size() - 1;
					// cung hang voi nguoi truoc neu 5 la cuoi giong nhau
					if (info.get(last).arrCard.length > 0 && last > 0
							&& info.get(last).arrCard.length == info.get(last - 1).arrCard.length) {
						// Hands of the same length only. Compares the last five card positions, or
						// the whole hand when it is shorter. For 7-card hands k is 2, so positions
						// 2..6 are compared; for 3-card hands k is 0.
						int k = Math.max(0, in.arrCard.length - 5);
						boolean isSame = true;
						for (int j = k; j < in.arrCard.length; j++) {
							// Positions are compared modulo 13, so cards whose values differ by a
							// multiple of 13 count as equal; for example, 5 and 18 match.
							if (info.get(last).arrCard[j] % 13 != info.get(last - 1).arrCard[j] % 13) {
								isSame = false;
								break;
							}
						}
						// A tie copies the previous rank, so a chain of ties all share the first
						// one's rank.
						if (isSame) {
							info.get(last).rank = info.get(last - 1).rank;
						}
					}
				}
			}
			mainGame.mainScreen.curentCasino.onInfoWinPlayer(info);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPostGoogle(Message message) {

	}

	@Override
	public void InfoCardPlayerInTbl(Message message) {
		mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
	}

	/**
	 * Splits gifts by type, 1 into giftTheCao and the rest into giftPhanQua, then reads a trailing
	 * int into tiendu_doithuong. Any exception is silently dropped, leaving the dialog unopened
	 * and the wait dialog showing.
	 */
	@Override
	public void InfoGift(Message message) {

		try {
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo gift = new GiftInfo();
				gift.id = message.reader().readInt();
				gift.type = message.reader().readInt();
				gift.name = message.reader().readUTF();
				gift.cost = message.reader().readLong();
				gift.telco = message.reader().readUTF();
				gift.price = message.reader().readLong();
				gift.des = message.reader().readUTF();
				gift.links = message.reader().readUTF();
				if (gift.type == 1) {
					BaseInfo.gI().giftTheCao.add(gift);
				} else {
					BaseInfo.gI().giftPhanQua.add(gift);
				}
			}
			BaseInfo.gI().tiendu_doithuong = message.reader().readInt();

			mainGame.mainScreen.dialogDoiThuong.onShow();
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {

		}

	}

	/**
	 * With auto-withdraw on, this sends the smaller of the balance and soTienRut: money for
	 * typeTable 0, chip for 1, and nothing for other values. For example, with soTienRut 1000 and
	 * a balance of 600, 600 is sent.
	 */
	@Override
	public void onGetMoney() {

		if (BaseInfo.gI().tuDongRutTien) {
			if (BaseInfo.gI().typeTable == 0) {
				if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut){
					SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
				}else{
					SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
				}
			} else if (BaseInfo.gI().typeTable == 1) {
				if(BaseInfo.gI().mainInfo.chip < BaseInfo.gI().soTienRut){
					SendData.onSendGetMoney(BaseInfo.gI().mainInfo.chip);
				}else{
					SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
				}
			}
		} else {
			// Without auto-withdraw, an empty account is offered the top-up's TAB_IAPP. Otherwise the
			// withdraw dialog opens with the current min and max.
			if (BaseInfo.gI().checkHettien()) {
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?", "", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk){
							mainGame.mainScreen.dialogNapTien2.onHide();
							mainGame.mainScreen.dialogNapTien2.onShow(GroupNapTien2.TAB_IAPP);
						}
					}
				});
				
				
			} else {
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow("Không đủ tiền, bạn có muốn lấy\n thêm để tiếp tục chơi?", "", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk){
							mainGame.mainScreen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 0, 1);
						}
					}
				});
			}

		}
	}

	/**
	 * Passes one byte to the stage; read errors are swallowed.
	 */
	@Override
	public void onTimeAuToStart(Message message) {
		try {
			mainGame.mainScreen.curentCasino.onTimeAuToStart(message
					.reader().readByte());
		} catch (Exception e) {
		}
	}

	/**
	 * Passes the byte together with the current time in milliseconds, taken when the message is
	 * handled.
	 */
	@Override
	public void startFlip(Message message) {
		try {
			mainGame.mainScreen.curentCasino.startFlip(message.reader()
					.readByte(), System.currentTimeMillis());
		} catch (Exception e) {
		}
	}

	@Override
	public void onCardFlip(Message message) {
		try {
			mainGame.mainScreen.curentCasino.onCardFlip(message.reader()
					.readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the login-time update prompt, OK only opens the link and the app keeps running.
	 */
	@Override
	public void onUpdateVersionNew(final String link) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Cập nhập phiên bản?", "", new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				if(Res.onClickOk){
					Gdx.net.openURI(link);
				}
			}
		});
	}

	/**
	 * The SMS body is the message, a newline, then the link, sent with an empty number for the
	 * platform layer to fill in.
	 */
	@Override
	public void onIntroduceFriend(final String mess, final String link) {
		mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?", "", new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				if(Res.onClickOk){
					mainGame.ui.onSendSMS(mess+"\n"+link ,"");
				}
			}
		});
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onRankMauBinh(Message message) {
		mainGame.mainScreen.curentCasino.onRankMauBinh(message);
	}

	@Override
	public void onFinalMauBinh(String name) {
		mainGame.mainScreen.curentCasino.onFinalMauBinh(name);
	}

	@Override
	public void onWinMauBinh(String name, byte typeCard) {
		mainGame.mainScreen.curentCasino.onWinMauBinh(name, typeCard);
	}

	@Override
	public void onInfoMe(Message message) {
		mainGame.mainScreen.curentCasino.onInfome(message);
	}

	@Override
	public void onBeginRiseBacay(Message message) {
		mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
	}

	@Override
	public void onFlip3Cay(Message message) {
		mainGame.mainScreen.curentCasino.onFlip3Cay(message);
	}

	@Override
	public void onCuoc3Cay(Message message) {
		mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
	}

	/**
	 * numberPlayer 9 selects stage variant 1 and anything else variant 0. setCasino runs before
	 * curentCasino is read, so the view message reaches the stage set up for this game.
	 */
	@Override
	public void onJoinView(Message message) {

		if (BaseInfo.gI().numberPlayer == 9) {
			mainGame.mainScreen.setCasino(mainGame.gameID, 1);

		} else {
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);

		}
		mainGame.mainScreen.curentCasino.onJoinView(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Leaves the view, returns to backState and, when the login flag isDoiThuong is 1, shows the
	 * out-of-money dialog. isView is cleared so that later joins take the seated path in
	 * onUserJoinTable.
	 */
	@Override
	public void onExitView(Message message) {
		mainGame.mainScreen.curentCasino.resetData();
		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		if(BaseInfo.gI().isDoiThuong == 1){
			mainGame.mainScreen.dialogHetTien.onShow("Bạn không còn đủ tiền để chơi.");
		}
		
		BaseInfo.gI().isView = false;
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * The wire order is type, info text, then, only for type 1, the new display name, which
	 * refreshes the menu and room headers. The info text is shown in both cases.
	 */
	@Override
	public void onChangeName(Message message) {
		try {
			byte type = message.reader().readByte();
			String info = message.reader().readUTF();
			if (type == 1) {
				BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
				mainGame.mainScreen.menu.setNewInfo_user();
				mainGame.mainScreen.room.setNewInfo_user();
			}

			mainGame.mainScreen.dialogThongBao.onShow(info);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The leading byte is discarded. The headers are refreshed outside the try, so they update
	 * even when reading the info fails.
	 */
	@Override
	public void onUpdataAvata(Message message) {
		try {
			message.reader().readByte();
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.menu.setNewInfo_user();
		mainGame.mainScreen.room.setNewInfo_user();

	}

	/**
	 * Type 1 shows success with the 2f argument and, when that notice is dismissed, closes the
	 * create-table dialog if it is still open. Any other type replaces the current notice with a
	 * failure message.
	 */
	@Override
	public void onCreateTable(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 1) {
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thành công", 2f, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(mainGame.mainScreen.dialogTaoBan.isShowing){
							mainGame.mainScreen.dialogTaoBan.onHide();
						}
					}
				});
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thất bại");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Both lists share the record layout id, name and price; only the second adds type_money and
	 * is stored in listItems.
	 */
	@Override
	public void onListItem(Message message) {
		try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				ItemInfo item = new ItemInfo();
				item.id = message.reader().readInt();
				item.name = message.reader().readUTF();
				item.price = message.reader().readInt();

			}
			// This count follows the first list's records, so they must be read in full to reach
			// it; listItems is cleared only at this point.
			int size2 = message.reader().readInt();
			mainGame.listItems.clear();
			for (int i = 0; i < size2; i++) {
				ItemInfo item = new ItemInfo();
				item.id = message.reader().readInt();
				item.name = message.reader().readUTF();
				item.price = message.reader().readInt();
				item.type_money = message.reader().readInt();
				mainGame.listItems.add(item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Type 0 passes an int and two strings; Java evaluates arguments left to right, so they are
	 * read in wire order. Any other type shows a failure notice.
	 */
	@Override
	public void onBuyItem(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 0) {
				mainGame.mainScreen.curentCasino.onNemDaocu(message.reader()
						.readInt(), message.reader().readUTF(), message
						.reader().readUTF());
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao
						.onShow("Không ném được đạo cụ!");
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Type 1 adds the amount to chip and names it in the notice; other types show the not-eligible
	 * message.
	 */
	@Override
	public void onReceiveFreeMoney(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 1) {
				long tiencong = message.reader().readLong();
				BaseInfo.gI().mainInfo.chip += tiencong;
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn đã được cộng "
						+ tiencong + " tiền free");
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao
						.onShow("Bạn không đủ điều kiện nhận tiền free");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The null check guards only the clear; each rate pair is then added, followed by six ints
	 * read into BaseInfo in a fixed order.
	 */
	@Override
	public void onRateScratchCard(Message message) {
		if (BaseInfo.gI().list_tygia != null) {
			BaseInfo.gI().list_tygia.clear();
		}
		try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				int menhgia = message.reader().readInt();
				int xu = message.reader().readInt();
				BaseInfo.gI().list_tygia.add(new TyGia(menhgia, xu));
			}
			BaseInfo.gI().sms10 = message.reader().readInt();
			BaseInfo.gI().sms15 = message.reader().readInt();
			BaseInfo.gI().tyle_xu_sang_chip = message.reader().readInt();
			BaseInfo.gI().tyle_chip_sang_xu = message.reader().readInt();
			BaseInfo.gI().limit_Num_SMS = message.reader().readInt();
			BaseInfo.gI().limit_Money_SMS = message.reader().readInt();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Type 1 adds the received xu to money; the info text is read and shown for every type.
	 */
	@Override
	public void onXuToNick(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 1) {
				long xu = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += xu;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Type 1 moves value between currencies, subtracting xu from money and adding chip; onChipToXu
	 * does the reverse.
	 */
	@Override
	public void onXuToChip(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 1) {
				long xu = message.reader().readLong();
				long chip = message.reader().readLong();
				BaseInfo.gI().mainInfo.money -= xu;
				BaseInfo.gI().mainInfo.chip += chip;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every title goes into the scrolling notice, joined with a semicolon and padding. For
	 * example, titles A and B give "A;", the spaces, then "B". Only events with non-empty content
	 * are stored in allEvent.
	 */
	@Override
	public void onListEvent(Message message) {
		try {
			final ArrayList<EventInfo> events = new ArrayList<EventInfo>();
			int total = message.reader().readInt();
			String strEvent = "";
			for (int i = 0; i < total; i++) {
				EventInfo event = new EventInfo();
				event.id = message.reader().readInt();
				event.title = message.reader().readUTF();
				event.content = message.reader().readUTF();

				if (strEvent.length() > 0)
					strEvent += ";                                                "
							+ event.title;
				else
					strEvent = event.title;

				if (event.content.length() > 0)
					events.add(event);
			}
			BaseInfo.gI().allEvent.clear();
			BaseInfo.gI().allEvent.addAll(events);
			mainGame.mainScreen.menu.textNoti.setText(strEvent);
			mainGame.mainScreen.room.textNoti.setText(strEvent);
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always stores the new bet and shows the info text, but retitles the table only for a
	 * positive bet. typeTable 0 shows VIP with Chip and anything else FREE with Gold.
	 */
	@Override
	public void onChangeBetMoney(Message message) {
		try {
			long betMoney = message.reader().readLong();
			String info = message.reader().readUTF();
			BaseInfo.gI().betMoney = betMoney;
			if (betMoney > 0) {
				mainGame.mainScreen.curentCasino.setTableName("Phòng "
						+ (BaseInfo.gI().typeTable == 0 ? "VIP" : "FREE")
						+ " - Bàn: " + BaseInfo.gI().idfake);
				mainGame.mainScreen.curentCasino
						.setTableName2("Mức cược: "
								+ BaseInfo.formatMoney(BaseInfo.gI().betMoney)
								+ (BaseInfo.gI().typeTable == 0 ? " Chip"
										: " Gold"));
			}
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 1 adds xu to money and subtracts chip, the reverse of onXuToChip; the info text is
	 * always read and shown.
	 */
	@Override
	public void onChipToXu(Message message) {
		try {
			byte type = message.reader().readByte();
			if (type == 1) {
				long xu = message.reader().readLong();
				long chip = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += xu;
				BaseInfo.gI().mainInfo.chip -= chip;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks the 9-seat variant when numberPlayer is 9 before handing the message to the stage, as
	 * onJoinView does.
	 */
	@Override
	public void onJoinTablePlaySuccess(Message message) {
		if (BaseInfo.gI().numberPlayer == 9) {
			mainGame.mainScreen.setCasino(mainGame.gameID, 1);
		} else {
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
		}
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Whichever button closes the dialog, only onOutView is sent; unlike onJoinTableFail, nothing
	 * opens the top-up.
	 */
	@Override
	public void onJoinTablePlayFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(info + ". Bạn có muốn nạp thêm tiền không?", "", new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				SendData.onOutView();
			}
		});
		
	}
	
	/**
	 * typeMoney 0 fills listBetVip, 1 fills listBetFree and any other value is dropped; each list
	 * is then sorted ascending by maxMoney.
	 */
	@Override
	public void onListBetMoney(Message message) {
		try {
			ListBetMoney.gI().listBetVip.clear();
			ListBetMoney.gI().listBetFree.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				BetMoney betMoney = new BetMoney();
				betMoney.typeMoney = message.reader().readInt();
				betMoney.maxMoney = message.reader().readLong();
				betMoney.setListBet(message.reader().readUTF());
				if(betMoney.typeMoney == 0){
					ListBetMoney.gI().listBetVip.add(betMoney);
				}else if(betMoney.typeMoney == 1){
					ListBetMoney.gI().listBetFree.add(betMoney);
				}
			}
			Collections.sort(ListBetMoney.gI().listBetVip, sort_bet);
			Collections.sort(ListBetMoney.gI().listBetFree, sort_bet);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list is cleared first; a count of 0 returns without showing the dialog. Otherwise the
	 * tabs are built and shown on the render thread.
	 */
	@Override
	public void onPopupNotify(Message message) {
		try {
			BaseInfo.gI().notifies.clear();
			int size = message.reader().readInt();
			if(size == 0)
				return;
			Notify notify;
			for (int i = 0; i < size; i++) {
				notify = new Notify();
				notify.id = message.reader().readInt();
				notify.type = message.reader().readInt();
				notify.title = message.reader().readUTF();
				notify.content = message.reader().readUTF();
				BaseInfo.gI().notifies.add(notify);
			}

			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.dialogNofify.createTabNoti(BaseInfo.gI().notifies);
					mainGame.mainScreen.dialogNofify.onShow();	
				}
			});
		
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onPhomha(Message message) {
		mainGame.mainScreen.curentCasino.onPhomha(message);
	}

	/**
	 * Cleared before the try, so a failed read leaves only the products read so far.
	 */
	@Override
	public void onListProduct(Message message) {
		mainGame.listProductIDs.clear();
		try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				ProductID productID = new ProductID();
				productID.productid = message.reader().readUTF();
				productID.price = message.reader().readInt();
				productID.xu = message.reader().readInt();
				mainGame.listProductIDs.add(productID);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Type 0 carries a time byte for the prompt, type 1 the nick that declared; other types read
	 * nothing more.
	 */
	@Override
	public void onBaosam(Message message) {
		try {
			byte type = message.reader().readByte();
			if(type == 0){
				byte time = message.reader().readByte();
				mainGame.mainScreen.curentCasino.onHoiBaoXam(time);
			}else if(type == 1){
				String name = message.reader().readUTF();
				mainGame.mainScreen.curentCasino.onNickBaoXam(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After the type and an int, type 1 reads an int, the sender, a skipped string and an amount,
	 * and subtracts the amount from money when the sender is the player. Any other type shows the
	 * info text.
	 */
	@Override
	public void onShit(Message message) {
		try {
			byte type = message.reader().readByte();
			message.reader().readInt();
			if(type == 1){
				message.reader().readInt();
				String from = message.reader().readUTF();
				message.reader().readUTF();
				long money = message.reader().readLong();
				if(from.equals(BaseInfo.gI().mainInfo.nick)){
					BaseInfo.gI().mainInfo.money -= money;
					if(BaseInfo.gI().typeTable == 0){
						mainGame.mainScreen.curentCasino.getPlayer(from);
					}
				}
				
			}else{
				String info = message.reader().readUTF();
				mainGame.mainScreen.dialogThongBao.onShow(info);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * is9029 records whether any entries came; they are sorted ascending by money before the
	 * top-up dialog builds its options.
	 */
	@Override
	public void onSMS9029(Message message) {
		try {
			mainGame.listSms9029.clear();
			byte size = message.reader().readByte();
			if (size == 0) {
				BaseInfo.gI().is9029 = false;
			}else{
				BaseInfo.gI().is9029 = true;
			}
			SMS9029 sms;
			for (int i = 0; i < size; i++) {
				sms = new SMS9029();
				sms.name = message.reader().readUTF();
				sms.syntax = message.reader().readUTF();
				sms.port = message.reader().readShort();
				sms.money = message.reader().readLong();
				mainGame.listSms9029.add(sms);
			}
			Collections.sort(mainGame.listSms9029, sort_sms9029);
			mainGame.mainScreen.dialogNapTien2.initSMS9029(mainGame.listSms9029);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The int length goes through readCardBytes, so the int array of the same size is filled only
	 * from a checked length.
	 */
	@Override
	public void onCardXepMB(Message message) {
		try {
			int size = message.reader().readInt();
			byte[] cards = readCardBytes(message, size);
			int[] cardss = new int[size];
			for (int i = 0; i < size; i++) {
				cardss[i] = cards[i];
			}
			mainGame.mainScreen.curentCasino.onCardXepMB(cardss);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same split as InfoGift, but each gift has an extra balance field after price and no trailing
	 * int follows the list; errors are printed.
	 */
	@Override
	public void InfoGift2(Message message) {
		try {
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo gift = new GiftInfo();
				gift.id = message.reader().readInt();
				gift.type = message.reader().readInt();
				gift.name = message.reader().readUTF();
				gift.cost = message.reader().readLong();
				gift.telco = message.reader().readUTF();
				gift.price = message.reader().readLong();
				gift.balance = message.reader().readLong();
				gift.des = message.reader().readUTF();
				gift.links = message.reader().readUTF();
				if (gift.type == 1) {
					BaseInfo.gI().giftTheCao.add(gift);
				} else {
					BaseInfo.gI().giftPhanQua.add(gift);
				}
			}

			
			mainGame.mainScreen.dialogDoiThuong.onShow();
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each begin handler reads a single time byte and passes it to the stage.
	 */
	@Override
	public void onBeGinXocDia(Message message) {
		try {
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads nick, betting square, amount and chip type in that order before passing them to the
	 * stage.
	 */
	@Override
	public void onXocDia_datcuoc(Message message) {
		try {
			try {

				String nick = message.reader().readUTF();
				byte cua = message.reader().readByte();
				long money = message.reader().readLong();
				byte typeCHIP = message.reader().readByte();
				mainGame.mainScreen.curentCasino.onXocDia_datcuoc(nick, cua, money, typeCHIP);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


	@Override
	public void onBeGinXocDia_mobat(Message message) {
		try {
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia_mobat(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(Message message) {
		try {
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia_timedatcuoc(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onXocDia_cac_mucuoc(Message message) {
		mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
	}
	@Override
	public void onXocDia_updateCUA(Message message) {
		mainGame.mainScreen.curentCasino.onUpdateCUA(message);
	}
	@Override
	public void onXocDia_huycuoc(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_huycuoc(message);
	}
	@Override
	public void onXocDia_lichsu(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
	}
	@Override
	public void onXocDia_huycua_lamcai(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(message);
	}
	@Override
	public void onXocDia_timeDungCuoc(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(message);
	}
	@Override
	public void onXocDia_datgapdoi(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
	}

	@Override
	public void onXocDia_datlai(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
	}


	/**
	 * When the flag is false, only the borrowed amount is read and vayTienObjects keeps its
	 * previous contents. When true, the list is refilled with ids 1, 2 and so on, and the loan
	 * scroll is built with the borrowed amount.
	 */
	@Override
	public void onMoneyOWE(Message message) {
		try {
			// Arrives after login and after a loan request, and ends the wait as the other replies do.
			mainGame.mainScreen.dialogWaitting.onHide();
			BaseInfo.gI().isMoneyOWE = message.reader().readBoolean();
			long sotiendavay = message.reader().readLong();
			if(BaseInfo.gI().isMoneyOWE){
				BaseInfo.gI().vayTienObjects.clear();
				int size = message.reader().readInt();
				for (int i = 0; i < size; i++) {
					VayTienObject vaytien = new VayTienObject();
					vaytien.id = i + 1;
					vaytien.tienvay = message.reader().readLong();
					BaseInfo.gI().vayTienObjects.add(vaytien);
				}
				
				mainGame.mainScreen.dialogNapTien2.createScrollVayTien(BaseInfo.gI().vayTienObjects, sotiendavay);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads, in order: six enable flags, three conversion flags, the card map, the banking URL,
	 * the Android key and the Android, iOS and WP product maps. Each map is cleared before it is
	 * refilled.
	 */
	@Override
	public void onPaymentconfig(Message message) {
		try {
			PaymentConfig.enableTelco = message.reader().readBoolean();
			PaymentConfig.enableBanking = message.reader().readBoolean();
			PaymentConfig.enableSMS = message.reader().readBoolean();
			PaymentConfig.enableAndroidIAP = message.reader().readBoolean();
			PaymentConfig.enableIOSIAP = message.reader().readBoolean();
			PaymentConfig.enableWPIAP = message.reader().readBoolean();
			
			PaymentConfig.xu_to_nick = message.reader().readBoolean();
			PaymentConfig.xu_to_chip = message.reader().readBoolean();
			PaymentConfig.chip_to_xu = message.reader().readBoolean();
			
			PaymentConfig.cardList.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				// Java evaluates arguments left to right, so each entry's first string becomes the
				// key and the second the value.
				PaymentConfig.cardList.put(message.reader().readUTF(), message.reader().readUTF());
			}
			
			PaymentConfig.urlBanking = message.reader().readUTF();
			
			PaymentConfig.keyAndroidIAP = message.reader().readUTF();
			
			PaymentConfig.productAndroidList.clear();
			byte size2 = message.reader().readByte();
			for (int i = 0; i < size2; i++) {
				PaymentConfig.productAndroidList.put(message.reader().readUTF(), message.reader().readUTF());
			}
			
			PaymentConfig.productIOSList.clear();
			byte size3 = message.reader().readByte();
			for (int i = 0; i < size3; i++) {
				PaymentConfig.productIOSList.put(message.reader().readUTF(), message.reader().readUTF());
			}
			
			PaymentConfig.productWPList.clear();
			byte size4 = message.reader().readByte();
			for (int i = 0; i < size4; i++) {
				PaymentConfig.productWPList.put(message.reader().readUTF(), message.reader().readUTF());
			}
			// These lists are refilled too, so a later config replaces the Android ids and values.
			BaseInfo.gI().arrIdIappAndroid.clear();
			BaseInfo.gI().arrValueIappAndroid.clear();
			BaseInfo.gI().arrIdIappAndroid.addAll(PaymentConfig.productAndroidList.keySet());
			BaseInfo.gI().arrValueIappAndroid.addAll(PaymentConfig.productAndroidList.values());
			// The platform in-app setup gets the Android key only after the product lists are
			// rebuilt, and the card box and iOS list are built after that.
			mainGame.ui.onSetupInAppAndroid(PaymentConfig.keyAndroidIAP);
			
			mainGame.mainScreen.dialogNapTien2.createSelectBox(PaymentConfig.cardList);
			mainGame.mainScreen.dialogNapTien2.createINAPIOS(mainGame, PaymentConfig.productIOSList);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A true flag closes the connection, resets both in-app request flags, returns to LOGIN and
	 * saves an empty auto-login entry, so the next start does not log in again.
	 */
	@Override
	public void onLogoutAPI(Message message) {
		try {
			if(message.reader().readBoolean()){
				NetworkUtil.GI().close();
				BaseInfo.isRequestIapp = 0;
				BaseInfo.isRequestIappPurchase = 0;
				mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				mainGame.myPref.putAutoLogin("", 0L, "");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Passes the amount and type straight to the platform layer.
	 */
	@Override
	public void trackPayment(int money, int type) {
		mainGame.ui.trackPayment(money, type);
	}

	/**
	 * Only missions not yet completed are kept in allMission; the list dialog is rebuilt from it.
	 */
	@Override
	public void onGetNhiemVu(Message message) {
		try {
			BaseInfo.gI().allMission.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				MissionInfo info = new MissionInfo();
				info.id = message.reader().readInt();
				info.name = message.reader().readUTF();
				info.description = message.reader().readUTF();
				info.type = message.reader().readInt();
				info.chip = message.reader().readLong();
				info.gold = message.reader().readLong();
				boolean isComplete = message.reader().readBoolean();
				if (!isComplete) {
					BaseInfo.gI().allMission.add(info);
				}
			}
			mainGame.mainScreen.dialogNhiemVu.creatListNhiemvu(BaseInfo.gI().allMission);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Removes the mission whose id matches and rebuilds the dialog; a read failure is ignored and
	 * the list is left unchanged.
	 */
	@Override
	public void onUpdateNhiemVu(Message message) {
		try {
			int idDelete = message.reader().readInt();
			for (int i = 0; i < BaseInfo.gI().allMission.size(); i++) {
				if (BaseInfo.gI().allMission.get(i).id == idDelete) {
					BaseInfo.gI().allMission.remove(i);
				}
			}
			mainGame.mainScreen.dialogNhiemVu.creatListNhiemvu(BaseInfo.gI().allMission);
		} catch (Exception e) {
		}
		
	}

}
