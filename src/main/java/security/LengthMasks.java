/*
 * Returns n modulo 4 with Java's sign rule, so mask(7) is 3 and mask(-7) is -3.
 */
package security;

public final class LengthMasks {
    public static int mask(int n) {
        return n % 4;
    }
}
