/*
 * compute returns a + b + c - d, so inputs 1, 2, 3 and 4 give 2.
 */
package app.security2;

// Used by DeferredConfig.
public class MaskMath {
    public static int compute(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
