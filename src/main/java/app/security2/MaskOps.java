/*
 * The four-argument select returns a+b+c-d and the two-argument select returns 1-4a-b, so (2,3)
 * gives -10.
 */
package app.security2;

// Used by DeviceReport, SignatureChecker.
public class MaskOps {
    public static int select(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int select(int a, int b) {
        return 1 - 4 * a - b;
    }
}
