/*
 * Handles a tap on one card in the local player's hand, toggling its selection and adjusting the
 * rest of the hand. Before a new card joins an existing selection, it tests through SamChooseCard
 * and RTL whether the card extends the selection or completes a group with it; if not, the whole
 * selection is cleared and the tap starts a fresh one. After the toggle it may auto-select more
 * cards through SamChooseCard.getArrIndexCardNhac. When the stage holds table cards, the lookup
 * matches against them; otherwise it works from a two-card selection. State is shared through the
 * ArrayCard's per-card choose flags.
 */
package mn.ai.bai88.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import mn.ai.bai88.actor.ArrayCard;
import mn.ai.bai88.actor.Card;
import mn.ai.bai88.base.ABSUser;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.player.XamPlayer;
import mn.ai.bai88.stagegame.casino.XamStage;
import mn.ai.bai88.utils.RTL;
import mn.ai.bai88.utils.SamChooseCard;

public class XamInput extends ClickListener {

	private ArrayCard arrayCard;
	private Card card;
	private XamStage xamStage;
	ABSUser player;
	public XamInput(ABSUser player, XamStage samStage, ArrayCard arrayCard,Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.xamStage = samStage;
		this.player=player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Taps on any hand but the local user's, matched by nick, are ignored.
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// len holds the selection size before the toggle. It is reset to 0 whenever a
			// selection is cleared, which marks the tap as starting a fresh selection for the
			// table lookup below.
			int len = 0;
			if (arrayCard != null) {
				if (arrayCard.getArrCardChoose() != null)
					len = arrayCard.getArrCardChoose().length;
				
				int i;
				// 1. Xu li han - tach doi
				if (len != 0 && !card.isChoose) { // da co it nhat 1 la duoc chon
					// Example: if the last chosen card has value 5, a clicked card of value 5 or 6
					// skips the clearing test and extends the selection.
					int value1 = SamChooseCard.getValue(card.getId());
					int value2 = SamChooseCard.getValue(arrayCard.getArrCardChoose()[len - 1]);
					// Check han
					if (value1 != value2
						&& value1 != (value2 + 1)
						&& RTL.getCardInfo(card.getId())[1] != (RTL.getCardInfo(arrayCard.getArrCardChoose()[len - 1])[1] - 1)) {
						// check tach doi
						int firstValue = RTL.getCardInfo(arrayCard.getArrCardChoose()[0])[1];
						// Past the first test, the card is still kept if its value is within one
						// of the first chosen card, or if adding it forms any of the three groups;
						// otherwise every card in the hand is deselected.
						if (value1 != firstValue
							&& value1 != (firstValue + 1)
							&& value1 != (firstValue - 1)
							&& !SamChooseCard.issanh2(XamPlayer.sort(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId())))
							&& !SamChooseCard.isdoi(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId()))
							&& !SamChooseCard.issam(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId()))) {
								for (i = 0; i < arrayCard.getSize(); i++) {
									arrayCard.getCardbyPos(i).setChoose(false);
								}
							len = 0;
						}
					}
					
				//2 .Kiem tra sam sanh
					if (xamStage!=null&&xamStage.tableArrCard!=null&&arrayCard.getArrCardChoose()!=null&&arrayCard.getArrCardChoose().length>0) {
						// With a table present, the card is kept only if adding it to what is
						// still chosen forms one of the three groups.
						if (
							!SamChooseCard.issanh2(XamPlayer.sort(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId())))
							&& !SamChooseCard.isdoi(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId())) 
							&& !SamChooseCard.issam(RTL.insertArray(arrayCard.getArrCardChoose(), card.getId()))
								) {
							for (i=0;i<arrayCard.getSize();i++) {
								arrayCard.getCardbyPos(i).setChoose(false);
							}
							len=0;
						}
					}
					
				}
				card.setChoose(!card.isChoose);
				if ( xamStage!=null&&xamStage.tableArrCard != null) {
					if (xamStage.tableArrCard.length > 0&&len == 0) {
						// If the card id appears more than once, the last matching position wins;
						// -1 means the id is not in the hand.
						int indexCardChoose=-1;
						// Auto-selection against the table only runs when the clicked card is now
						// the sole chosen card.
						if ( arrayCard.getArrCardChoose() != null	&& arrayCard.getArrCardChoose().length == 1) {
							for (i = 0; i < arrayCard.getArrCardAll().length; i++) {
								if (arrayCard.getArrCardAll()[i] == card.getId()) {
									indexCardChoose=i;
								}
							}
							if (indexCardChoose!=-1) {
								int[] index= SamChooseCard.getArrIndexCardNhac(indexCardChoose, arrayCard.getArrCardAll(), xamStage.tableArrCard);
								if (index!=null) {
									for (i=0;i<index.length;i++) {
										Card cardNhac=arrayCard.getCardbyPos(index[i]);
										if (cardNhac!=null) {
											cardNhac.setChoose(true);
										}
									}
								}
							}
						}
					} 
				} else if ( arrayCard.getArrCardChoose() != null) {
					if ( arrayCard.getArrCardChoose().length==2&&card.isChoose) {
						// With no table cards, choosing a second card triggers auto-selection from
						// the pair.
						int[] index= SamChooseCard.getArrIndexCardNhac( arrayCard.getArrCardChoose(), arrayCard.getArrCardAll());
						if (index!=null) {
							for (int j=0;j<index.length;j++) {
								Card cardNhac=arrayCard.getCardbyPos(index[j]);
								if (cardNhac!=null) {
									cardNhac.setChoose(true);
								}
							}
						}
						// If the lookup found fewer than two positions and the enlarged selection
						// fails issanh2, everything is deselected and the clicked card's flag is
						// flipped once more before returning.
						if (index != null
								&& index.length < 2
								&& !SamChooseCard.issanh2(arrayCard.getArrCardChoose())) 
						{
							for (int j = 0; j <  arrayCard.getSize(); j++) 
								 arrayCard.getCardbyPos(j).setChoose(false);
							 card.setChoose(!card.isChoose);
							return;
						}
						
					} else if (arrayCard.getArrCardChoose().length >= 2) {
						boolean isChoose = card.isChoose;
						
					}
				}
			}
		}
	}

}
