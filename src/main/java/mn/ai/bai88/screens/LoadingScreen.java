/*
 * Shows a background, a progress bar and credit text while the game's asset manager loads, then
 * hands over to a new MainScreen. Each update eases the bar toward the manager's progress. Once
 * loading ends, it starts the network connection and pulls resources from the manager, each only
 * once, guarded by two flags. It switches screens as soon as NetworkUtil reports connected. The
 * stage shares the inherited viewport, so it uses the same 960x540 world.
 */
package mn.ai.bai88.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.controller.ResourceManager;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.statics.Res;

public class LoadingScreen extends DefaultScreen {
	float percent = 0;
	boolean isConnect = false;
	boolean isLoad = false;
	/**
	 * Safe to use the inherited viewport here because the superclass constructor has already run
	 * before field initialisers.
	 */
	private Stage stage = new Stage(viewport);
	int type;

	Image bkg;
	Image load1, load2;

	Label lblWaiting, lblVersion, lblInfo, lblInfo2;

	public LoadingScreen(MainGame game) {
		super(game);
		BaseInfo.gI().game = game;
		Texture tbkg = new Texture(Gdx.files.internal("data/loading.png"));
		tbkg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Texture tload1 = new Texture(Gdx.files.internal("data/load1.png"));
		tload1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Texture tload2 = new Texture(Gdx.files.internal("data/load2.png"));
		tload2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(tbkg);
		load1 = new Image(tload1);
		load2 = new Image(tload2);

		bkg.setSize(960, 540);

		BitmapFont font = new BitmapFont(Gdx.files.internal("font/fontDamBt.fnt"));
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		LabelStyle style = new LabelStyle(font, Color.valueOf("F9F7C0"));

		lblWaiting = new Label("1%", style);
		lblWaiting.setSize(960, 540);
		lblWaiting.setPosition(0, -40);
		lblWaiting.setAlignment(Align.center);

		lblVersion = new Label("Phiên bản " + Res.sub_version, style);
		lblInfo = new Label("Bản quyền@2016 - cardgames.example", style);
		lblInfo2 = new Label("CỘNG ĐỒNG GAME BÀI ĐỔI THƯỞNG UY TÍN HÀNG ĐẦU VIỆT NAM", style);
		lblInfo2.setFontScaleX(0.8f);
		lblInfo.setFontScaleX(0.6f);

		// 480 is half the 960 world width, so the bar frame is centred horizontally at y 106.
		load1.setPosition(480 - load1.getWidth() / 2, 106);
		// The fill starts at zero width, offset 3 and 1 units into the frame; update widens it
		// each frame.
		load2.setWidth(0);
		load2.setPosition(load1.getX() + 3, load1.getY() + 1);

		lblVersion.setPosition(load1.getX(Align.center) - lblVersion.getWidth() / 2, load1.getY(Align.top) + 5);
		lblInfo2.setPosition(load1.getX(Align.center) - lblInfo2.getWidth() / 2 + 50, load1.getY() - 30);
		lblInfo.setPosition(load1.getX(Align.center) - lblInfo.getWidth() / 2  + 85, load1.getY() - 55);

		stage.addActor(bkg);
		stage.addActor(load1);
		stage.addActor(load2);
		stage.addActor(lblVersion);

		stage.addActor(lblInfo2);
		stage.addActor(lblInfo);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	protected void draw(float delta) {
		stage.draw();
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		stage.act();
		// Moves a tenth of the remaining gap each frame, e.g. 0.5 toward a progress of 1.0 gives
		// 0.55, so the bar eases rather than jumps.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);

		// hold the bar just short of full until loading is done
		if (percent > 0.93)
			percent = 0.99f;
		load2.setWidth(percent * load1.getWidth());

		// update() loads another step and returns true only when every queued asset is loaded.
		// Connect and resource extraction then run once each, and the connected check repeats
		// every frame until it passes.
		if (game.manager.update()) {
			if (!isConnect) {
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}
			if (!isLoad) {
				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}
			if (NetworkUtil.GI().connected) {
				game.ui.getRegID();

				game.ui.onGetPhoneCSKH();
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);

				if (!game.myPref.doAutoLogin()) {
					game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				}
			}
		}
	}

}
