/*
 * Drives the table screen for a four-seat card game in which seat 0 is the local player: it builds
 * the action buttons, lays out two rows of table cards, and reacts to server callbacks inherited
 * from HasMasterStage by redrawing hands and switching button visibility. Server events such as
 * start, turn change, fire, skip, round end and game end arrive through the overridden handlers,
 * most of which call the superclass first and then adjust this stage's own widgets. tableArrCard
 * holds the cards currently to beat; it is nulled when a round closes, and setTurn uses it to
 * decide whether the local player may pass, is passed automatically, or leads freely. Outgoing
 * actions go through SendData, and a failed fire restores the buttons saved just before sending.
 */
package mn.ai.bai88.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.player.TLMNPlayer;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.HasMasterStage;
import mn.ai.bai88.utils.RTL;
import mn.ai.bai88.utils.TLMNChooseCard;

public class TLMNStage  extends HasMasterStage {
	private MyButton btn_danhbai;
	private MyButton btn_boluot;
	private MyButton btn_bochon;
	private MyButton btn_xepbai;
	private MyButton btnDatCuoc;
	/**
	 * Home position of the fire button, captured once in addButton after layout; setTurn moves the
	 * button back here whenever it is shown for the local player.
	 */
	float xbtn_danhbai;
	float ybtn_danhbai;
	/**
	 * Home position of the skip button, restored in setTurn before skip is shown while there are
	 * cards to beat.
	 */
	float xbtn_boluot;
	float ybtn_boluot;
	/**
	 * Skip-button visibility just before a fire request is sent; onFireCardFail puts it back so a
	 * rejected play leaves the same choices as before.
	 */
	boolean boluot;


