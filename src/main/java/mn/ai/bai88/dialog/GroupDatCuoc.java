/*
 * Shows a bet-picking box in which a slider maps onto a ladder of allowed bet amounts, and OK
 * sends the chosen amount with SendData.onChangeBetMoney. initGroup builds the fixed frame, label
 * and buttons once. onShow must be called each time the box opens, since it reloads listBet for
 * the table type, rebuilds thresholds and adds a fresh slider. The slider listener and getBet
 * share money, listBet and thresholds: each slider move turns the slider value into a band index
 * and shows that band's bet.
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
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.ListBetMoney;

public class GroupDatCuoc extends BaseGroup {
    protected Image bkg, bkgMyLabelTo;
    private MyButton  btn_OK, btnClose;

    protected MyLabel title;
    private MyLabel currentMoney;

    private Slider slider;

    /**
     * The amount OK sends. onShow resets it to the first bet, and each slider change replaces it.
     */
    private long money = 1000;

    ArrayList< Long > listBet = new ArrayList< >();

    /**
     * Upper slider value of each band, with one entry per listBet entry, rebuilt by onShow.
     */
    ArrayList< Integer > thresholds = new ArrayList< >();

    public GroupDatCuoc(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image img_bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting3"));

        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
        bkg.setSize(482, 308);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        img_bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();
            }
        });
        img_bkg.setPosition(getWidth() / 2 - img_bkg.getWidth() / 2, getHeight() / 2 - img_bkg.getHeight() / 2);

        bkgMyLabelTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bkgMyLabelTo.setSize(150, 35);
        bkgMyLabelTo.setPosition(bkg.getX() + bkg.getWidth() / 2 - bkgMyLabelTo.getWidth() / 2,
                bkg.getY() + bkg.getHeight() / 2 + 15);
        addActor(bkgMyLabelTo);

        title = new MyLabel("Đặt Tiền Cược", ResourceManager.shared().lblStyleTahoma222);
        title.setColor(Color.WHITE);
        title.setWidth(bkg.getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkg.getX() + bkg.getWidth() / 2 - title.getWidth() / 2, bkg.getY(Align.top) - 80);
        addActor(title);

        currentMoney = new MyLabel("1000", ResourceManager.shared().lblStyleTahoma202);
        currentMoney.setColor(Color.WHITE);
        currentMoney.setSize(150, 35);
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(bkgMyLabelTo.getX(Align.center) - currentMoney.getWidth() / 2,
                bkgMyLabelTo.getY(Align.center) - currentMoney.getHeight() / 2);
        addActor(currentMoney);

        btn_OK = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnOkay")) {
            @Override
            public void precessClicked() {
                // Sends the money from the last slider change, or the first bet if the slider
                // never moved.
                SendData.onChangeBetMoney(money);
                dialog.onHide();
            }
        };

        btn_OK.setPosition(bkg.getX(Align.center) - btn_OK.getWidth() / 2, bkg.getY() + 22);
        addActor(btn_OK);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2 - 10);
        addActor(btnClose);
    }

    @SuppressWarnings("unchecked")
    public void onShow() {
        if (listBet != null)
            listBet.clear();
        else
            listBet = new ArrayList<>();

        mainGame.removeActor(slider);
        // Table type 1 takes the ladder from ListBetMoney type 1, capped by the player's chip. Any
        // other type uses type 0, capped by money. The result is cloned, so later clears of
        // listBet leave ListBetMoney's own list intact.
        if (BaseInfo.gI().typeTable == 1) {
            long tienmax = BaseInfo.gI().mainInfo.chip;
            listBet = (ArrayList<Long>) ListBetMoney.gI().getBet(1, tienmax).clone();
        } else {
            long tienmax = BaseInfo.gI().mainInfo.money;
            listBet = (ArrayList<Long>) ListBetMoney.gI().getBet(0, tienmax).clone();
        }
        if (listBet == null) {
            listBet = new ArrayList<>();
            listBet.add((long) 1000);
            listBet.add((long) 10000);
            listBet.add((long) 100000);
            listBet.add((long) 1000000);
        }
        currentMoney.setText(BaseInfo.formatMoney(listBet.get(0)));
        money = listBet.get(0);
        // The slider always runs from 1000 to 100000 in steps of 0.1, whatever the bets are, and
        // only the band it falls in matters. A new slider starts at its minimum, which lands in
        // the first band for ladders of up to 100 bets, matching the first bet shown.
        slider = new Slider(1000, 100000, (float) 0.1, false, ResourceManager.shared().skinThanbai,
                "taoban-horizontal");

        slider.setWidth(300);
        slider.setPosition(bkg.getX() + bkg.getWidth() / 2 - slider.getWidth() / 2, currentMoney.getY() - 60);

        int size = listBet.size();
        if (thresholds != null)
            thresholds.clear();
        else
            thresholds = new ArrayList<>();

        // split the slider range into one equal step per bet value
        for (int i = 0; i < size - 1; i++) {
            // Example with 4 bets: thresholds become 25000, 50000, 75000 and 100000. Since the
            // slider starts at 1000, the first band is the narrower range from 1000 up to just
            // below 25000.
            thresholds.add((int) ((i + 1) * slider.getMaxValue() / size));
        }
        // The last threshold equals the max itself, so thresholds always has as many entries as
        // listBet.
        thresholds.add((int) slider.getMaxValue());

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Truncating to long drops the fraction: for example, 49999.9 becomes 49999, which
                // is still below 50000, so with 4 bets it picks listBet.get(1).
                long x = (long) slider.getValue();
                money = getBet(x);
                currentMoney.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider);
    }

    /**
     * Returns the bet whose band contains x, meaning the first threshold greater than x. Returns 0
     * when thresholds is empty or when x exceeds the max.
     */
    public long getBet(long x) {
        // Walks thresholds in order, so the first one above x wins. With 4 bets, x = 60000 fails
        // 25000 and 50000 and returns listBet.get(2).
        if (thresholds != null && thresholds.size() > 0) {
            for (int i = 0; i < thresholds.size(); i++) {
                if (x < thresholds.get(i)) {
                    return listBet.get(i);
                }
            }

            // x equal to the max fails every strict test, because the last threshold is the max
            // itself, so it is mapped to the last bet here. For example, x = 100000 returns
            // listBet.get(3) for 4 bets.
            if (x == slider.getMaxValue())
                return listBet.get(listBet.size() - 1);

        }
        return 0;
    }

}
