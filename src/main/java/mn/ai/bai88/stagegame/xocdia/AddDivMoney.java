/*
 * Shows a floating "- amount" label that starts at the bottom center of the given user, rises 80
 * units over one second, pauses half a second, then removes itself.
 */
package mn.ai.bai88.stagegame.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.controller.ResourceManager;

public class AddDivMoney extends Group{
MyLabel money;
public AddDivMoney(long num, ABSUser absUser) {
	money=new MyLabel("- "+BaseInfo.formatmoney(num),ResourceManager.shared().styleCongtien);
	addActor(money);
	// Sizing the group to the label lets getWidth() center it horizontally over the user.
	setSize(money.getWidth(),money.getHeight());
	setPosition(absUser.getX()+absUser.getWidth()/2-getWidth()/2, absUser.getY());
	addAction(Actions.sequence(Actions.moveTo(absUser.getX()+absUser.getWidth()/2-getWidth()/2,absUser.getY()+80,1), Actions.delay(0.5f),Actions.run(new Runnable() {
		@Override
		public void run() {
			remove();
		}
	})));
	
	
}

}
