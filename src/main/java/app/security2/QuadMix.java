package app.security2;

// Used by CertificateJson, DeviceSecurityGuard.
public class QuadMix {
}
