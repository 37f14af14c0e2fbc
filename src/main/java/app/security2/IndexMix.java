/*
 * fold gives 1 - a - b, so fold(2, 3) is -4; combine gives b + c - 2a.
 */
package app.security2;

// Used by CertificateJson, DeviceSecurityGuard.
public class IndexMix {
    public static int fold(int a, int b) {
        return 1 - a - b;
    }
    public static int combine(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
