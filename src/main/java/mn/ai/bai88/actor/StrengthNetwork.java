/*
 * Signal indicator that shows one of four atlas images for levels 0 to 3. On every act it asks the
 * UI controller for the current level and replaces the image's drawable only when that level
 * differs from the last one applied.
 */
package mn.ai.bai88.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.controller.UI;

public class StrengthNetwork extends Group {


    /**
     * Drawables for levels 0 to 3 in order. They are built once and swapped into the single image.
     */
    TextureRegionDrawable w0,w1,w2,w3;
    Image wifi;
    /**
     * Last level applied. It starts at 0, which matches the initial w0 image.
     */
    int strength;
    UI ui;

    public StrengthNetwork(UI ui){
        this.ui = ui;
        w0 =new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-0"));
        w1 =new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-1"));
        w2 =new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-2"));
        w3 =new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-3"));

        wifi = new Image(w0);
        setSize(wifi.getWidth(),wifi.getHeight());

        addActor(wifi);
    }
    public void setStrength(int strength){
        // Any value outside 0 to 3 leaves the current drawable in place.
        switch (strength){
            case 0:
                wifi.setDrawable(w0);
                break;
            case 1:
                wifi.setDrawable(w1);
                break;
            case 2:
                wifi.setDrawable(w2);
                break;
            case 3:
                wifi.setDrawable(w3);
                break;
        }
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        // Comparing against the cached level means the drawable changes only on a transition, not
        // on every frame.
        if(strength != ui.checkNetWork()){
            strength = ui.checkNetWork();
            setStrength(strength);
        }
    }
}
