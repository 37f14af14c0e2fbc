/*
 * mix returns a - b - c - 2, so inputs 10, 3 and 1 give 4.
 */
package core;

public class SumOps {
    public static int mix(int a, int b, int c) {
        return a - b - c - 2;
    }
}
