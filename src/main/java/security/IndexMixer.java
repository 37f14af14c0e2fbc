/*
 * Returns a minus b, e.g. mix(5, 8) is -3, wrapping on int overflow.
 */
package security;

public final class IndexMixer {
    public static int mix(int a, int b) {
        return a - b;
    }
}
