/*
 * Plays a thrown-item effect between players: a flying animation travels toward a target player,
 * then a finishing animation plays in place before the group calls finish() and removes itself
 * from mainGame. The constructor picks both animations and the hold time from the item id and
 * places the group near the thrower. moveTo() starts the flight, and act() notices when all
 * actions have ended and switches to the finishing phase once. moveTo() must be called before the
 * first act() of the group, because an empty action list with endMove false is read as a finished
 * flight.
 */
package mn.ai.bai88.items;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.player.MauBinhPlayer;

public abstract class DaocuGroup extends Group {
    private MyImage img_fly, img_finish;
    private float time_move, time_show;
    private boolean endMove;
    private MainGame mainGame;

    public DaocuGroup(MainGame mainGame, int idItem, float timeMove, ABSUser player) {
        this.mainGame = mainGame;
        endMove = false;
        switch (idItem) {
            case 1:
                img_fly = new MyImage(ResourceManager.shared().bia, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().bia_chuc, 0.2f);
                time_show = 4;
                break;
            case 2:
                img_fly = new MyImage(ResourceManager.shared().ca_chua, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().ca_chua_vo, 0.2f);
                // Items 2, 4, 5 and 6 hold the finishing animation for exactly one loop, frame
                // count times frame duration; a 5-frame array at 0.2 gives 1 second. Items 1 and 3
                // use a fixed 4 seconds.
                time_show = ResourceManager.shared().ca_chua_vo.length * 0.2f;
                break;
            case 3:
                img_fly = new MyImage(ResourceManager.shared().dep, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().dep_nem, 0.2f);
                time_show = 4;
                break;
            case 4:
                img_fly = new MyImage(ResourceManager.shared().hoa_hong, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().hoa_hong_bay, 0.2f);
                time_show = ResourceManager.shared().hoa_hong_bay.length * 0.2f;
                break;
            case 5:
                img_fly = new MyImage(ResourceManager.shared().luu_dan, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().luu_dan_no, 0.2f);
                time_show = ResourceManager.shared().luu_dan_no.length * 0.2f;
                break;
            case 6:
                img_fly = new MyImage(ResourceManager.shared().trung, 0.1f);
                img_finish = new MyImage(ResourceManager.shared().trung_vo, 0.4f);
                time_show = ResourceManager.shared().trung_vo.length * 0.4f;
                break;
            default:
                // Any id outside 1 to 6 is compared with the id of the first entry in
                // mainGame.listItems to pick the remaining animation pair.
                if (idItem == mainGame.listItems.get(0).id) {
                    img_fly = new MyImage(ResourceManager.shared().shit_nem, 0.1f);
                    img_finish = new MyImage(ResourceManager.shared().shit, 0.4f);
                    time_show = ResourceManager.shared().shit.length * 0.4f;
                }
                break;
        }
        img_finish.setVisible(false);
        img_fly.setVisible(false);
        addActor(img_fly);
        addActor(img_finish);
        this.time_move = timeMove;
        // The group takes the size of the finishing image, so the offsets below centre that image
        // near the player.
        setSize(img_finish.getWidth(), img_finish.getHeight());
        // Each branch centres the group on the position of the player, then shifts it; with a 100
        // by 100 group and a MauBinhPlayer at (300, 200) this gives (210, 170). Other players get
        // 10 right for item 1 and 20 left for the rest, both raised 10.
        if (player instanceof MauBinhPlayer)
            setPosition(player.getX() - getWidth() / 2 - 40, player.getY() - getHeight() / 2 + 20);
        else {
            if (idItem == 1)
                setPosition(player.getX() - getWidth() / 2 + 10, player.getY() - getHeight() / 2 + 10);
            else
                setPosition(player.getX() - getWidth() / 2 - 20, player.getY() - getHeight() / 2 + 10);
        }
        setTouchable(Touchable.disabled);
    }



    public void moveTo(ABSUser player) {
        endMove = false;
        img_fly.setVisible(true);
        img_fly.start(true);
        img_finish.start(false);
        if (player instanceof MauBinhPlayer)
            addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(player.getX() - player.getWidth() / 2 - getWidth() / 2 - 55, player.getY() - player.getHeight() / 2 - getHeight() / 2 - 5, time_move)));
        else
            addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(player.getX() - player.getWidth() / 2 - getWidth() / 2, player.getY() - player.getHeight() / 2 - getHeight() / 2, time_move)));
        if (getActions().size < 1) {
            img_fly.setVisible(false);
            img_finish.setVisible(true);
            img_fly.start(false);
            img_finish.start(true);
        }
    }

    /**
     * The scale action joins the action list, so act() waits for it as well as for the flight
     * before switching to the finishing phase.
     */
    public void scale(float scale, float dura) {
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(scale);
        scaleToAction.setDuration(dura);
        addAction(scaleToAction);
    }


    public abstract void finish();

    @Override
    public void act(float delta) {
        super.act(delta);
        // endMove makes this run once per flight; the sequence queued below keeps the action list
        // non-empty until it completes, and the flag then stops a repeat.
        if (getActions().size < 1 && !endMove) {
            endMove = true;
            img_fly.setVisible(false);
            img_finish.setVisible(true);
            img_fly.start(false);
            img_finish.start(true);
            addAction(Actions.sequence(Actions.delay(time_show), new Action() {
                @Override
                public boolean act(float delta) {
                    img_finish.start(false);
                    img_finish.setVisible(false);
                    return true;
                }
            }, Actions.run(new Runnable() {
                @Override
                public void run() {
                    // finish() runs before the group removes itself from mainGame.
                    finish();
                    mainGame.removeActor(DaocuGroup.this);
                }
            })));
        }

    }
}
