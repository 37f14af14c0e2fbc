package app.security2;

// Used by PreferenceStore.
public class MbaMix {
    public static int compute(int a, int b, int c) {
        return a - b - c - 2;
    }
}
