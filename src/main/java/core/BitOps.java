/*
 * merge returns a + b + c + 1, so inputs 0, 0 and 0 give 1.
 */
package core;

public class BitOps {
    public static int merge(int a, int b, int c) {
        return a + b + c + 1;
    }
}
