/*
 * Returns the sum of three ints plus one, e.g. combine(1, 2, 3) is 7; overflow wraps.
 */
package security;

public final class Combiner {
    public static int combine(int a, int b, int c) {
        return a + b + c + 1;
    }
}
