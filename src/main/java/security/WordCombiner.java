/*
 * Returns a minus (b AND c), e.g. combine(10, 6, 3) is 8 since 6 & 3 is 2.
 */
package security;

public final class WordCombiner {
    public static int combine(int a, int b, int c) {
        return a - (b & c);
    }
}
