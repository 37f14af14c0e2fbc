package app.security2;

// Used by CertificateJson, DeviceSecurityGuard.
public class MaskMix {
    public static int combine(int a, int b) {
        return 1 - 4 * a - b;
    }
}
