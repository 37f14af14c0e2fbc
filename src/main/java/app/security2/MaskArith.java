package app.security2;

// Used by IntSettings, StoreHolder.
public class MaskArith {
    public static int mask(int a, int b) {
        return 1 - 4 * a - b;
    }
}
