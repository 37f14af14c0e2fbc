/*
 * fold returns 1-4a-b, and remainder returns a % 4, which keeps the sign of a, so -6 gives -2.
 */
package app.security2;

// Used by AbstractOption, JsonArrayWriter.
public class RemainderMath {
    public static int fold(int a, int b) {
        return 1 - 4 * a - b;
    }
    public static int remainder(int a) {
        return a % 4;
    }
}
