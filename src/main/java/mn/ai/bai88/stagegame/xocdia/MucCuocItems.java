package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

/**
 * One stake chip of ChonMucCuoc: its image with the stake written on it. A tap calls selected(),
 * which ChonMucCuoc overrides to mark this chip and hand its stake to the stage.
 */
public abstract class MucCuocItems extends Group {

    public boolean isSelected;
    private long sotienCuoc;
    private MyLabel lblTien;

    public MucCuocItems(TextureRegion region) {
        Image img = new Image(region);
        addActor(img);
        setSize(img.getWidth(), img.getHeight());
        lblTien = new MyLabel("", ResourceManager.shared().lblStyleTahoma16);
        lblTien.setSize(getWidth(), getHeight());
        lblTien.setAlignment(Align.center);
        lblTien.setTouchable(Touchable.disabled);
        addActor(lblTien);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                selected();
            }
        });
    }

    public abstract void selected();

    public long getSotienCuoc() {
        return sotienCuoc;
    }

    /**
     * The stage sets each chip's stake from the table's bet.
     */
    public void setSotienCuoc(long sotienCuoc) {
        this.sotienCuoc = sotienCuoc;
        lblTien.setText(BaseInfo.formatMoney(sotienCuoc));
    }
}
