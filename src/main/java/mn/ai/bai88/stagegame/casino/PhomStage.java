package mn.ai.bai88.stagegame.casino;

import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.stagegame.base.HasMasterStage;

public class PhomStage extends HasMasterStage {
	public boolean isHaphom;

	public PhomStage(MainScreen s) {
		super(s);
	}
}
