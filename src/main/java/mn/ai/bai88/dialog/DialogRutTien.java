/*
 * Dialog that opens GroupRutTien with a money range and table context.
 */
package mn.ai.bai88.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import mn.ai.bai88.MainGame;

public class DialogRutTien extends BaseDialog {

    public DialogRutTien(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupRutTien(mainGame, this);
    }

    /**
     * All seven arguments go unchanged to the panel's show before the dialog's show is posted.
     */
    public void onShow(long tienMin, long tienMax, int type, int idTable, int roomID, int gameID, int trongban) {
        ((GroupRutTien) groupDialog).show(tienMin, tienMax, type, idTable, roomID, gameID, trongban);
        onShow();
    }

}
