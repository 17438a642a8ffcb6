package mn.ai.bai88;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * Base of the tests: libGDX's headless backend with a GL20 that does nothing but answers "ok" to
 * the shader and program status queries, so that SpriteBatch, Stage and Texture can be made
 * without a display.
 */
public abstract class GdxTest {

	/** the one application of the run; it renders whatever listener a test hands it */
	static volatile ApplicationListener running;

	@BeforeClass
	public static synchronized void startGdx() {
		if (Gdx.app == null) {
			Gdx.gl = Gdx.gl20 = mockGL();
			new HeadlessApplication(new ApplicationAdapter() {
				@Override
				public void render() {
					if (running != null)
						running.render();
				}
			}, new HeadlessApplicationConfiguration());
		}
	}

	static GL20 mockGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
								&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
							((IntBuffer) args[2]).put(0, 1);
						}
						Class<?> type = method.getReturnType();
						if (type == String.class)
							return "";
						if (type == int.class)
							return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
						if (type == boolean.class)
							return false;
						if (type == float.class)
							return 0f;
						return null;
					}
				});
	}

	/**
	 * Runs r on the render thread and waits for it, and so for every runnable posted before it.
	 */
	public static void onRenderThread(final Runnable r) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					r.run();
				} finally {
					done.countDown();
				}
			}
		});
		if (!done.await(10, TimeUnit.SECONDS))
			throw new AssertionError("render thread did not run");
	}
}
