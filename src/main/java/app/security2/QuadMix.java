package app.security2;

// Used by CertificateJson, DeviceSecurityGuard.
public class QuadMix {
    public static int combine(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
