/*
 * Evaluates a Bézier curve over control points p at parameter t, stores the point in x and y, and
 * keeps the step from the previous point so that getAngle reports its direction turned 90 degrees.
 */
package mn.ai.bai88.utils;

import com.badlogic.gdx.math.Vector2;

public class Benzier {
	public float x, y;
	private Vector2 cur = new Vector2();
	private Vector2 old = new Vector2();
	private Vector2[] p;// contain value point.
	private int n;
	private float[] param;

	public Benzier(Vector2[] p) {
		this.p = p;
		n = p.length - 1;
		// Bernstein weights C(n,i) depend only on the point count, so they are built once here and
		// in setP.
		param = getParamBenzier(n);
	}

	/**
	 * p(t) = sum( C(n,i) * (1 - t)^(n - i) * t^i * Pi), i:0 -> n.
	 * */
	private float[] getParamBenzier(int n) {
		float val[] = new float[n + 1];
		for (int i = 0; i <= n; i++) {
			val[i] = MathOption.binomial(n, i);
		}
		return val;
	}

	public void setP(Vector2[] p) {
		this.p = p;
		n = p.length - 1;
		param = getParamBenzier(n);
	}

	public void update(float t) {
		old.set(x, y);
		float px = 0, py = 0;
		for (int i = 0; i <= n; i++) {
			float a = param[i];
			px += a * Math.pow(1f - t, n - i) * Math.pow(t, i) * p[i].x;
			py += a * Math.pow(1f - t, n - i) * Math.pow(t, i) * p[i].y;
		}
		x = px;
		y = py;
		// cur is the move since the last update; the first call measures it from (0,0).
		cur.set(x, y).sub(old);
	}

	public float getAngle() {
		return cur.angle() + 90;
	}
}
