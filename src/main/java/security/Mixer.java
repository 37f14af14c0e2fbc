/*
 * blend subtracts (b AND c) from a; fold adds d to (b OR c) minus a, e.g. fold(1, 4, 2, 3) is 6 -
 * 1 + 3 = 8.
 */
package security;

public final class Mixer {
    public static int blend(int a, int b, int c) {
        return a - (b & c);
    }

    public static int fold(int a, int b, int c, int d) {
        return (b | c) - a + d;
    }
}
