package mn.ai.bai88;

import java.util.ArrayList;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

import mn.ai.bai88.clientservice.ListernerServer;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.controller.UI;
import mn.ai.bai88.items.ItemInfo;
import mn.ai.bai88.object.ProductID;
import mn.ai.bai88.object.SMS9029;
import mn.ai.bai88.object.TableItem;
import mn.ai.bai88.screens.LoadingScreen;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.utils.MyPreferences;

/**
 * The game: holds what every screen shares. create() queues the assets and opens the loading
 * screen, which connects and then builds MainScreen.
 */
public class MainGame extends Game {
	/** set while a scroll pane is dragged, so the button under the finger does not click */
	public static boolean isPan = false;

	public AssetManager manager;
	public MainScreen mainScreen;
	public ListernerServer listernerServer;
	public UI ui;
	public MyPreferences myPref;
	public int gameID;
	public ArrayList<TableItem> listTable = new ArrayList<TableItem>();
	// -1: no pending update; otherwise the type onUpdateVersion stored
	public int updateType = -1;
	public String mess = "";
	public String linkUpdate = "";
	public ArrayList<SMS9029> listSms9029 = new ArrayList<SMS9029>();
	public ArrayList<ProductID> listProductIDs = new ArrayList<ProductID>();
	public ArrayList<ItemInfo> listItems = new ArrayList<ItemInfo>();

	public MainGame(UI ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		myPref = new MyPreferences(this);
		listernerServer = new ListernerServer(this);
		manager = new AssetManager();
		ResourceManager.shared().load(manager);
		setScreen(new LoadingScreen(this));
	}

	/**
	 * Takes the actor off its parent, if it has one.
	 */
	public void removeActor(Actor actor) {
		if (actor != null && actor.getParent() != null) {
			actor.getParent().removeActor(actor);
		}
	}
}
