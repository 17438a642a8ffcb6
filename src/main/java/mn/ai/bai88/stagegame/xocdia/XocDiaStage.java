package mn.ai.bai88.stagegame.xocdia;

import java.io.DataInputStream;
import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.actor.GroupChat;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.player.XocDiaPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.CasinoStage;

/**
 * Xóc đĩa: the dealer shakes four two-sided pieces under the bowl (onBeGinXocDia), the others bet
 * on the doors while betting is open (onBeGinXocDia_timedatcuoc to onXocDia_timeDungCuoc), then
 * the bowl opens on the number of red pieces (onBeGinXocDia_mobat). Doors: 0 chẵn, 1 lẻ, 2 four
 * red, 3 four white, 4 three red, 5 three white. The table master is the dealer and does not bet.
 * Wire format of the frames this stage reads: BEGIN_XOCDIA, BEGIN_XOCDIA_CUOC and
 * BEGIN_XOCDIA_DUNGCUOC byte seconds; MO_BAT byte red pieces; ARR_BET_XD four longs, the stakes
 * of the four chips; UPDATE_CUA per door in order a long total and a long own stake; GAPDOI,
 * DATLAI and HUYCUOC UTF nick, byte count, then per bet byte door, long money; CHUCNANG_HUYCUA
 * byte door; HISTORY_XD byte count, then the red pieces of each past round, oldest first;
 * FINISH byte count, then per player UTF nick, byte rank, long money won (negative when lost).
 */
public class XocDiaStage extends CasinoStage {
	public String master = "";
	private long soTienCuoc;
	private boolean datcuoc;

	GroupBAT bat;
	float batY;
	Image[] quan;
	ButtonCHAN btnChan;
	ButtonLE btnLe;
	DatCuocTiLe datCuocTiLe;
	ChonMucCuoc chonMucCuoc;
	BangLichSu bangLichSu;

