// Stand-in for androidx.biometric's BiometricPrompt.CryptoObject (renamed crypto.CryptoObjectHolder); written from its callers here.
package crypto;

public class CryptoObjectHolder {
    public final Object cipher;
    public Object signature;
    public Object mac;
    public Object identityCredential;

    public CryptoObjectHolder(Object cipher) {
        this.cipher = cipher;
    }
}
