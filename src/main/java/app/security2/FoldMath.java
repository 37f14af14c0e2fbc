package app.security2;

// Used by StringDecoder.
public class FoldMath {
    public static int fold(int a, int b, int c) {
        return a - b - c - 2;
    }
}
