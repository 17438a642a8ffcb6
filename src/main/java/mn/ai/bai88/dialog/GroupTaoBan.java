/*
 * Builds a create-table panel where the player picks a bet on a slider, types a player count and
 * an optional password, and sends a create-table request. initGroup lays out the fixed widgets
 * once. onShow must run before each display, because it rebuilds the bet list, the slider and the
 * threshold list that getBet reads. Slider moves update money through getBet. processTaoban checks
 * maxplayer against per-game limits and the balance, then calls SendData.onCreateTable and hides
 * the dialog.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ListBetMoney;
import mn.ai.bai88.statics.GameID;

public class GroupTaoBan extends BaseGroup{

	private MyTextField txtMatkhau;
	private MyTextField txtSonguoi;
	private MyButton btnClose;
	private MyButton btnTaoban;
	private MyButton btnHuy;
	private MyLabel lbl_taoban;
	private MyLabel lbl_muccuoc;
	private Slider slider_tiencuoc;
	private MyLabel lbl_tiencuoc;
	private MyLabel lbl_songuoi;
	private MyLabel lbl_matkhau;
	/**
	 * Parsed from txtSonguoi only inside processTaoban; an empty field gives 0.
	 */
	private int maxplayer;
	/**
	 * Bet chosen on the slider; onShow sets it to the first entry of listBet, and the slider
	 * listener replaces it with getBet's result.
	 */
	private long money;
	
	public GroupTaoBan(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		maxplayer = 0;
		money = 500;
		
		Image imgOverlay = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		bkg.setSize(482, 325);
		addActor(bkg);
		
		// The group takes the background's 482x325 size, so later positions computed from getWidth
		// and getHeight center on the box.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		bkg.setPosition(getWidth()/2-bkg.getWidth()/2, getHeight()/2-bkg.getHeight()/2);;

		// Tapping this overlay closes the dialog the same way as the close button.
		imgOverlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});
		
		imgOverlay.setPosition(getWidth()/2-imgOverlay.getWidth()/2, getHeight()/2-imgOverlay.getHeight()/2);
		lbl_taoban = new MyLabel("Tạo Bàn Mới", ResourceManager.shared().lblStyleTenGame2);
		lbl_taoban.setWidth(getWidth());
		lbl_taoban.setAlignment(Align.center);
		lbl_taoban.setPosition(bkg.getX(Align.center)-lbl_taoban.getWidth()/2+2, bkg.getY(Align.top)-lbl_taoban.getHeight()-15);
		
		btnTaoban = new MyButton("Tạo bàn", ResourceManager.shared().atlasThanbai.findRegion("btn_do"),
				ResourceManager.shared().fonttahoma22, Color.WHITE){

			@Override
			public void precessClicked() {
				processTaoban();
			}
		};
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnHuy = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("btn_den"),
				ResourceManager.shared().fonttahoma22, Color.WHITE){

			@Override
			public void precessClicked() {
				// Cancelling restores the default player count for the current game, clears the
				// password and moves the slider back to its minimum, so the next opening starts
				// from defaults. The null check covers a cancel before onShow has ever built the
				// slider.
				if(mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.PHOM || 
						mainGame.gameID == GameID.MAUBINH || mainGame.gameID == GameID.SAM){
					txtSonguoi.setText("4");
				}else if(mainGame.gameID == GameID.POKER || mainGame.gameID == GameID.XITO ||
						mainGame.gameID == GameID.LIENG || mainGame.gameID == GameID.BACAY){
					txtSonguoi.setText("5");
				}
				txtMatkhau.setText("");
				if(slider_tiencuoc!= null){
					slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
				}
				dialog.onHide();
			}
		};
		txtMatkhau = new MyTextField("", ResourceManager.shared().txtStyleEmail);
		txtMatkhau.setPasswordMode(true);
		txtMatkhau.setPasswordCharacter('*');
		// Opens the shared on-screen keyboard bound to the password field with a "Done" key; the
		// dismiss callback does nothing.
		txtMatkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMatkhau, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupTaoBan.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		txtSonguoi = new MyTextField("", ResourceManager.shared().txtStyleEmail);
		txtSonguoi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSonguoi, true, "");
				// Same keyboard binding for the player count, with a "Next" key instead of "Done".
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupTaoBan.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});

		// Placeholder text; onShow overwrites it with the formatted first bet.
		lbl_tiencuoc = new MyLabel("1000000", ResourceManager.shared().lblStyleTahoma202);
		lbl_songuoi = new MyLabel("Số người", ResourceManager.shared().lblStyleTahoma202);
		lbl_matkhau = new MyLabel("Mật khẩu", ResourceManager.shared().lblStyleTahoma202);
		lbl_muccuoc = new MyLabel("Mức cược", ResourceManager.shared().lblStyleTahoma202);
		
		//set position
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2 ,
							bkg.getY() + bkg.getHeight() - btnClose.getHeight()/2);
		
		btnTaoban.setPosition(bkg.getX() + bkg.getWidth()/2 - btnTaoban.getWidth() - 15, bkg.getY() + 20);
		
		btnHuy.setPosition(btnTaoban.getX() + btnTaoban.getWidth() + 40, btnTaoban.getY());
		
		txtMatkhau.setWidth(200);
		txtSonguoi.setWidth(200);
		
		// The password field anchors the layout: the player-count row is stacked above it, and the
		// bet row sits 70 units above that. Each caption is placed about 100 units left of its
		// field.
		txtMatkhau.setPosition(bkg.getX(Align.center)-lbl_muccuoc.getWidth()/2,
				bkg.getY() + 20);
		lbl_matkhau.setPosition(txtMatkhau.getX() - 100,
				txtMatkhau.getY() + txtMatkhau.getHeight()/2 - lbl_matkhau.getHeight()/2);
		
		txtSonguoi.setPosition(txtMatkhau.getX() + 5,
				txtMatkhau.getY() + txtSonguoi.getHeight() + 10);

		lbl_songuoi.setPosition(txtSonguoi.getX() - 105,
				txtSonguoi.getY() + txtSonguoi.getHeight()/2 - lbl_songuoi.getHeight()/2);
		
		lbl_muccuoc.setPosition(lbl_songuoi.getX(), txtSonguoi.getY() + txtSonguoi.getHeight() + 70);
		
		lbl_tiencuoc.setPosition(txtSonguoi.getX() + 10, lbl_muccuoc.getY());
		
		// Backing image behind the bet amount label, 200 wide like the text fields and 10 units
		// below the label.
		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("txtemail"));
		img.setSize(200, img.getHeight());
		addActor(img);
		img.setPosition(txtSonguoi.getX(), lbl_tiencuoc.getY() - 10);
		
		addActor(lbl_taoban);
		addActor(btnClose);
		addActor(btnTaoban);
		addActor(txtSonguoi);
		addActor(lbl_songuoi);
		addActor(lbl_tiencuoc);
		addActor(lbl_muccuoc);
		addActor(btnHuy);
	}
	
	/**
	 * Rebuilds everything that depends on the current balance. Calling it again replaces the
	 * previous slider and its ChangeListener with new ones.
	 */
	public void onShow(){
		if(listBet != null){
			listBet.clear();
		}else{
			listBet = new ArrayList<>();
		}
		mainGame.removeActor(slider_tiencuoc);
		// Default counts are 4 for TLMN, PHOM, MAUBINH and SAM, 5 for POKER, XITO, LIENG and
		// BACAY, and 9 for XOCDIA. Other games keep whatever text the field already had.
		if(mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.PHOM || 
				mainGame.gameID == GameID.MAUBINH || mainGame.gameID == GameID.SAM){
			txtSonguoi.setText("4");
		}else if(mainGame.gameID == GameID.POKER || mainGame.gameID == GameID.XITO ||
				mainGame.gameID == GameID.LIENG || mainGame.gameID == GameID.BACAY){
			txtSonguoi.setText("5");
		}else if(mainGame.gameID == GameID.XOCDIA){
			txtSonguoi.setText("9");
		}
		txtMatkhau.setText("");
		long tienmax;
		// typeTable 1 draws bets against the chip balance and any other value against the money
		// balance; processTaoban uses the same split for its balance check.
		if(BaseInfo.gI().typeTable == 1){
			tienmax = BaseInfo.gI().mainInfo.chip;
			listBet = ListBetMoney.gI().getBet(1, tienmax);
			// Working on a copy means the clear() at the next onShow empties only this copy, not
			// the list ListBetMoney returned.
			listBet = (ArrayList<Long>) listBet.clone();
		}else{
			tienmax = BaseInfo.gI().mainInfo.money;
			listBet = ListBetMoney.gI().getBet(0, tienmax);
			listBet = (ArrayList<Long>) listBet.clone();
		}
		if(listBet == null){
			listBet = new ArrayList<Long>();
			listBet.add(1000l);
			listBet.add(10000l);
			listBet.add(100000l);
			listBet.add(1000000l);
		}
		lbl_tiencuoc.setText(""+BaseInfo.formatMoney(listBet.get(0)));
		// The range is fixed at 1000 to 100000 with step 1, whatever the bet values are; the
		// thresholds below split it into one equal slot per bet.
		slider_tiencuoc = new Slider(1000, 100000, 1, false,
				ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_tiencuoc.setWidth(200+lbl_muccuoc.getWidth());
		slider_tiencuoc.setPosition(lbl_songuoi.getX(),
				txtSonguoi.getY() + (lbl_muccuoc.getY()-txtSonguoi.getY())/2 + slider_tiencuoc.getHeight()/4-5);
		money = listBet.get(0);
		
		int size = listBet.size();
		if(thresholds != null){
			thresholds.clear();
		}else{
			thresholds = new ArrayList<Integer>();
		}
		int i;
		// Each slot's upper bound is (i+1)*max/size. With 4 bets this gives 25000, 50000 and
		// 75000, then exactly 100000 is added after the loop, so the last bound always equals the
		// slider maximum despite integer rounding.
		for(i = 0; i < size-1; i++){
			thresholds.add((int)(((i+1)*slider_tiencuoc.getMaxValue())/size));
		}
		thresholds.add((int)slider_tiencuoc.getMaxValue());
		
		// Each move maps the slider value to a bet; for example, 30000 with 4 bets lands in slot 1
		// and shows the second bet.
		slider_tiencuoc.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				long x = (long)slider_tiencuoc.getValue();
				money = getBet(x);
				lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
			}
		});
		addActor(slider_tiencuoc);
	}
	
	/**
	 * Checks run in order: numeric input, then a non-zero count and bet, then the per-game player
	 * range, then the balance. Only the first failure is reported.
	 */
	private void processTaoban(){
		if(!BaseInfo.gI().checkNumber(txtSonguoi.getText()))
		{
			mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
		}else{
			// An empty field is treated as 0, so the next check rejects it before parseInt is
			// reached.
			if(txtSonguoi.getText().length() <= 0){
				maxplayer = 0;
			}else{
				maxplayer = Integer.parseInt(txtSonguoi.getText());
			}
			if(maxplayer == 0 || money == 0){
				mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin!");
			}else{
				boolean check = false;
				String info = "";
				// Allowed counts are 2 to 4 inclusive, 2 to 5 inclusive, or exactly 9 for XOCDIA.
				// For any other game check stays false and an empty message is shown.
				if(mainGame.gameID == GameID.TLMN || mainGame.gameID == GameID.PHOM || 
						mainGame.gameID == GameID.MAUBINH || mainGame.gameID == GameID.SAM){
					if(maxplayer > 4 || maxplayer < 2){
						check = false;
						info = "Số người phải lớn hơn 2 và nhỏ hơn 4";
					}else{
						check = true;
					}
				}else if(mainGame.gameID == GameID.POKER || mainGame.gameID == GameID.XITO ||
						mainGame.gameID == GameID.LIENG || mainGame.gameID == GameID.BACAY){
					if(maxplayer > 5 || maxplayer < 2){
						check = false;
						info = "Số người phải lớn hơn 2 và nhỏ hơn 5";
					}else{
						check = true;
					}
				}else if(mainGame.gameID == GameID.XOCDIA){
					if(maxplayer != 9){
						info = "Số người phải bằng 9";
						check = false;
					}else{
						check = true;
					}
				}
				if(check){
					switch (BaseInfo.gI().typeTable) {
					case 0:
						// The balance must cover 15 times the bet; for example, a 1000 bet needs
						// at least 15000. The notice is skipped when one is already on screen.
						if(15*money > BaseInfo.gI().mainInfo.money){
							if(!mainGame.mainScreen.dialogThongBao.isShowing) {
								mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
							}
						}else{
							// Type 0 tables are sent with 2 as the second argument and type 1
							// tables with 1. The dialog closes only after a request is sent, and a
							// typeTable other than 0 or 1 sends nothing.
							SendData.onCreateTable(mainGame.gameID, 2, money, maxplayer, 0, txtMatkhau.getText());
							dialog.onHide();
						}
						break;
					case 1:
						if(15*money > BaseInfo.gI().mainInfo.chip){
							if(!mainGame.mainScreen.dialogThongBao.isShowing) {
								mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
							}
						}else{
							SendData.onCreateTable(mainGame.gameID, 1, money, maxplayer, 0, txtMatkhau.getText());
							dialog.onHide();
						}
						break;
					}
				}else{
					if(!mainGame.mainScreen.dialogThongBao.isShowing){
						mainGame.mainScreen.dialogThongBao.onShow(info);
					}
				}
			}
		}
	}
	
	/**
	 * Bets offered by the slider, in slot order; replaced in onShow.
	 */
	ArrayList<Long> listBet = new ArrayList<>();
	/**
	 * Upper bounds of the slider slots, one per entry of listBet, built in onShow.
	 */
	ArrayList<Integer> thresholds = new ArrayList<>();
	
	// Maps a slider position to the bet of the slot it falls into
	public long getBet(long x){
		// The check is strict. With bounds 25000, 50000, 75000 and 100000, a value of 75000 skips
		// the third bound and returns listBet index 3.
		if(thresholds != null && thresholds.size()>0){
			for(int i = 0; i < thresholds.size(); i++){
				if(x < thresholds.get(i)){
					return listBet.get(i);
				}
			}
			// A value equal to the maximum is below no bound, because the last bound equals the
			// maximum, so it maps to the last bet here.
			if(x == slider_tiencuoc.getMaxValue()){
				return listBet.get(listBet.size() -1);
			}
		}
		// Returns 0 when thresholds is empty; processTaoban then rejects that as missing
		// information.
		return 0;
	}
}
