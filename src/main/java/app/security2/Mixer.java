/*
 * merge returns a+b+c-d and select returns 2a-b-c, so select(3,1,2) gives 3.
 */
package app.security2;

// Used by PublicKeyStore, SecureKeyManager.
public class Mixer {
    public static int merge(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int select(int a, int b, int c) {
        return 2 * a - b - c;
    }
}