	public XocDiaStage(MainScreen screen) {
		super(screen);
		lblNamegame.setText("Xóc Đĩa");
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 9;
		initPos();
		initGhe();
		players = new XocDiaPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XocDiaPlayer(this, i);
			addActor(players[i]);
			// The light seat has no chat bubble, which the chat buttons and onMsgChat use.
			players[i].groupChat = new GroupChat();
			players[i].groupChat.setVisible(false);
			screen.stageDialog.addActor(players[i].groupChat);
		}
	}

	@Override
	public void addButton() {
		super.addButton();
		// The bowl stands over the middle of the table with the disc's four pieces under it, chẵn
		// on its left, lẻ on its right and the ratio doors below.
		bat = new GroupBAT(this);
		batY = 290 - bat.getHeight() / 2;
		bat.setPosition(480 - bat.getWidth() / 2, batY);
		bat.timer.setPosition(480 - bat.timer.getWidth() / 2, 290 - bat.timer.getHeight() / 2);
		quan = new Image[4];
		for (int i = 0; i < 4; i++) {
			quan[i] = new Image(ResourceManager.shared().txt_do);
			quan[i].setPosition(i % 2 == 0 ? 478 - quan[i].getWidth() : 482, i < 2 ? 292 : 288 - quan[i].getHeight());
			quan[i].setVisible(false);
			addActor(quan[i]);
		}
		btnChan = new ButtonCHAN() {
			@Override
			public void click() {
				datCuoc((byte) 0);
			}
		};
		btnChan.setPosition(bat.getX() - btnChan.getWidth() - 10, 290 - btnChan.getHeight() / 2);
		addActor(btnChan);
		btnLe = new ButtonLE() {
			@Override
			public void click() {
				datCuoc((byte) 1);
			}
		};
		btnLe.setPosition(bat.getX() + bat.getWidth() + 10, btnChan.getY());
		addActor(btnLe);
		datCuocTiLe = new DatCuocTiLe(this);
		datCuocTiLe.setPosition(480 - datCuocTiLe.getWidth() / 2, batY - datCuocTiLe.getHeight() - 10);
		addActor(datCuocTiLe);
		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.muc1.isSelected = true;
		chonMucCuoc.setPosition(960 - chonMucCuoc.getWidth() - 10, 10);
		addActor(chonMucCuoc);
		bangLichSu = new BangLichSu();
		bangLichSu.setPosition(btnChat1.getX() + btnChat1.getWidth() + 10, 5);
		addActor(bangLichSu);

		// Đặt lại repeats the last round's bets, Gấp đôi doubles the bets placed, Hủy cược takes
		// them back; the server answers with the bets it applied.
		String[] text = { "Đặt lại", "Gấp đôi", "Hủy cược" };
		for (int i = 0; i < 3; i++) {
			final int k = i;
			MyButton btn = new MyButton(text[i], ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
					ResourceManager.shared().fontDam, Color.WHITE) {
				@Override
				public void precessClicked() {
					if (canBet()) {
						if (k == 0)
							SendData.onXocDiaDatLai();
						else if (k == 1)
							SendData.onXocDiaGapDoi();
						else
							SendData.onXocDiaHuyCuoc();
					}
				}
			};
			btn.setPosition(10, btnExit.getY() - 60 - 55 * i);
			addActor(btn);
		}
	}

	/**
	 * Same rule as the ratio doors: outside betting time only a toast; the dealer sends nothing.
	 */
	boolean canBet() {
		if (!datcuoc) {
			screen.toast.showToast("Chưa đến thời gian đặt cược !");
			return false;
		}
		return !BaseInfo.gI().mainInfo.nick.equals(master);
	}

	void datCuoc(byte cua) {
		if (canBet()) {
			if (screen.toast.isVisible())
				screen.toast.hide();
			SendData.onsendXocDiaDatCuoc(cua, getSoTienCuoc());
		}
	}

	/**
	 * Adds tong to the door's total and mine to the local stake on it, after clearing the door
	 * when reset is set.
	 */
	void cua(int cua, boolean reset, long tong, long mine) {
		if (cua == 0) {
			if (reset)
				btnChan.reset();
			btnChan.set_Tang_tongsotiencuoc(tong);
			btnChan.set_Tang_sotiencuoc_cuaminh(mine);
		} else if (cua == 1) {
			if (reset)
				btnLe.reset();
			btnLe.set_Tang_tongsotiencuoc(tong);
			btnLe.set_Tang_sotiencuoc_cuaminh(mine);
		} else {
			DatCuocTiLeItems item = new DatCuocTiLeItems[] { datCuocTiLe.item1, datCuocTiLe.item2, datCuocTiLe.item3,
					datCuocTiLe.item4 }[cua - 2];
			if (reset)
				item.reset();
			item.set_Tang_tongsotiencuoc(tong);
			item.set_Tang_sotiencuoc_cuaminh(mine);
		}
	}

	/**
	 * Bowl closed over the table, doors empty, no winner lit, betting shut.
	 */
	void closeBat() {
		datcuoc = false;
		bat.setY(batY);
		bat.setrun(0);
		for (int i = 0; i < 6; i++)
			cua(i, true, 0, 0);
		for (int i = 0; i < 4; i++)
			quan[i].setVisible(false);
		btnChan.setWin(false);
		btnLe.setWin(false);
		datCuocTiLe.set_animWin(0);
	}

	/**
	 * Writes the four stakes on the chips; the chip chosen stays chosen with its new stake.
	 */
	void setMucCuoc(long[] muc) {
		MucCuocItems[] items = { chonMucCuoc.muc1, chonMucCuoc.muc2, chonMucCuoc.muc3, chonMucCuoc.muc4 };
		for (int i = 0; i < 4; i++) {
			items[i].setSotienCuoc(muc[i]);
			if (items[i].isSelected)
				setSoTienCuoc(muc[i]);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		bat.act(delta);
	}

	@Override
	protected void drawBan(Batch batch) {
		super.drawBan(batch);
		bat.draw(batch, 0, 0);
	}

	public long getSoTienCuoc() {
		return soTienCuoc;
	}

	public void setSoTienCuoc(long soTienCuoc) {
		this.soTienCuoc = soTienCuoc;
	}

	public boolean isDatcuoc() {
		return datcuoc;
	}

	@Override
	public void resetData() {
		super.resetData();
		closeBat();
	}

	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		this.master = master;
		long bet = BaseInfo.gI().betMoney;
		setMucCuoc(new long[] { bet, 2 * bet, 5 * bet, 10 * bet });
	}

	@Override
	public void setMaster(String nick) {
		super.setMaster(nick);
		master = nick;
	}

	@Override
	public void onBeGinXocDia(int time) {
		isStart = true;
		closeBat();
		bat.setrun(time);
		BaseInfo.gI().xocdia();
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(int time) {
		datcuoc = true;
		bat.setrun(time);
	}

	@Override
	public void onXocDia_timeDungCuoc(Message message) {
		try {
			datcuoc = false;
			bat.setrun(message.reader().readByte());
			screen.toast.showToast("Dừng đặt cược !");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A bet (or, with a negative money, a bet taken back) goes on its door and off the bettor's
	 * money; a new bet rises as "- money" over the seat.
	 */
	@Override
	public void onXocDia_datcuoc(final String nick, final byte cua, final long money, int typeCHIP) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				cua(cua, false, money, nick.equals(BaseInfo.gI().mainInfo.nick) ? money : 0);
				XocDiaPlayer player = (XocDiaPlayer) players[getPlayer(nick)];
				player.setMoney(player.getFolowMoney() - money);
				if (money > 0)
					addActor(new AddDivMoney(money, player));
			}
		});
	}

	/**
	 * The bets of one player listed in the frame, each counted with the given sign.
	 */
	void readCuoc(Message message, int sign) {
		try {
			DataInputStream r = message.reader();
			String nick = r.readUTF();
			int n = r.readByte();
			for (int i = 0; i < n; i++)
				onXocDia_datcuoc(nick, r.readByte(), sign * r.readLong(), 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_datgapdoi(Message message) {
		readCuoc(message, 1);
	}

	@Override
	public void onXocDia_datlai(Message message) {
		readCuoc(message, 1);
	}

	@Override
	public void onXocDia_huycuoc(Message message) {
		readCuoc(message, -1);
	}

	@Override
	public void onXocDia_huycua_lamcai(Message message) {
		try {
			cua(message.reader().readByte(), true, 0, 0);
			screen.toast.showToast("Nhà cái hủy cửa !");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateCUA(Message message) {
		try {
			for (int i = 0; i < 6; i++)
				cua(i, true, message.reader().readLong(), message.reader().readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNhanCacMucCuocXD(Message message) {
		try {
			long[] muc = new long[4];
			for (int i = 0; i < 4; i++)
				muc[i] = message.reader().readLong();
			setMucCuoc(muc);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bowl lifts off the pieces: quando red, the rest white. An even count wins chẵn, an odd
	 * one lẻ; four, none, three and one red win the ratio doors 1 to 4.
	 */
	@Override
	public void onBeGinXocDia_mobat(int quando) {
		datcuoc = false;
		bat.setrun(0);
		bat.setY(batY + bat.getHeight());
		for (int i = 0; i < 4; i++) {
			quan[i].setDrawable(new TextureRegionDrawable(i < quando ? ResourceManager.shared().txt_do
					: ResourceManager.shared().txt_trang));
			quan[i].setVisible(true);
		}
		btnChan.setWin(quando % 2 == 0);
		btnLe.setWin(quando % 2 == 1);
		datCuocTiLe.set_animWin(new int[] { 2, 4, 0, 3, 1 }[quando]);
	}

	/**
	 * The board shows the last 32 rounds, white for chẵn and red for lẻ, and counts both over all
	 * the rounds sent.
	 */
	@Override
	public void onXocDia_lichsu(Message message) {
		try {
			int n = message.reader().readByte();
			int chan = 0;
			bangLichSu.reset();
			for (int i = 0; i < n; i++) {
				int quando = message.reader().readByte();
				if (quando % 2 == 0)
					chan++;
				int k = i - Math.max(0, n - 32);
				if (k >= 0) {
					TextureRegion region = quando % 2 == 0 ? ResourceManager.shared().txt_trang
							: ResourceManager.shared().txt_do;
					bangLichSu.quan[k].setDrawable(new TextureRegionDrawable(region));
					bangLichSu.quan[k].setVisible(true);
				}
			}
			bangLichSu.chan.setText("" + chan);
			bangLichSu.le.setText("" + (n - chan));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The round ends; each player's winnings fly over their seat. The seats have no rank badges,
	 * so the common ending is not run.
	 */
	@Override
	public void onFinishGame(Message message) {
		try {
			isStart = false;
			isPlaying = false;
			datcuoc = false;
			int total = message.reader().readByte();
			for (int i = 0; i < total; i++) {
				String nick = message.reader().readUTF();
				message.reader().readByte();
				long money = message.reader().readLong();
				if (money != 0)
					addTweenFlyMoney(players[getPlayer(nick)], money);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
