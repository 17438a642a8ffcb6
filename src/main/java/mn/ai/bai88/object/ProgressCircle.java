package mn.ai.bai88.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Radial timer: shows the part of its image swept clockwise from twelve o'clock through the given
 * percentage of the circle, drawn with its own PolygonSpriteBatch. At 0 nothing shows, at 100 the
 * whole image. The actor's color tints it.
 */
public class ProgressCircle extends Actor {

    private final TextureRegion region;
    private final PolygonSpriteBatch polyBatch;
    /** the swept part as a fan around the centre, null while nothing shows */
    private PolygonRegion fan;

    public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
        this.region = region;
        this.polyBatch = polyBatch;
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * percent runs 0..100; values outside are taken as the nearer end.
     */
    public void setPercentage(float percent) {
        float end = MathUtils.clamp(percent, 0, 100) / 100f * MathUtils.PI2;
        if (end <= 0) {
            fan = null;
            return;
        }
        float hw = region.getRegionWidth() / 2f, hh = region.getRegionHeight() / 2f;
        // The sweep turns a corner of the image at these angles, so each one met before the end
        // becomes a point of the fan, which then covers the image exactly.
        float c = (float) Math.atan2(hw, hh);
        float[] corners = { c, MathUtils.PI - c, MathUtils.PI + c, MathUtils.PI2 - c };
        float[] points = new float[2 * 7];
        int n = 0;
        points[n++] = hw;
        points[n++] = hh;
        n = edgePoint(points, n, 0, hw, hh);
        for (float corner : corners)
            if (corner < end)
                n = edgePoint(points, n, corner, hw, hh);
        n = edgePoint(points, n, end, hw, hh);
        float[] vertices = new float[n];
        System.arraycopy(points, 0, vertices, 0, n);
        int count = n / 2;
        short[] triangles = new short[3 * (count - 2)];
        for (int i = 1, t = 0; i < count - 1; i++) {
            triangles[t++] = 0;
            triangles[t++] = (short) i;
            triangles[t++] = (short) (i + 1);
        }
        fan = new PolygonRegion(region, vertices, triangles);
    }

    /**
     * Adds where the ray from the centre at angle a (clockwise from straight up) leaves the image.
     */
    private static int edgePoint(float[] points, int n, float a, float hw, float hh) {
        float sin = (float) Math.sin(a), cos = (float) Math.cos(a);
        float t = Math.min(Math.abs(sin) < 1e-6f ? Float.MAX_VALUE : hw / Math.abs(sin),
                Math.abs(cos) < 1e-6f ? Float.MAX_VALUE : hh / Math.abs(cos));
        points[n++] = MathUtils.clamp(hw + t * sin, 0, 2 * hw);
        points[n++] = MathUtils.clamp(hh + t * cos, 0, 2 * hh);
        return n;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (fan == null)
            return;
        // The stage's batch is paused while the polygon batch draws with the same projection and
        // transform, so the circle sits where this actor is, inside any transformed group.
        batch.end();
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polyBatch.setTransformMatrix(batch.getTransformMatrix());
        polyBatch.begin();
        Color c = getColor();
        polyBatch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        polyBatch.draw(fan, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
        polyBatch.end();
        batch.begin();
    }
}
