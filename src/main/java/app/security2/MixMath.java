package app.security2;

// Used by ConfigStarter, StringDecoder.
public class MixMath {
    public static int merge(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
