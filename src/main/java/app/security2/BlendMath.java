package app.security2;

// Used by StringDecoder.
public class BlendMath {
    public static int blend(int a, int b, int c) {
        return a + b + c + 1;
    }
}
