package app.security2;

// Used by DeviceReport, SignatureChecker.
public class MaskOps {
}
