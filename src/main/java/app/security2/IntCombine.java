/*
 * combine subtracts b, c and 2 from a, so (10, 3, 4) gives 1.
 */
package app.security2;

// Used by SessionWorker.
public class IntCombine {
    public static int combine(int a, int b, int c) {
        return a - b - c - 2;
    }
}
