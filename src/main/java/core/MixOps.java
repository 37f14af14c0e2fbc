/*
 * blend returns a + b + c - d, so inputs 1, 1, 1 and 3 give 0.
 */
package core;

public class MixOps {
    public static int blend(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
