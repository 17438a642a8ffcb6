/*
 * Static float helpers for line interpolation, Euclidean distance and binomial coefficients.
 */
package mn.ai.bai88.utils;

public class MathOption {
	/**
	 * y value at x on the line through (x1, y1) and (x2, y2)
	 * */
	public static float lineEquation(float x1, float y1, float x2, float y2,
			float x) {
		float deltaX = x1 - x2;
		float deltaY = y1 - y2;

		// Example: (0,0) to (2,4) at x=1 gives slope 2, so 2*1+0-0 = 2.
		return deltaY / deltaX * x + y1 - deltaY / deltaX * x1;
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt(Math.pow(x1 - x2, 2d) + Math.pow(y1 - y2, 2d));
	}

	public static float factorial(int n) {
		return (n <= 1) ? 1 : factorial(n - 1) * n;
	}

	public static float binomial(int n, int i) {
		float _n = factorial(n);
		float _i = factorial(i);
		float n_i = factorial(n - i);
		// Example: binomial(4,2) = 24 / (2 * 2) = 6.
		return _n / (_i * n_i);
	}
}
