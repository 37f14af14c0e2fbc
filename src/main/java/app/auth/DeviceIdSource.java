package app.auth;

// Biometric availability for the given authenticators (BiometricManager.canAuthenticate codes); may throw SecurityException.
public interface DeviceIdSource {
    int checkStatus(int authenticators);
}
