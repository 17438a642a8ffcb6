/*
 * Shows one seat in a layout of up to nine positions, limited to avatar, name, money, master mark
 * and invite button. The ABSUser hooks for ready, turn, shit, card count and chips are left empty,
 * so those calls have no effect here. CreateInfoPlayer fills the seat from a PlayerInfo and
 * setExit empties it. Both go through setEnablePlayer, which shows either the player widgets or
 * the invite button. setPosition(int) moves the seat to the stage's stored point for that index
 * and then arranges the child widgets around the avatar frame.
 */
package mn.ai.bai88.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.object.PlayerInfo;
import mn.ai.bai88.stagegame.base.CasinoStage;
import mn.ai.bai88.stagegame.casino.PhomStage;
import mn.ai.bai88.stagegame.casino.TLMNStage;

public class XocDiaPlayer extends ABSUser {
    public XocDiaPlayer(CasinoStage casinoStage, int pos) {
        super(casinoStage, pos);
    }

    /**
     * Per-frame hook; does nothing for this seat.
     */
    public void sub_act(float delta) { }

    @Override
    public void CreateInfoPlayer(final PlayerInfo pl) {
        setEnablePlayer(true);
        try {
            // A nonzero idAvata picks a bundled avatar. With id 0 and a link, only isUpdate_Avatar
            // is set and the current drawable stays. With id 0 and an empty link, the flag is set
            // and avatars[0] is shown. Any exception, such as an id beyond the avatars array, is
            // printed and setup continues.
            if (pl.idAvata != 0) {
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
            } else if (!pl.link_avatar.equals("")) {
                isUpdate_Avatar = true;
            } else {
                isUpdate_Avatar = true;
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        displayname = pl.displayname;
        name = pl.nick;
        // len_name ends up as 6 on every stage type.
        if (casinoStage instanceof TLMNStage || casinoStage instanceof PhomStage)
            len_name = 6;
        else
            len_name = 6;
        if (!pl.displayname.equals("")) {
            // Names longer than len_name are cut to len_name + 1 characters plus "...". For
            // example, "abcdefghij" (10 chars) shows "abcdefg...", and a 7-character name shows
            // whole followed by "...".
            if (pl.displayname.length() > len_name) {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname.substring(0, len_name + 1) + "...");
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname);
                    }
                });
            }
        } else {

            // An empty displayname falls back to the nick with the same limit; a nick of exactly 6
            // characters is shown whole.
            if (pl.nick.length() <= len_name)
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick);
                    }
                });
            else
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick.substring(0, len_name + 1) + "...");
                    }
                });
        }
        folowMoney = pl.folowMoney;
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                // The money label is formatted from the folowMoney field when the runnable runs on
                // the render thread.
                lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
            }
        });

        // The master flag and server seat index are copied last, after the labels are queued.
        setMaster(pl.isMaster);
        serverPos = pl.posServer;
    }

    @Override
    public void setEnablePlayer(boolean isEnable) {
        // true shows the frame, avatar, name and money and hides the invite button; false does the
        // reverse.
        khungAvatar.setVisible(isEnable);
        avatar.setVisible(isEnable);
        lbl_Name.setVisible(isEnable);
        lbl_money.setVisible(isEnable);

        btn_Invite.setVisible(!isEnable);
    }

    @Override
    public void setExit() {
        // Names and the name label are cleared. The avatar drawable and money text are only
        // hidden, not reset.
        setEnablePlayer(false);
        displayname = "";
        name = "";
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lbl_Name.setText("");
            }
        });
    }

    @Override
    public void setReady(boolean isReady) {

    }

    @Override
    public void setReady2(boolean isReady) {

    }
    @Override
    public void setTurn(boolean isTurn, int time) {

    }

    @Override
    public void setShit(int num) {

    }

    @Override
    public void setSobai(int soBai) {

    }
    @Override
    public void setPosition(int pos) {
        // Each case reads positionPlayer at its own index through the two-argument setPosition. An
        // index outside 0 to 8 leaves the seat where it is, but the children below are still
        // rearranged.
        switch (pos) {
            case 0:
                setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
                break;
            case 1:
                setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
                break;
            case 2:
                setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
                break;
            case 3:
                setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
                break;
            case 4:
                setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);

                break;
            case 5:
                setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
                break;
            case 6:
                setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);

                break;
            case 7:
                setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);

                break;
            case 8:
                setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
                break;
        }
        // Children are placed relative to the seat origin. The frame is centred on the origin and
        // the avatar is centred in the frame, 1 unit lower. The name sits near the frame top, 65
        // units further down, and the money sits 40 below the frame bottom at the name's x.
        khungAvatar.setPosition(-khungAvatar.getWidth() / 2, -khungAvatar.getHeight() / 2);
        avatar.setPosition(khungAvatar.getX() + khungAvatar.getWidth() / 2 - avatar.getWidth() / 2,
                khungAvatar.getY() + khungAvatar.getHeight() / 2 - avatar.getHeight() / 2 - 1);
        lbl_Name.setPosition(khungAvatar.getX(), khungAvatar.getY() + khungAvatar.getHeight() - lbl_Name.getHeight() - 65);
        lbl_money.setPosition(lbl_Name.getX(), khungAvatar.getY() - 40);

        btn_Invite.setPosition(-btn_Invite.getWidth() / 2, -btn_Invite.getHeight() / 2);
        img_Master.setPosition(khungAvatar.getWidth() / 2 - img_Master.getWidth() / 2,
                khungAvatar.getHeight() / 2 - img_Master.getHeight() / 2);
        img_Xoay.setPosition(-img_Xoay.getWidth() / 2,
                -img_Xoay.getHeight() / 2);
        // Seats 3, 4 and 5 override that placement: the name goes 10 units right of the frame, and
        // the money goes 10 units above the frame bottom.
        if (pos == 3 || pos == 4 || pos == 5) {
            lbl_Name.setPosition(khungAvatar.getX(Align.right) + 10, khungAvatar.getY() + khungAvatar.getHeight() - lbl_Name.getHeight() - 15);
            lbl_money.setPosition(lbl_Name.getX(), khungAvatar.getY() + 10);
        }
    }

    /**
     * Chip amounts are not shown for this seat.
     */
    @Override
    public void setSoChip(long money) {

    }

}
