package app.security2;

// Used by PublicKeyStore.
public class WordOps {
    public static int blend(int a, int b, int c) {
        return a - b - c - 2;
    }
}
