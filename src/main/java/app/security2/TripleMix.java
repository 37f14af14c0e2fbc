/*
 * combine returns a + b + c + 1, so inputs 1, 2 and 3 give 7.
 */
package app.security2;

// Used by CertificateJson.
public class TripleMix {
    public static int combine(int a, int b, int c) {
        return a + b + c + 1;
    }
}
