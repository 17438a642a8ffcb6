/*
 * Runs the reward exchange dialog with two tabs: phone cards from BaseInfo.giftTheCao and items
 * from BaseInfo.giftPhanQua. onShow and the two tab buttons call init, which disables the active
 * tab and rebuilds the scrollable grid from the chosen list. Each grid cell is a tile button
 * holding a picture loaded from the gift's link, a shortened name and a price. Clicking a tile
 * compares the player's money with the gift's balance. It then shows either a notice or a
 * confirmation whose dismiss listener sends the gift request when Res.onClickOk is set. locMenhGia
 * and getMenhGia work together to show or hide five card value buttons by the costs of the VMS
 * cards.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.actor.MyButton;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.base.HttpImageNew;
import mn.ai.bai88.clientservice.SendData;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ChildScrListener;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.DauGia;
import mn.ai.bai88.object.GiftInfo;
import mn.ai.bai88.statics.Res;

public class GroupDoiThuong extends BaseGroup {

    private Image bkg;
    private MyButton btnClose;
    private MyLabel lblDoiThuong;
    ArrayList<DauGia> arrDauGia = new ArrayList<>();
    private MyButton btn_vat_pham;
    private MyButton btn_the_cao;
    private ScrollPane scrollPane;
    private TextButton btnThe20;
    private TextButton btnThe50;
    private TextButton btnThe100;
    private TextButton btnThe200;
    private TextButton btnThe500;
    /**
     * One loader is shared by every tile and fills each tile's Image from its link.
     */
    private HttpImageNew http = new HttpImageNew();

    public GroupDoiThuong(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Opening the dialog always starts on the card tab.
     */
    public void onShow(){
        init(true);
    }

    @Override
    public void initGroup() {
        Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_huong_dan"));
        bkg.setWidth(695);
        bkg.setHeight(440);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        lblDoiThuong = new MyLabel("ĐỔI THƯỞNG", ResourceManager.shared().lblStyleTenGame2);
        lblDoiThuong.setSize(getWidth(), 45);
        lblDoiThuong.setColor(Color.WHITE);
        lblDoiThuong.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 78);
        lblDoiThuong.setAlignment(Align.center);
        addActor(lblDoiThuong);

        img_bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();
            }
        });
        img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2 - img_bkg.getHeight() / 2);

        // The background is moved down by 20 after it has set the group size, so it extends 20
        // below the group's origin. The positions computed later use this new y.
        bkg.setY(-20);
        bkg.setX((getWidth() - bkg.getWidth()) / 2);
        MyLabel title = new MyLabel("ĐỔI THƯỞNG", ResourceManager.shared().lblStyleTahoma242);
        title.setColor(Color.WHITE);
        title.setTouchable(Touchable.disabled);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        btn_vat_pham = new MyButton("VẬT PHẨM", ResourceManager.shared().atlasThanbai.findRegion("btn_vatpham1")) {
            @Override
            public void precessClicked() {
                btn_vat_pham.setSize(btn_vat_pham.getWidth(), btn_vat_pham.getHeight());
                GroupDoiThuong.this.init(false);
            }
        };
        btn_vat_pham.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_vatpham")));
        addActor(btn_vat_pham);
        btn_the_cao = new MyButton("THẺ CÀO", ResourceManager.shared().atlasThanbai.findRegion("btn_thecao1")) {
            @Override
            public void precessClicked() {
                btn_the_cao.setSize(btn_vat_pham.getWidth(), btn_vat_pham.getHeight());
                GroupDoiThuong.this.init(true);
            }
        };
        btn_the_cao.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_thecao")));
        addActor(btn_the_cao);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The card tab sits at the background's left edge, 65 below its top. The item tab follows
        // it and overlaps it by 17 pixels.
        btn_the_cao.setPosition(
                bkg.getX() + 5,
                bkg.getY() + bkg.getHeight() - btn_the_cao.getHeight() - 65);
        btn_vat_pham.setPosition(btn_the_cao.getX() + btn_the_cao.getWidth() - 17, btn_the_cao.getY());

        // The close button is centred on the background's top-right corner.
        btnClose.setPosition(
                bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);

        title.setPosition(0, btnClose.getY() + 3);
        addActor(btnClose);
    }

    /**
     * Rebuilds the whole grid on each call: true lists giftTheCao and false lists giftPhanQua. The
     * tiles are built from the shared BaseInfo lists as they stand at call time.
     */
    private void init(boolean thecao) {
        mainGame.removeActor(scrollPane);
        btn_vat_pham.setSize(btn_vat_pham.getWidth(), btn_vat_pham.getHeight());
        btn_the_cao.setSize(btn_vat_pham.getWidth(), btn_vat_pham.getHeight());
        // The tab of the list being shown is disabled and the other tab is enabled, so the pair
        // always shows which list is active.
        btn_the_cao.setDisabled(thecao, true);
        btn_vat_pham.setDisabled(!thecao, true);
        Table table = new Table();
        // Each cell expands vertically, and neighbouring cells are 15 apart inside a padding of 5.
        table.pad(5).defaults().expandY().space(15);
        int size;
        if (thecao) {
            size = BaseInfo.gI().giftTheCao.size();
        } else {
            size = BaseInfo.gI().giftPhanQua.size();
        }
        for (int i = 0; i < size; i++) {
            // A new row starts before indexes 0, 5, 10 and so on, so 12 gifts give rows of 5, 5
            // and 2.
            if (i % 5 == 0) {
                table.row();
            }
            Group group = new Group();
            GiftInfo info;
            if (thecao) {
                info = BaseInfo.gI().giftTheCao.get(i);
            } else {
                info = BaseInfo.gI().giftPhanQua.get(i);
            }
            // A final copy lets the anonymous click handler below capture this loop's gift.
            final GiftInfo info1 = info;
            MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("khung_chua_thong_tin_thuong")) {
                @Override
                public void precessClicked() {
                    // Only the balance is checked here, not the price, but the notice text names
                    // both amounts.
                    if (BaseInfo.gI().mainInfo.money < info1.balance) {
                        mainGame.mainScreen.dialogThongBao.onShow("Bạn cần có " + BaseInfo.formatMoney(info1.price) +
                                " Chip đổi thưởng và ít nhất " + BaseInfo.formatMoney(info1.balance) + " Chip duy trì tài khoản");
                    } else {
                        mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn đổi " + BaseInfo.formatMoney(info1.price) + " Chip lấy " + (info1.name), "", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // The request is sent only if the confirmation left Res.onClickOk
                                // true when it was dismissed.
                                if (Res.onClickOk) {
                                    SendData.onSendGift(info1.id, info1.price);
                                }
                            }
                        });
                    }
                }
            };
            bkgRow.setSize(118, 143);
            bkgRow.setPosition(0, 0);

            // A gift with an empty link gets no picture. Its tile shows only the frame, name and
            // price.
            if (info.links.length() > 0) {
                Image img = new Image();
                img.setTouchable(Touchable.disabled);
                http.requestGift(info.links, img);
                img.setSize(106, 69);
                img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 42);
                img.setTouchable(Touchable.disabled);
                bkgRow.addActor(img);
                // Moves the picture behind the tile's other children so the frame draws over it.
                img.toBack();
            }
            group.addActor(bkgRow);

            MyLabel lblMoney = new MyLabel(BaseInfo.formatMoney(info.price) + "", ResourceManager.shared().lblStyleArial18);
            lblMoney.setColor(Color.valueOf("CDAB2A"));
            lblMoney.setTouchable(Touchable.disabled);
            lblMoney.setWidth(bkgRow.getWidth() - 34);
            lblMoney.setPosition(25, 6);
            lblMoney.setAlignment(Align.center);
            // These replacements write back into info.name in the shared BaseInfo list. A name
            // like "Thẻ cào Samsung 100K" becomes " SS 100K" and stays that way on later rebuilds.
            String strThe = "Thẻ cào";
            if (checkString(info.name, strThe)) {
                info.name = info.name.replace(strThe, "");
            }
            String strThe2 = "SamSung";
            if (checkString(info.name, strThe2)) {
                info.name = info.name.replace(strThe2, "SS");
            }
            String strThe3 = "Samsung";
            if (checkString(info.name, strThe3)) {
                info.name = info.name.replace(strThe3, "SS");
            }
            MyLabel lblName = new MyLabel(info.name + "", ResourceManager.shared().lblStyleArial18);
            lblName.setColor(Color.valueOf("CDAB2A"));
            lblName.setTouchable(Touchable.disabled);
            lblName.setWidth(bkgRow.getWidth());
            // The name sits 13 below the tile's top edge. The price label sits at y 6 near the
            // bottom.
            lblName.setPosition(bkgRow.getX(), bkgRow.getY(Align.top) - lblName.getHeight() - 13);
            lblName.setFontScale(0.8f);
            lblName.setAlignment(Align.center);
            group.addActor(lblName);
            group.addActor(lblMoney);
            group.setSize(bkgRow.getWidth(), bkgRow.getHeight());
            table.add(group);
        }
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        // The pane is inset 20 on each side and leaves 110 at the top for the title and the tabs.
        scrollPane.setSize(bkg.getWidth() - 40, bkg.getHeight() - 115);
        scrollPane.setPosition(bkg.getX() + 20, bkg.getY() + 5);

        addActor(scrollPane);
    }

    // Shows only the card value buttons whose value exists among the VMS cards
    public void locMenhGia() {
        boolean is20 = false;
        boolean is50 = false;
        boolean is100 = false;
        boolean is200 = false;
        boolean is500 = false;
        // getMenhGia builds a fresh list on every call, including each loop test and lookup. VMS
        // costs of 20000, 100000 and 100000 make only the 20 and 100 buttons visible.
        for (int i = 0; i < getMenhGia().size(); i++) {
            if (getMenhGia().get(i) == 20000) {
                is20 = true;
            }
            if (getMenhGia().get(i) == 50000) {
                is50 = true;
            }
            if (getMenhGia().get(i) == 100000) {
                is100 = true;
            }
            if (getMenhGia().get(i) == 200000) {
                is200 = true;
            }
            if (getMenhGia().get(i) == 500000) {
                is500 = true;
            }
        }
        if (is20) {
            btnThe20.setVisible(true);
        } else {
            btnThe20.setVisible(false);
        }
        if (is50) {
            btnThe50.setVisible(true);
        } else {
            btnThe50.setVisible(false);
        }
        if (is100) {
            btnThe100.setVisible(true);
        } else {
            btnThe100.setVisible(false);
        }
        if (is200) {
            btnThe200.setVisible(true);
        } else {
            btnThe200.setVisible(false);
        }
        if (is500) {
            btnThe500.setVisible(true);
        } else {
            btnThe500.setVisible(false);
        }
    }

    /**
     * Returns null when giftTheCao is null. Otherwise it returns the costs of every VMS card in
     * list order, with duplicates kept and an empty list if there are none.
     */
    public ArrayList<Long> getMenhGia() {
        ArrayList<Long> menhgia = new ArrayList<>();
        if (BaseInfo.gI().giftTheCao == null) {
            menhgia = null;
        } else {
            for (int i = 0; i < BaseInfo.gI().giftTheCao.size(); i++) {
                if (BaseInfo.gI().giftTheCao.get(i).telco.equals("VMS")) {
                    menhgia.add(Long.valueOf(BaseInfo.gI().giftTheCao.get(i).cost));
                }
            }
        }
        return menhgia;
    }

    /**
     * Returns true exactly when str2 occurs in str1, the same as String.contains. An empty str2
     * always matches, and a null str1 throws.
     */
    public boolean checkString(String str1, String str2) {
        if (str1.indexOf(str2) == -1) {
            return false;
        } else {
            return true;
        }
    }
}
