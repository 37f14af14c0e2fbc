/*
 * Integer formulas; several compute the same value, e.g. sum and compute both give 1 - a - b, and
 * resolve and combine both give b + c - 2a.
 */
package app.security2;

// Used by AbstractOption, DeferredConfig, JsonArrayWriter, KeyBundle, SentryAdapter.
public class IndexMath {
    /**
     * The bitwise OR of x and c, minus a, plus d: (1, 4, 2, 3) gives (4|2) - 1 + 3 = 8.
     */
    public static int blendIndex(int a, int x, int c, int d) {
        return (x | c) - a + d;
    }

    /**
     * Twice u minus x and y: (5, 2, 3) gives 5.
     */
    public static int blend(int u, int x, int y) {
        return 2 * u - x - y;
    }
    public static int sum(int a, int b) {
        return 1 - a - b;
    }
    public static int compute(int a, int b) {
        return 1 - a - b;
    }
    public static int resolve(int a, int b, int c) {
        return b + c - 2 * a;
    }
    public static int combine(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
