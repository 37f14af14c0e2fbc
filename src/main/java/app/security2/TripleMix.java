package app.security2;

// Used by CertificateJson.
public class TripleMix {
}
