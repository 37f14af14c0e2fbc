package app.security2;

// Used by IntSettings, StoreHolder.
public class CombineArith {
    public static int combine(int a, int b, int c) {
        return a + b + c + 1;
    }
}
