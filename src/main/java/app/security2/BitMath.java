package app.security2;

// Used by AbstractOption.
public class BitMath {
    public static int merge(int a, int b, int c) {
        return a + b + c + 1;
    }
}
