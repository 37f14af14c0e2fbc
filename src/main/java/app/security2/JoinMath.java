package app.security2;

// Used by ConfigStarter, StringDecoder.
public class JoinMath {
    public static int join(int a, int b) {
        return 1 - 4 * a - b;
    }
}
