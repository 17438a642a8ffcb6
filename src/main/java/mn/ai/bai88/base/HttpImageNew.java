package mn.ai.bai88.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Loads avatar and gift pictures over HTTP with Gdx.net. The download runs on the net thread; the
 * picture is decoded and put into the Image on the render thread. A failed request, an error
 * status or bytes that are no image leave the Image as it was. The Image keeps its size.
 */
public class HttpImageNew {

    /**
     * user is the seat the picture is for, or null outside a table. The picture is dropped if that
     * seat holds another player than nick by the time it arrives.
     */
    public void requestAvata(final ABSUser user, String url, final Image image, final String nick) {
        request(url, new Target() {
            @Override
            public void set(TextureRegion region) {
                if (user == null || nick.equals(user.getName()))
                    image.setDrawable(new TextureRegionDrawable(region));
                else
                    region.getTexture().dispose();
            }
        });
    }

    public void requestGift(String url, final Image image) {
        request(url, new Target() {
            @Override
            public void set(TextureRegion region) {
                image.setDrawable(new TextureRegionDrawable(region));
            }
        });
    }

    private interface Target {
        void set(TextureRegion region);
    }

    private void request(String url, final Target target) {
        Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url)
                .build();
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK)
                    return;
                final byte[] bytes = httpResponse.getResult();
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Pixmap pixmap;
                        try {
                            pixmap = new Pixmap(bytes, 0, bytes.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        Texture texture = new Texture(pixmap);
                        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        pixmap.dispose();
                        target.set(new TextureRegion(texture));
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void cancelled() {
            }
        });
    }
}
