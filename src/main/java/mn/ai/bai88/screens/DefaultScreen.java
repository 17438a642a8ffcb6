/*
 * Base for the game's screens: builds a 960x540 orthographic camera and a stretch viewport around
 * it, clears the frame on each render, then calls update before draw so subclasses change state
 * before painting it. Subclasses must supply draw; update is an optional hook.
 */
package mn.ai.bai88.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import mn.ai.bai88.MainGame;

public abstract class DefaultScreen implements Screen{
	public MainGame game;
	public OrthographicCamera camera;
	public Viewport viewport;
	
	public DefaultScreen(MainGame game){
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 960, 540);
		// Half the world size (480, 270), so the world origin sits at the bottom-left corner of
		// the view.
		camera.position.set(960/2, 540/2, 0);
		camera.update();
		viewport = new StretchViewport(960, 540, camera);
	}
	@Override
	public void resize(int width, int height) {
		camera.update();
		viewport.setWorldSize(960, 540);
		viewport.update(width, height, true);
	}

	@Override
	public void render(float delta) {
		try{
			Gdx.graphics.getGL30().glClearColor(0, 0, 0, 0);
			Gdx.graphics.getGL30().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		}catch (Exception e) {
			// GL30 not available, fall back to GL20
			try{
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			}catch(Exception e1){
				
			}
		}
		update(delta);
		draw(delta);
	}
	
	protected void update(float delta){
		
	}
	
	protected abstract void draw(float delta);

}
