/*
 * offset returns 1-4a-b, and align returns a % 4, which is negative for negative a, so -5 gives
 * -1.
 */
package app.security2;

// Used by PublicKeyStore, SecureKeyManager.
public class Padding {
    public static int offset(int a, int b) {
        return 1 - 4 * a - b;
    }
    public static int align(int a) {
        return a % 4;
    }
}
