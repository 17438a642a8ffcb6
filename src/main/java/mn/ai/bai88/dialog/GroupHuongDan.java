/*
 * Builds a help panel that shows card-game rules and the usage terms: a horizontally scrolling
 * strip of nine tabs sits above a vertically scrolling text area, with a title and a close button
 * on a framed background. initGroup creates every actor, fills the luatchoi text array and ends by
 * showing the terms entry. After that, each tab's click handler calls showRules with its own index
 * and resets the disabled flag of all nine tabs, so the clicked tab is the only disabled one. The
 * tabs, the content label and the text array are shared fields, so showRules only works once
 * initGroup has run. The close button hides the owning dialog through its onHide.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class GroupHuongDan extends BaseGroup{
	
	/**
	 * Static title drawn near the top of the frame; its text is fixed in initGroup.
	 */
	private MyLabel lblhuongdan;
	/**
	 * Single wrapped label whose text showRules swaps; it lives inside scrollPane so long entries
	 * can scroll.
	 */
	private MyLabel lblContent;
	
	/**
	 * Game tabs, all built the same way; every one of them is sized to btnPoker's height in
	 * initGroup.
	 */
	private MyButton btnPoker;
	private MyButton btnLieng;
	private MyButton btnMaubinh;
	private MyButton btnXito;
	private MyButton btnBacay;
	private MyButton btnTienlen;
	private MyButton btnPhom;
	private MyButton btnSam;
	/**
	 * Sits half outside the frame's top-right corner and is drawn last, above everything else.
	 */
	private MyButton btnClose;
	/**
	 * Terms tab and the first cell of the strip; initGroup leaves it disabled because the panel
	 * opens on the terms entry.
	 */
	private MyButton btnPolicy;
	
	/**
	 * Frame image; its size sets the group size and it anchors the title and close-button
	 * positions.
	 */
	private Image bkg;
	
	/**
	 * Indexed by tab: 0 Tiến Lên, 1 Phỏm, 2 Poker, 3 Xì Tố, 4 Liêng, 5 Ba Cây, 6 Mậu Binh, 7 Sâm,
	 * 8 terms. The indices passed to showRules must stay in step with this order.
	 */
	private String[] luatchoi;
	
	/**
	 * scrollBTN holds the tab table and scrolls only sideways; scrollPane holds lblContent and
	 * scrolls only up and down.
	 */
	private ScrollPane scrollBTN,scrollPane;
	
	/**
	 * Only passes game and dialog on; the actors are built in initGroup.
	 */
	public GroupHuongDan(MainGame game, BaseDialog dialog) {
		super(game, dialog);
		
	}

	@Override
	public void initGroup() {
		// The table is filled with tabs near the end of initGroup, after every button exists, and
		// the scroll pane lays it out as its widget.
		Table table = new Table();
		// Scroll pane for the tab strip. It is added here and brought to the front further down,
		// so it draws above bkg and the content pane.
		scrollBTN = new ScrollPane(table);
		// A 661x43 viewport; the tabs scroll inside it when the table is wider than that.
		scrollBTN.setSize(661f, 43f);
		// First flag false keeps horizontal scrolling; second flag true turns off vertical
		// scrolling for the one-row strip.
		scrollBTN.setScrollingDisabled(false, true);
		scrollBTN.setPosition(5f,295f);
		addActor(scrollBTN);

		// The group takes its size from this region before bkg is moved down, so the group bounds
		// and the frame bounds differ by that offset.
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_huong_dan"));
		setSize(bkg.getWidth(),bkg.getHeight());
		// Moves the frame down by 20; the title and close button are placed after this, so they
		// follow the shifted frame.
		bkg.setY(bkg.getY()-20f);
		
		// Added before bkg, so the frame draws on top of this backdrop.
		Image imgBackdrop =  new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
		addActor(imgBackdrop);
		// Centres the backdrop on the group; e.g. a 700-wide group and a 500-wide backdrop give x
		// = 350 - 250 = 100.
		imgBackdrop.setPosition(getWidth()/2-imgBackdrop.getWidth()/2, getHeight()/2-imgBackdrop.getHeight()/2);
		
		// Puts the pivot at the group centre, so any scale or rotation applied to the group
		// happens around its middle.
		setOrigin(getWidth()/2, getHeight()/2);
		addActor(bkg);
		
		// The terms tab; its handler shows entry 8, disables itself, enables the eight game tabs
		// and scrolls the strip back to its left end, where it sits first.
		btnPolicy = new MyButton("Điều Khoản",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				// Index 8 is the terms text, the last slot of luatchoi.
				showRules(8);
				
				// The disabled tab marks the current selection and is drawn with the region given
				// to setImgDisable.
				btnPolicy.setDisabled(true, true);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				
				// 0 scrolls to the left end, so the terms tab stays in view.
				scrollBTN.setScrollPercentX(0);
			}
		};
		
		// Uses btn_table_tt while the game tabs use btn_table_tt1, matching their different normal
		// regions.
		btnPolicy.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		// Widens the terms tab by 25 beyond its region's natural width to fit its longer caption.
		btnPolicy.setSize(btnPolicy.getWidth()+25f, btnPolicy.getHeight());
		
		// Each game tab follows the same pattern: show the entry at its index, disable itself and
		// enable the other eight. Only some of them also move the strip.
		btnPoker = new MyButton("Poker",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(2);
				
				btnPoker.setDisabled(true, true);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
			}
		};
		// Every game tab gets this same disabled region, so whichever game is selected looks the
		// same.
		btnPoker.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnLieng = new MyButton("Liêng",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(4);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(true, true);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
			}
		};
		btnLieng.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnMaubinh = new MyButton("Mậu Binh",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(6);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(true, true);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
				
				// Mậu Binh and Sâm are the last two cells of the table, so this scrolls the strip
				// to its right end to keep them visible. ScrollPane clamps the percent to 0..1, so
				// 100 acts as 1.
				scrollBTN.setScrollPercentX(100);
			}
		};
		btnMaubinh.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnXito = new MyButton("Xì Tố",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(3);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(true, true);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
			}
		};
		btnXito.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnBacay = new MyButton("Ba Cây",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(5);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(true, true);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
			}
		};
		btnBacay.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnTienlen = new MyButton("Tiến Lên",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(0);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(true, true);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
				
				// Tiến Lên is the first game cell, right after the terms tab, so the strip goes
				// back to its left end.
				scrollBTN.setScrollPercentX(0);
			}
		};
		btnTienlen.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnPhom = new MyButton("Phỏm",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(1);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(true, true);
				btnSam.setDisabled(false, true);
				btnPolicy.setDisabled(false, false);
			}
		};
		btnPhom.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		btnSam = new MyButton("Sâm",ResourceManager.shared().atlasThanbai.findRegion("button_huongdan_trongsuot1"),
				ResourceManager.shared().fonttahoma18, Color.WHITE){
			@Override
			public void precessClicked() {
				showRules(7);
				
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(true, true);
				btnPolicy.setDisabled(false, false);
				
				scrollBTN.setScrollPercentX(100);
			}
		};
		btnSam.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt1")));
		
		// Image-only button with no caption or font.
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			
			@Override
			public void precessClicked() {
				// Hides the whole dialog rather than just this group.
				dialog.onHide();
			}
		};
		
		// Fixed tab widths: 100 for Tiến Lên and Mậu Binh, 90 for Phỏm and Sâm, 87 for the rest.
		// They add up to 728, and the -10 paddings below take 80 off that, so the game tabs span
		// 648 plus the terms tab inside a 661 viewport.
		btnPoker.setSize(87f, btnPoker.getHeight());
		btnLieng.setSize(87f, btnPoker.getHeight());
		btnMaubinh.setSize(100f, btnPoker.getHeight());
		btnXito.setSize(87f, btnPoker.getHeight());
		btnBacay.setSize(87f, btnPoker.getHeight());
		btnTienlen.setSize(100f, btnPoker.getHeight());
		btnPhom.setSize(90f, btnPoker.getHeight());
		btnSam.setSize(90f, btnPoker.getHeight());
		
		// Starting state matches the showRules(8) call at the end of initGroup: terms is
		// selected and every game tab is enabled.
		btnPolicy.setDisabled(true, true);
		// Unlike the handlers, which call btnSam.setDisabled with a second argument of true, this
		// starting state passes false for btnSam as well.
		btnPoker.setDisabled(false, false);
		btnLieng.setDisabled(false, false);
		btnMaubinh.setDisabled(false, false);
		btnXito.setDisabled(false, false);
		btnBacay.setDisabled(false, false);
		btnTienlen.setDisabled(false, false);
		btnPhom.setDisabled(false, false);
		btnSam.setDisabled(false, false);

		
		// Title spans the full group width and is centred within it.
		lblhuongdan = new MyLabel("HƯỚNG DẪN CHƠI GAME", ResourceManager.shared().lblStyleTenGame2);
		lblhuongdan.setSize(getWidth(), 45);
		lblhuongdan.setColor(Color.WHITE);
		// Sits 60 below the frame's top edge, measured after the frame was moved down by 20.
		lblhuongdan.setPosition(bkg.getX(), bkg.getY()+bkg.getHeight() - 60);
		lblhuongdan.setAlignment(Align.center);
		
		// Subtracting half the button's size puts its centre exactly on the frame's top-right
		// corner.
		btnClose.setPosition(bkg.getX()+ bkg.getWidth() - (btnClose.getWidth()/2), bkg.getY()+bkg.getHeight() - (btnClose.getHeight()/2));
		
		// Starts empty; showRules(8) at the end of initGroup fills it.
		lblContent = new MyLabel("", ResourceManager.shared().lblStyleTahoma182);
		scrollPane = new ScrollPane(lblContent);
		// A 620x295 viewport for the rules text, placed at (20, -5) so it sits under the tab strip
		// at y 295.
		scrollPane.setSize(620, 295);
		scrollPane.setPosition(20,-5);
		// Only vertical scrolling, so the wrapped text never scrolls sideways.
		scrollPane.setScrollingDisabled(true, false);
		
		// Gives the label the pane's width, which wrapping needs so long text breaks into lines
		// and grows downward.
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		// Keeps the text and each wrapped line pinned to the top-left, so short entries start at
		// the top of the pane.
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);

		// Added after bkg, so the text draws over the frame.
		addActor(scrollPane);
		
		// Cell order sets the left-to-right tab order: terms, Tiến Lên, Phỏm, Poker, Xì Tố, Liêng,
		// Ba Cây, Mậu Binh, Sâm. The scroll targets in the handlers depend on this order.
		table.add(btnPolicy);
		// A left pad of -10 pulls each tab 10 pixels over its left neighbour, so the tabs overlap.
		table.add(btnTienlen).padLeft(-10);
		table.add(btnPhom).padLeft(-10);
		table.add(btnPoker).padLeft(-10);
		table.add(btnXito).padLeft(-10);
		table.add(btnLieng).padLeft(-10);
		table.add(btnBacay).padLeft(-10);
		table.add(btnMaubinh).padLeft(-10);
		table.add(btnSam).padLeft(-10);

		// The tab strip is brought to the front and the title and close button are added after
		// it, so these three draw above bkg and the content pane. The close button ends up drawn
		// last.
		scrollBTN.toFront();
		addActor(lblhuongdan);
		addActor(btnClose);
		
		// Nine entries, one per tab index used by showRules (0 to 8).
		luatchoi = new String[9];
		// Tiến Lên rules: card groups and which combinations can beat which.
		luatchoi[0] = "Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n" + 
						"Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n" + 
						"Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n" + 
						"Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n" +
						"Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n" +
						"3 Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n" +
						"4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông." +
						" 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông." +
						" 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n" +
						"Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n" +
						"* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
						"* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
						"* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n" +
						"* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.";
		// Phỏm rules: dealing, drawing and how a round ends.
		luatchoi[1] = "Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n" +
						"Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" +
						"Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" +
						"Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" +
						"Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
		
		// Poker rules: hole cards, community cards and the four betting rounds.
		luatchoi[2] = "Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n" +
						"- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
		// Xì Tố rules; this entry ends with the suit order used to break ties.
		luatchoi[3] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n" +
						"+ Thứ tự đánh bài ngược chiều kim đồng hồ\n" +
						"+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngữa ra, còn 1 lá úp xuống\n" +
						"+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n" +
						"+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n" +
						"+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n" +
						"+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n" +
						"+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn";
		// Liêng rules: ante, three cards and a single betting round.
		luatchoi[4] = "Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n" +
						"- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" +
						"- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" +
						"- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n";
		// Ba Cây rules: 36-card deck, scoring by the last digit of the total, and suit tie-breaks.
		luatchoi[5] = "Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n" +
						"- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n" +
						"- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n" +
						"- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n" +
						"- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\n";
		// Mậu Binh rules: the three hands of 13 cards and the arrangement each player must keep.
		luatchoi[6] = "Người chơi có 65s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" +
						" Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" +
						" Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
		// Sâm rules, split into numbered sections by blank lines that the wrapped label shows as
		// empty rows.
		luatchoi[7] = "\n1. Sơ lược về game:\n" +
						"Sâm là game bài dành cho 2-4 người chơi. Mỗi người sẽ được chia 10 lá bài. Ván bài kết thúc khi có một người hết bài, người thắng ăn hết tiền của những người còn lại.\n" +
						"Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n" +
						"Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n" +
						"\n" +
						"Các bộ bài trong game Sâm:\n" +
						"-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n" +
						"-Xám cô:3 cây cùng giá trị: 777\n" +
						"-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n" +
						"-Tứ quý: 4 cây cùng giá trị\n" +
						"Chủ bàn sẽ là người đánh trước, nếu không có ai báo sâm. Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.\n" +
						"\n" +
						"2. Cách đánh\n" +
						"\n" +
						"Những ngươi chơi khác sẽ chặt để cướp lượt hoặc thôi bỏ lượt. Khi người chơi đánh ra 1 lá bài/1 bộ bài, người chơi tiếp theo sẽ phải chặt bằng 1 lá bài/1 bộ bài có giá trị mạnh hơn. Người nào thắng ở lượt đó sẽ bắt đầu đánh lượt mới. Người chơi đã bỏ lượt có thể đánh tiếp nếu chặt được 2.\n" +
						"Người hết bài đầu tiên sẽ thắng.\n" +
						"\n" +
						"3. Luật chặt\n" +
						"Các loại bài giá trị lớn hơn, có thể chặt các loại bài nhỏ hơn\n" +
						"Sảnh QKA,JQKA là lớn nhất. Không có sảnh KA2, QKA2,...\n" +
						"Trường hợp đặc biệt: Tứ quý>2\n" +
						"\n" +
						"4. Báo Sâm\n" +
						"Sau khi chia bài người chơi có thế lựa chọn báo Sâm. Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n" +
						"Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n" +
						"Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n" +
						"Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";
						
		// Terms text; "Chip".toUpperCase() inserts CHIP into it when the string is built.
		luatchoi[8] = "Điều khoản sử dụng:\n" +
						"Điều 1: Điều khoản chung\n" +
						"Khi bạn tải và cài đặt game này trên thiết bị di động có nghĩa bạn đã đọc và chấp nhận các điều khoản dưới đây trước khi sử dụng dịch vụ. Các điều khoản này áp dụng với mọi người chơi. Khi cần thiết chúng tôi có quyền yêu cầu bạn cung cấp các giấy tờ cá nhân và bạn có nghĩa vụ thực hiện các yêu cầu của chúng tôi để đảm bảo quyền lợi của mình. Chúng tôi có quyền thay đổi các điều khoản này bất cứ lúc nào mà không cần báo trước.\n" +
						"Điều 2: Quản lí tài khoản:\n" +
						"Bạn cần cung cấp chính xác các thông tin đăng kí như họ tên, số điện thoại, email. Tên đăng kí cần phù hợp với văn hóa, thuần phong mỹ tục của Việt Nam. Bạn phải chịu trách nhiệm bảo mật tài khoản cảu mình.\n" +
						"Điều 3: Các hành vi bị nghiêm cấm:\n" +
						"-\tGian lận, lợi dụng kẽ hở của game để chuộc lợi.\n" +
						"-\tNghiêm cấm tất cả các hình thức bán "+"Chip".toUpperCase()+" giữa các người chơi trong game dưới mọi hình thức.\n" +
						"-\t Tuyên truyền, chống phá và xuyên tạc thông tin có động cơ chính trị, tôn giáo hay phân biệt chủng tộc.\n" +
						"-\t Sử dụng các chương trình, công cụ hay hình thức nào khác để can thiệp, phá hoại hay xâm nhập vào dữ liệu của trò chơi và hệ thống máy chủ. Đăng nhập trái phép hoặc tìm cách đăng nhập trái phép cũng như gây thiệt hại cho hệ thống máy chủ của trò chơi.\n" +
						"-\tQuấy rối, làm phiền hay xúc phạm đối với người chơi khác và thành viên ban quản trị. Tuyên truyền chống phá và xuyên tạc chính quyền, thể chế chính trị và các chính sách của nhà nước.\n" +
						"-\tBàn luận về các vấn đề chính trị, tôn giáo, sắc tộc, giới tính và các chủ đề nhạy cảm khác.\n" +
						"-\t Gây rối, làm tổn hại đến uy tín của các sản phẩm trên game cũng như công ty phát hành dưới bất kỳ hình thức nào.\n" + 
						" -\tQuảng cáo, tung tin rao vặt, gây nhiễu loạn thông tin.\n" + 
						" -\tCác hành vi phá hoại hoặc trục lợi bất chính khác.\n" +
						"-\tSử dụng tên đăng nhập và hình ảnh đại diện không lành mạnh, mang ý nghĩa xấu, phản cảm.\n" +
						"Điều 4: Xử lý vi phạm:\n" +
						"Nếu chúng tôi phát hiện bạn vi phạm một trong các mục tại “Điều 3”, chúng tôi sẽ ngay lập tức khóa tài khoản của bạn mà không cần có thông báo trước. Đồng thời chúng tôi có thể khởi tố đối với từng trường hợp cụ thể dựa trên mức độ vi phạm. Chúng tôi cũng có thể cung cấp thông tin người vi phạm cho các cơ quan chức năng để xử lỹ theo pháp luật. Bạn có nghĩa vụ phải thực hiện đầy đủ và nghiêm túc các nội quy trong bản “Điều khoản sử dụng” này.\n" +
						"Điều 5: Giao tiếp trong game - gọi điện cho tổng đài hỗ trợ:\n" +
						"Sử dụng ngôn ngữ lịch sự, văn minh khi chat và đề nghị hỗ trợ qua hotline của game.\n" +
						"";
		// Must run after luatchoi is filled and lblContent exists, since showRules reads both; it
		// matches the starting state where only the terms tab is disabled.
		showRules(8);
	}
	
	/**
	 * Replaces the whole label text with the entry at index. The index must be 0 to 8, or the
	 * array access throws, and the array only exists once initGroup has filled it.
	 */
	private void showRules(int index){
		lblContent.setText(luatchoi[index]);
	}
	
	
	
}
