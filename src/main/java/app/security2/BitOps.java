package app.security2;

// Used by KeyBundle, NullableStringHolder, SentryAdapter, SignatureChecker.
public class BitOps {
    public static int merge(int a, int b, int c) {
        return a + b + c + 1;
    }
    public static int merge(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
