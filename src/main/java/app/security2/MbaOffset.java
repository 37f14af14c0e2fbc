package app.security2;

// Used by PreferenceStore.
public class MbaOffset {
    public static int compute(int a, int b) {
        return 1 - 4 * a - b;
    }
}
