package app.security2;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.SecretKey;

/**
 * Security level checker for a Trusted Execution Environment (TEE).
 * This validates whether the Android Keystore key is hardware-backed with an appropriate security level
 */
public final class TeeKeyChecker extends KeystoreKeyManager {
    /**
     * Creates a new instance of this class.
     *
     * @param config   deferred config
     * @param keystore the Android Keystore instance to manage keys
     */
    public TeeKeyChecker(final DeferredConfig config, final KeyStore keystore) {
        super(config, keystore);
    }

    @Override
    public final boolean isReady() throws ConfigException {
        final SecretKey key = loadKey();
        final KeyInfo info = KeystoreKeyManager.getKeyInfo(key);

        validateKeyInfo(key, info);

        // allow only secure hardware-backed levels (TEE, StrongBox, unknown secure)
        switch (info.getSecurityLevel()) {
            case KeyProperties.SECURITY_LEVEL_STRONGBOX, KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT,
                    KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE:
                return true;
        }

        return false;
    }

    @Override
    public final boolean isFailed() throws ConfigException {
        return hasKey();
    }
}
