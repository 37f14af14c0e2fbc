/*
 * Returns length plus four times n, e.g. offset(2, 10) is 18.
 */
package security;

public final class OffsetMixer {
    public static int offset(int n, int length) {
        return length + 4 * n;
    }
}
