// Stand-in for androidx.biometric's CryptoObjectUtils API 30 helper (renamed biometric.IdentityCredentialFactory); written from its callers here.
package biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

public class IdentityCredentialFactory {
    public static BiometricPrompt.CryptoObject fromIdentityCredential(IdentityCredential credential) {
        return new BiometricPrompt.CryptoObject(credential);
    }
}
