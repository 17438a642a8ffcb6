/*
 * Lets the player pick an amount between a lower and an upper bound with a slider, then sends one
 * of three server requests carrying that amount. show() caps both bounds at the current balance,
 * resets the slider and stores the request parameters. It reads currentMoney without a null check,
 * so initGroup() must have built the widgets first. The slider listener keeps tienchon and the
 * amount label in step. The confirm button copies the auto-withdraw choice into BaseInfo, sends
 * the request chosen by type and hides the dialog.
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

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.moibanbefb.CheckBoxHS;

public class GroupRutTien extends BaseGroup {
	MyButton btnRut, btnClose,btnClose2;
	Image img_txt;
	MyLabel lblSotien, currentMoney,lblRuttien,lblauto;
	int type, idtable, idroom, idgame;
	int trongban;
	/**
	 * Bounds from the last show(), already capped at the balance; before any show() tienmin is 0,
	 * which is what initGroup() prints first.
	 */
	long tienmin = 0;
	long tienmax;
	long tien = 0;
	/**
	 * Amount that confirm sends: the lower bound after show(), then whatever the slider reports.
	 */
	long tienchon;
	private Slider slider;
	/**
	 * Flipped by the checkbox and copied into BaseInfo only when the confirm button is pressed.
	 */
	boolean isTuDongRutTien;
	public GroupRutTien(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void show(long tienMin, long tienMax, int type, int idtable,
			int idroom, int idgame, int trongban) {

		tien = 0;

		// typeTable 0 uses the money balance; any other value uses the chip balance.
		if (BaseInfo.gI().typeTable == 0)
			tien = BaseInfo.gI().mainInfo.money;
		else
			tien = BaseInfo.gI().mainInfo.chip;

		// For a balance of 3000 with bounds 100..5000 the range becomes 100..3000; for a balance
		// of 500 with bounds 1000..5000 both bounds become 500, so the slider cannot move.
		if (tienMax > tien)
			tienMax = tien;
		if (tien < tienMin)
			tienMin = tien;

		tienmin = tienMin;
		tienmax = tienMax;

		currentMoney.setText(BaseInfo.formatMoney(tienMin));
		// The capped bounds are also kept in the shared BaseInfo, so they outlive this dialog.
		BaseInfo.gI().currentMinMoney = tienMin;
		BaseInfo.gI().currentMaxMoney = tienMax;
		this.type = type;
		this.idtable = idtable;
		this.idroom = idroom;
		this.idgame = idgame;
		this.trongban = trongban;

		if (tienMax > tien)
			tienMax = tien;

		// Set directly because the slider may still be null; when it exists, setValue can also
		// fire the change listener, which writes the same value again.
		tienchon = tienMin;
		if (slider != null) {
			slider.setRange(tienMin, tienMax);
			slider.setValue(tienMin);
		}
	}

	@Override
	public void initGroup() {
		Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		bkg.setSize(482, 368);
		addActor(bkg);

		// The group is 30 units taller than the box, and the centred origin lets scale or rotate
		// effects act around the middle.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);
		img_bkg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				dialog.onHide();
			}
		});

		img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2 - img_bkg.getHeight() / 2);

		img_txt = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
		img_txt.setSize(250, img_txt.getHeight());
		addActor(img_txt);
		
		currentMoney = new MyLabel("$" + BaseInfo.formatMoney(tienmin), ResourceManager.shared().lblStyleTahoma202);
		currentMoney.setWidth(img_txt.getWidth());
		currentMoney.setAlignment(Align.center);

		addActor(currentMoney);
		isTuDongRutTien = false;
		CheckBoxHS cb = new CheckBoxHS("") {
			
			@Override
			public void click() {
				isTuDongRutTien = !isTuDongRutTien;
			}
		};
		addActor(cb);
		
		lblauto = new MyLabel(
				"Tự động rút tiền khi hết",
				ResourceManager.shared().lblStyleTahoma202);
		lblauto.setColor(Color.WHITE);
		addActor(lblauto);	

		btnRut = new MyButton("RÚT TIỀN", ResourceManager.shared().atlasThanbai.findRegion("btn_do")) {
			@Override
			public void precessClicked() {
				// When the box is unchecked, only the flag is cleared and soTienRut keeps its
				// earlier value.
				if (isTuDongRutTien)
				{
					BaseInfo.gI().tuDongRutTien = true;
					BaseInfo.gI().soTienRut = tienchon;
				} else
				{
					BaseInfo.gI().tuDongRutTien = false;
				}
				switch (type) {
				case 0:
					mainGame.mainScreen.dialogWaitting.onShow();
					// trongban == 1 selects onJoinTable; any other value selects onJoinTablePlay.
					if (trongban == 1)
						SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, idtable, "", tienchon);
					else
						SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, idtable, "", tienchon);

					break;
				case 1:
					// The game, room and table ids are narrowed to byte and short for this
					// request.
					SendData.onAcceptInviteFriend((byte) idgame, (short) idroom, (short) idtable, tienchon);
					break;
				case 2:
					SendData.onSendGetMoney(tienchon);
					break;

				}
				// Runs for every type, including values the switch does not match, which send
				// nothing.
				dialog.onHide();
			}
		};
		
		lblRuttien = new MyLabel(
				"RÚT TIỀN",
				ResourceManager.shared().lblStyleTenGame);
		lblRuttien.setColor(Color.WHITE);
		lblRuttien.setWidth(bkg.getWidth());
		lblRuttien.setAlignment(Align.center);
		lblRuttien.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 45);

		addActor(lblRuttien);
		
		lblSotien = new MyLabel("Số tiền: ", ResourceManager.shared().lblStyleTahoma202);
		lblSotien.setColor(Color.WHITE);
		
		// Centres the label and the 250-wide image as one row: x = centre - 125 - labelWidth/2, so
		// the image begins where the label ends.
		lblSotien.setPosition(bkg.getX(Align.center) - img_txt.getWidth() / 2 - lblSotien.getWidth() / 2,
				bkg.getY(Align.top) - 160);
		img_txt.setPosition(lblSotien.getX(Align.right), lblSotien.getY(Align.center) - img_txt.getHeight() / 2);
		currentMoney.setPosition(img_txt.getX(Align.center) - currentMoney.getWidth() / 2,
				img_txt.getY(Align.center) - currentMoney.getHeight() / 2);

		addActor(lblSotien);

		
		// The 0..1000 range is only a starting value; show() replaces it with the capped bounds.
		slider = new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider.setWidth(lblSotien.getWidth() + 250);
		slider.setPosition(lblSotien.getX(), bkg.getY() + bkg.getHeight() / 2 - 30);
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				// The slider works in floats, so its value is cast back to a whole amount.
				tienchon = (long) slider.getValue();
				currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));

			}
		});
		addActor(slider);
		cb.setPosition(slider.getX() + 30
				, slider.getY() - cb.getHeight() - 15);
		lblauto.setPosition(cb.getX() + cb.getWidth() + 10
				, cb.getY() + 2);
		btnRut.setPosition(bkg.getX(Align.center) - btnRut.getWidth() - 25, bkg.getY() + 40);
		
		btnRut.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				
			}
		});
		
		addActor(btnRut);

		btnClose = new MyButton("HỦY", ResourceManager.shared().atlasThanbai.findRegion("btn_den")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		
		btnClose2 = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		// Mirrors btnRut across the box centre: btnRut.x = cx - w - 25, so this gives cx + (cx - w
		// - (cx - w - 25)) = cx + 25.
		btnClose.setPosition(bkg.getX(Align.center) + (bkg.getX(Align.center) - btnRut.getWidth() - btnRut.getX()),
				btnRut.getY());

		addActor(btnClose);

		// Centres the small close button on the box's top-right corner.
		btnClose2.setPosition(bkg.getX() + bkg.getWidth() - btnClose2.getWidth() / 2, bkg.getY() + bkg.getHeight() - btnClose2.getHeight() / 2);
		addActor(btnClose2);
	}

}