	/**
	 * The lock button starts hidden and behind other actors; onJoinTableSuccess and setMaster
	 * switch it on only when the local player is master.
	 */
	public TLMNStage(MainScreen screen) {
		super(screen);
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		addActor(btnkhoa);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		// nUsers is fixed at 4 after the superclass call, so the player array and the loop below
		// hold exactly four seats.
		nUsers = 4;
		initPos();
		initGhe();
		players = new TLMNPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new TLMNPlayer(i, this);
			addActor(players[i]);
		}
	}
	@Override
	public void addButton() {
		super.addButton();
		this.btn_danhbai = new MyButton("Đánh bài", ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {

			@Override
			public void precessClicked() {
				// A null or empty selection means nothing is chosen, so a toast is shown and the
				// server is not contacted.
				int[] card = players[0].cardHand
						.getArrCardChoose();
				if (card != null && card.length >= 1) {
					// Whether passing was allowed is saved before both buttons hide, so
					// onFireCardFail can restore the same state.
					boluot = btn_boluot.isVisible();
					btn_boluot.setVisible(false);
					btn_danhbai.setVisible(false);
					SendData.onFireCardTL(card);
				} else {
					screen.toast.showToast("Chưa chọn bài!");
				}
			}
		};
		btn_danhbai.setVisible(false);
		this.addActor(btn_danhbai);

		this.btn_boluot = new MyButton("Bỏ lượt", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {

			@Override
			public void precessClicked() {
				//bỏ lượt
				SendData.onSendSkipTurn();
				// Both turn buttons hide at once; setTurn shows them again when the turn comes
				// back.
				btn_boluot.setVisible(false);
				btn_danhbai.setVisible(false);
			}
		};
		this.btn_boluot.setVisible(false);
		// This captures false, since the button was just hidden; the field is overwritten on each
		// fire.
		boluot = this.btn_boluot.isVisible();
		this.btn_bochon = new MyButton("Bỏ chọn", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {

			@Override
			public void precessClicked() {
				// bỏ chọn
				bochon();
			}
		};
		this.btn_bochon.setVisible(false);
		this.addActor(btn_bochon);

		this.btn_xepbai = new MyButton("Xếp bài", ResourceManager.shared().atlasThanbai.findRegion("btngame2"),
				ResourceManager.shared().fontDam, Color.WHITE) {

			@Override
			public void precessClicked() {
				// xep bai
				processXepBai();
			}
		};
		this.btn_xepbai.setVisible(false);
		this.addActor(btn_xepbai);


		this.btn_sansang = new MyButton("Sẵn sàng",
				ResourceManager.shared().atlasThanbai.findRegion("btngame1"), ResourceManager.shared().fontDam,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				SendData.onReady(1);
			}

		};
		btnDatCuoc = new MyButton("Đặt cược",
				ResourceManager.shared().atlasThanbai.findRegion("btngame1"),
				ResourceManager.shared().fontDam, Color.WHITE) {

			@Override
			public void precessClicked() {
				screen.dialogDatCuoc.onShow();
			}
		};
		btnDatCuoc.setVisible(false);
		// Buttons sit on a 960-wide layout shifted by BaseInfo.screenX, right-aligned with a
		// 5-pixel margin at y 10; the rest are chained leftwards from these.
		this.btn_batdau.setPosition(960 - this.btn_batdau.getWidth() - 5 + BaseInfo.screenX, 10);
		this.btnDatCuoc.setPosition(btn_batdau.getX() - 10 - btnDatCuoc.getWidth(), 10);
		// Ready takes the same right-hand slot as fire, sized by the fire button's width.
		this.btn_sansang.setPosition(960 - this.btn_danhbai.getWidth() - 5 + BaseInfo.screenX, 10);
		this.btn_danhbai.setPosition(960 - this.btn_danhbai.getWidth() - 5 + BaseInfo.screenX, 10);
		// Skip is placed one fire-button width left of fire, then deselect and sort each one of
		// their own widths further left, all on fire's row.
		this.btn_boluot.setPosition(btn_danhbai.getX() - btn_danhbai.getWidth() - 5, btn_danhbai.getY());
		this.btn_bochon.setPosition(btn_boluot.getX() - btn_bochon.getWidth() - 5, btn_danhbai.getY());
		this.btn_xepbai.setPosition(btn_bochon.getX() - btn_xepbai.getWidth() - 5, btn_danhbai.getY());
		// Positions are stored only after the chain above is laid out, so they record the final
		// home spots.
		xbtn_danhbai = btn_danhbai.getX();
		ybtn_danhbai = btn_danhbai.getY();
		xbtn_boluot = btn_boluot.getX();
		ybtn_boluot = btn_boluot.getY();
		this.addActor(btn_boluot);

		this.addActor(btnDatCuoc);
		this.addActor(btn_sansang);
	}
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		// An exact, case-sensitive nick match decides master here, while setTurn compares nicks
		// case-insensitively.
		if(BaseInfo.gI().mainInfo.nick.equals(master)){
			btn_batdau.setVisible(true);
			btnDatCuoc.setVisible(true);
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
		}else{
			btnkhoa.setVisible(false);
			// Spectators never see the ready button.
			if(BaseInfo.gI().isView){
				btn_sansang.setVisible(false);
			}else{
				btn_sansang.setVisible(true);
			}
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
		btn_sansang.setText("Sẵn sàng");
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		// Stage.addAction attaches to the root, so clearing root actions cancels any auto-skip
		// still pending from an earlier turn.
		getRoot().clearActions();
		try{
			turnName = nick;
			// When the turn comes to nickFire, the round on the table is closed: both rows are
			// emptied, tableArrCard is nulled and skip hidden, so the branch below treats the turn
			// as a free lead.
			if (turnName.equals(nickFire)) {
				finishTurn = true;
				this.tableArrCard1.setArrCard(new int[0], false, false, false);
				this.tableArrCard2.setArrCard(new int[0], false, false, false);
				this.tableArrCard = null;
				this.btn_boluot.setVisible(false);
				this.btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
				for (int i = 0; i < players.length; i++) { 
					players[i].cardHand.setAllMo(false);
				}
			}
			

			if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				// With fewer cards in hand than on the table no answer of equal size exists, so
				// only skip is offered and a pass is sent automatically after 4 seconds; for
				// example 2 cards in hand against 3 on the table.
				if(tableArrCard != null && players[0].cardHand.getArrCardAll().length < tableArrCard.length ){
					this.btn_boluot.setVisible(true);
					addAction(Actions.sequence(Actions.delay(4f),
	   						Actions.run(new Runnable() {
	   						    @Override public void run() {
	   						    	btn_danhbai.setVisible(false);
	   						    	btn_boluot.setVisible(false);
	   						    	SendData.onSendSkipTurn();
	   						    }
	   						})
	   					));
				}else{
					this.btn_danhbai.setVisible(true);
					// A non-empty table means there is something to beat: skip is offered and
					// tudongnhacbai pre-selects a candidate answer from the hand, while an empty
					// or null table is a free lead with no skip.
					if (tableArrCard != null   ) {
						if( tableArrCard.length > 0){
							this.btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
							this.btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
							this.btn_boluot.setVisible(true);
							tudongnhacbai(tableArrCard,  players[0].cardHand.getArrCardAll());
						}else{
							this.btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
							this.btn_boluot.setVisible(false);
						}
					} else {
						this.btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
						this.btn_boluot.setVisible(false);
					}
				}

			} else {
				this.btn_danhbai.setVisible(false);
				this.btn_boluot.setVisible(false);
			}
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		// Both table rows and tableArrCard are cleared so a new deal never starts with the
		// previous game's cards to beat.
		this.tableArrCard1.removeAllCard();
		this.tableArrCard2.removeAllCard();
		this.tableArrCard = null;
		players[0].setCardHand(cardHand, true, false, false);
		for (int i = 1; i < players.length; i++) {
			if(players[i].isPlaying()){
				// Each other seat still in play is given a 13-card hand display.
				addCardHandOtherPlayer(13, i);
			}
			// Clearing the sort flag makes the first sort press of the new game rebuild
			// arrangements from the fresh hand.
			players[0].isUserXepbai = false;
			players[i].allCardPhom = null;
		}
		if(!BaseInfo.gI().isView){
			btn_danhbai.setVisible(true);
			btn_boluot.setVisible(true);
			btn_bochon.setVisible(true);
			btn_xepbai.setVisible(true);
		}
		if(players[0].isMaster()){
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
	}

	protected void initCardTable() {
		super.initCardTable();
		// Two table rows built with identical arguments, centred on x 480 less half of a card
		// scaled by 0.8; row 1 at y 235 sits above row 2 at y 190.
		this.tableArrCard1 = new ArrayCard(0, 320, false, 13, false, false,this.screen.game);
		tableArrCard1.setPosition(480 - Card._W()* 0.8f/ 2, 235);
		this.tableArrCard2 = new ArrayCard(0, 320, false, 13, false, false,this.screen.game);
		this.tableArrCard = null;
		tableArrCard2.setPosition(480 - Card._W()* 0.8f / 2, 190);
		this.addActor(tableArrCard1);
		this.addActor(tableArrCard2);
		// onFinishGame clears only the upper row and brings the lower one to the front.
		this.tableArrCard1.setAllMo(true);
		this.tableArrCard2.setAllMo(false);
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		this.btn_sansang.setVisible(false);
		this.btn_batdau.setVisible(false);
		this.btnDatCuoc.setVisible(false);
		this.btn_danhbai.setVisible(false);
		this.btn_boluot.setVisible(false);
		this.btn_xepbai.setVisible(false);
		this.btn_bochon.setVisible(false);
	}

	@Override
	public void onFireCard(String nick, String turnName, int[] card) {
		// If the current selection differs from the cards just fired, the hand is re-laid so the
		// chosen cards drop back. This comes before the turn passes on, so the answer that the next
		// turn pre-selects keeps its lift.
		if( players[0].cardHand.getArrCardChoose() != null && 
				!TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), card)){
			players[0].cardHand.reAddAllCard();
		}
		super.onFireCard(nick, turnName, card);
		// When the local seat fired, its hand changed, so the cached sort arrangements are marked
		// stale.
		if(getPlayer(nick) == 0){
			players[0].isUserXepbai = false ;
		}
	}

	/**
	 * Maps a card through Card.aNumber to a value from 1 to 13 for non-negative entries; a stored
	 * 14 gives 14 % 13 + 1 = 2.
	 */
	private int laydu(int index) {
		return (Card.aNumber[index]) % 13  + 1 ;

	}

	@Override
	public void onNickSkip(String nick, String turnname) {
		super.onNickSkip(nick, turnname);
		// Re-running setTurn for the next nick redoes the button and auto-select logic; no message
		// is passed since nothing more is read.
		setTurn(turnname, null);
	}

	@Override
	public void onFinishTurn() {
		super.onFinishTurn();
		// Same round-close as in setTurn: rows emptied, tableArrCard nulled, skip hidden and every
		// hand reset with setAllMo(false).
		finishTurn = true;
		this.tableArrCard1.setArrCard(new int[0], false, false, false);
		this.tableArrCard2.setArrCard(new int[0], false, false, false);
		this.tableArrCard = null;
		this.btn_boluot.setVisible(false);
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}

	public void InfoCardPlayerInTbl(Message message, String turnName,
			int time, byte numP) {
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		try{
			// Per player the message is read as nick (UTF) then card count (byte); any read
			// failure abandons the remaining players and skips the setTurn call.
			String[] playingName = new String[numP];
			for (int i = 0; i < numP; i++) {

				playingName[i] = message.reader().readUTF();
				players[getPlayer(playingName[i])].setPlaying(true);

				byte numCard = message.reader().readByte();
				int[] hiddenCards = new int[numCard];

				for (int j = 0; j < hiddenCards.length; j++) {
					// Every slot holds 52; for other players only the card count comes from the
					// server.
					hiddenCards[j] = 52;
				}
				players[getPlayer(playingName[i])].cardHand.setArrCard(hiddenCards, false, true, false);
				players[getPlayer(playingName[i])].lbl_SoBai.setVisible(true);
				players[getPlayer(playingName[i])].bkg_sobai.setVisible(true);
				// A negative count would already have failed when the array was sized, so this
				// always receives zero or more.
				players[getPlayer(playingName[i])].setSobai(Integer
						.parseInt(numCard + ""));
				players[getPlayer(playingName[i])].setInfo(true, false,false, 0);
			}
			setTurn(turnName, time);
		}catch(Exception ex){
			
		}
	

	}

	/**
	 * Rebuilds the local player's view after rejoining a running game. Wire order: byte hand size,
	 * one byte per card, byte fired count, one byte per fired card, UTF turn nick, int turn time.
	 */
	public void onInfome(Message message) {
		try {
			BaseInfo.gI().isView = false;
			BaseInfo.gI().timerTurnTable = 20;
			isStart = true;
			players[0].setPlaying(true);
			// All table buttons are hidden first; the play buttons are shown again below once the
			// hand is loaded.
			this.disableAllBtnTable();
			
			int sizeCardHand = message.reader().readByte();
			int[] cardHand = new int[sizeCardHand];
			
			for (int i = 0; i < sizeCardHand; i++) {
				cardHand[i] = message.reader().readByte();
			}
			players[0].setCardHand(cardHand, false, false, false);
			players[0].setInfo(true, false,false, 0);
			players[0].setReady2(true);
			
			// doc bai da danh ra tren ban
			int sizeCardFire = message.reader().readByte();
			// A zero count leaves tableArrCard and row 2 untouched.
			if(sizeCardFire > 0){
				int[] cardFire = new int[sizeCardFire] ;
				
				for (int i = 0; i < sizeCardFire; i++) {
					cardFire[i] = message.reader().readByte();
				}
				this.tableArrCard = cardFire;
				this.tableArrCard2.setArrCard(cardFire);
			}
			
			this.btn_danhbai.setVisible(true);
			this.btn_boluot.setVisible(true);
			this.btn_bochon.setVisible(true);
			this.btn_xepbai.setVisible(true);
			
			
			// doc luot danh .
			String turnName = message.reader().readUTF();
			int turnTime  = message.reader().readInt();
			// The visibility block after this call decides the fire and skip buttons last,
			// whatever the turn call set.
			this.setTurn(turnName, turnTime);
			
			if(turnName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())){
				this.btn_danhbai.setVisible(true);
				// Skip is offered only when there are fired cards to beat.
				if(sizeCardFire > 0 ){
					this.btn_boluot.setVisible(true);
				}else{
					this.btn_boluot.setVisible(false);
				}
			}else {
				this.btn_danhbai.setVisible(false);
				this.btn_boluot.setVisible(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void onJoinTableSuccess(Message message) {
		// resetData runs before the superclass join handling so leftover table cards and play
		// buttons are cleared first.
		resetData();
		super.onJoinTableSuccess(message);
		if(this.isPlaying){
			// Joining while a game runs shows a wait label on the ready button instead of the
			// ready prompt.
			btn_sansang.setText("Xin chờ...");
		}else{
			btn_sansang.setText("Sẵn sàng");
		}
		this.btn_boluot.setVisible(false);
		this.btn_danhbai.setVisible(false);
		this.btn_bochon.setVisible(false);
		this.btn_xepbai.setVisible(false);
	}

	public void onJoinTablePlaySuccess(Message message) {
		super.onJoinTablePlaySuccess(message);
		if(this.isPlaying){
			btn_sansang.setText("Xin chờ...");
		}else{
			btn_sansang.setText("Sẵn sàng");
		}
		this.btn_boluot.setVisible(false);
		this.btn_danhbai.setVisible(false);
		this.btn_bochon.setVisible(false);
		this.btn_xepbai.setVisible(false);
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		btn_boluot.setVisible(boluot);
		btn_danhbai.setVisible(true);
	}

	public void setMaster(String nick) {
		// masterID is stored even when players is not yet built, before the early return.
		masterID = nick;
		if (this.players == null) {
			return;
		}
		for (int i = 0; i < nUsers; i++) {
			if (this.players[i] != null) {
				if (this.players[i].getName().equals(nick)) {
					this.players[i].setMaster(true);
					if(this.players[i].getName().equals(BaseInfo.gI().mainInfo.nick)){
						this.btnkhoa.setVisible(true);
					}else{
						this.btnkhoa.setVisible(false);
					}
					// The new master is marked not ready.
					this.players[i].setReady(false);
					// Button changes apply only before the game starts; during play only master
					// flags and the lock button change.
					if (!this.isStart) {
						if (nick.
								equals(BaseInfo.gI().mainInfo.nick)) {
							btn_batdau.setVisible(true);
							btnDatCuoc.setVisible(true);
							btn_sansang.setVisible(false);

						} else {
							btn_batdau.setVisible(false);
							btnDatCuoc.setVisible(false);
							// A non-master who is already ready, or a spectator, does not get the
							// ready button back.
							if(players[0].isReady()){
								btn_sansang.setVisible(false);
							}else if(!BaseInfo.gI().isView){
								btn_sansang.setVisible(true);
							}
							
						}
					}
				} else {
					this.players[i].setMaster(false);
				}
			}
		}

	}

	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		// Spectators get no ready button; each seat in play gets a 13-card display and the table
		// starts empty.
		this.btn_sansang.setVisible(false);
		this.tableArrCard1.removeAllCard();
		this.tableArrCard2.removeAllCard();
		this.tableArrCard = null;
		for (int i = 0; i < players.length; i++) {
			if(players[i].isPlaying()){
				addCardHandOtherPlayer(13, i);
			}
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		this.tableArrCard1.removeAllCard();
		this.tableArrCard2.removeAllCard();
		this.tableArrCard = null;
		this.btn_danhbai.setVisible(false);
		this.btn_boluot.setVisible(false);
		this.btn_bochon.setVisible(false);
		this.btn_xepbai.setVisible(false);
	}

	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		this.btn_danhbai.setVisible(false);
		this.btn_boluot.setVisible(false);
		this.btn_bochon.setVisible(false);
		this.btn_xepbai.setVisible(false);
		this.tableArrCard1.removeAllCard();
		// Row 1 is cleared while row 2 keeps its cards and is drawn over its siblings.
		tableArrCard2.toFront();
	}

	/**
	 * Finds the first hand position whose TLMNChooseCard value is at least that of the first fired
	 * card, then asks getArrIndexCardNhac for an answer starting at each position from there.
	 */
	private void tudongnhacbai(int[] cardFire) {
		int indexFocus = 0;
		for (int i = 0; i < players[0].cardHand.getSize(); i++) {
			if (TLMNChooseCard.getValue(players[0].cardHand.getArrCardAll()[i]) >= TLMNChooseCard
					.getValue(cardFire[0])) {
				indexFocus = i ;
				break;
			}
		}
		while (indexFocus < players[0].cardHand.getArrCardAll().length) {
			int[] index = TLMNChooseCard.getArrIndexCardNhac(indexFocus,
					players[0].cardHand.getArrCardAll(), cardFire);
			// A single index different from the start marks a two-card answer, so the start card
			// and that card are lifted; several indices are lifted as a group; either way bochon
			// clears earlier choices first.
			if(index != null && index.length == 1 && indexFocus != index[0]){
				bochon();
				Card cardNhac0 = players[0].cardHand.getCardbyPos(indexFocus);
				if (cardNhac0 != null) {
					cardNhac0.setChoose(true);
				}
				Card cardNhac = players[0].cardHand.getCardbyPos(index[0]);
				if (cardNhac != null) {
					cardNhac.setChoose(true);
				}
				break;
			}else if(index != null && index.length > 1){
				bochon();
				for (int i = 0; i < index.length; i++) {
					Card cardNhac = players[0].cardHand.getCardbyPos(index[i]);
					if (cardNhac != null) {
						cardNhac.setChoose(true);
					}
				}
				break;
			}
			indexFocus++;
			// Stops once too few cards remain from indexFocus; with 3 fired cards and a 10-card
			// hand, 3 + 8 > 10 ends the search before position 8 is tried.
			if (cardFire.length + indexFocus > players[0].cardHand
					.getArrCardAll().length) {
				break;
			}
		}

	}

	/**
	 * Same search as above but over TLMNPlayer.sort of the hand, with cards looked up by id
	 * through getCardbyID.
	 */
	private void tudongnhacbai(int[] cardFire, int[] cardHand) {
		int[] cardsort = TLMNPlayer
				.sort(cardHand);
		int indexFocus = 0;
		for (int i = 0; i < cardsort.length; i++) {
			if (TLMNChooseCard.getValue(cardsort[i]) 
					>= TLMNChooseCard.getValue(cardFire[0])) {
				indexFocus = i ;
				break;
			}
		}
		while (indexFocus < cardsort.length) {
			int[] index = TLMNChooseCard.getArrIndexCardNhac(indexFocus,
					cardsort, cardFire);
			if(index != null && index.length == 1 && indexFocus != index[0]){
				bochon();
				int[] index1 = null;
				for (int j = 0; j < cardHand.length; j++) {
					if(cardHand[j] == cardsort[index[0]] || cardHand[j] == cardsort[indexFocus]){
						index1 = RTL.insertArray(index1, j);
					}
				}
				Card cardNhac0 = players[0].cardHand.getCardbyID(cardsort[index1[0]]);
				if (cardNhac0 != null) {
					cardNhac0.setChoose(true);
				}
				Card cardNhac = players[0].cardHand.getCardbyID(cardsort[index1[1]]);
				if (cardNhac != null) {
					cardNhac.setChoose(true);
				}
				break;
			}else if(index != null && index.length > 1){
				bochon();
				for (int i = 0; i < index.length; i++) {
					Card cardNhac = players[0].cardHand.getCardbyID(cardsort[index[i]]);
					if (cardNhac != null) {
						cardNhac.setChoose(true);
					}
				}
				break;
			}
			indexFocus++;
			if (cardFire.length + indexFocus > players[0].cardHand
					.getArrCardAll().length) {
				break;
			}
		}

	}

	/**
	 * Drops every lifted card in the local hand; does nothing if no hand exists.
	 */
	private void bochon() {
		if (players[0].cardHand != null) {
			for (int i = 0; i < players[0].cardHand
					.getSize(); i++) {
				Card cardNhac = players[0].cardHand
						.getCardbyPos(i);
				if (cardNhac != null) {
					cardNhac.setChoose(false);
				}
			}
		}
	}

	/**
	 * Stores two arrangements and sets id_xepbai to the last index, so the next increment in
	 * processXepBai wraps to 0 and applies index 0 first.
	 */
	private void sortCards(int[] cardhand) {
		players[0].cardhand_xepbai =  getSort(cardhand);
		players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
		players[0].isUserXepbai = true;
	}

	/**
	 * Index 0 is sort2 applied to the sorted hand, index 1 the plain sorted hand.
	 */
	private int[][] getSort(int[] cardhand) {
		return new int[][] { TLMNPlayer.sort2(TLMNPlayer
				.sort(cardhand)),TLMNPlayer
				.sort(cardhand)};
	}


	/**
	 * Each press cycles the stored arrangements: with two, id goes 1 to 0, then 1, then 0,
	 * applying index 0, 1, 0 in turn. Arrangements are rebuilt only when isUserXepbai is false,
	 * which onFireCard and startTableOk set when the hand changes.
	 */
	private void processXepBai() {
		if(!players[0].isUserXepbai){
			sortCards(players[0].cardHand.getArrCardAll());
		}
		if(players[0].cardhand_xepbai != null){
			if(players[0].id_xepbai < players[0].cardhand_xepbai.length -1){
				players[0].id_xepbai ++;
			}else{
				players[0].id_xepbai = 0;
			}
			((TLMNPlayer) players[0]).processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
			players[0].isUserXepbai = true;
		}

	}
}
