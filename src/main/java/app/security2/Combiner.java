package app.security2;

// Used by PublicKeyStore, SecureKeyManager.
public class Combiner {
    public static int join(int a, int b, int c) {
        return a + b + c + 1;
    }
}
