/*
 * Creates the key manager for an AES key that uses CBC mode with PKCS7 padding. It gets a KeyStore
 * whose type name is built from a byte array, then describes the key under an alias built the same
 * way, and picks the manager class by SDK level. A failure while getting or loading the store is
 * rethrown as whatever KeystoreKeyManager.wrapError returns.
 */
package app.security2;

import android.os.Build;
import android.security.keystore.KeyProperties;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

// Used by SentryAdapter: the manager of the hardware keystore check's AES key (mode-1 key spec in the device keystore).
public class KeyStoreHelper {
    public static KeystoreKeyManager getManager() throws ConfigException {
        Charset charset = StandardCharsets.UTF_8;
        byte[] provider = {26, 43, 46, 44, -86, 120, -101, 119, 83, 75, 56, 6, 20, -108, -60};
        // The return value is ignored and the String is built from provider right after, so
        // decodeBytesXor must rewrite provider itself and must run before the String is made.
        KeystoreKeyManager.decodeBytesXor(provider, new byte[]{91, 69, 74, 94, -59, 17, -1, 60, 54, 50, 107, 114, 123, -26, -95});
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(new String(provider, charset).intern());
            // A store from getInstance has to be loaded before use, and a null parameter loads it
            // without an input stream.
            keyStore.load(null);
        } catch (Exception e) {
            // Any Exception here ends up in this throw, whether getInstance has no such store type
            // or load fails.
            throw KeystoreKeyManager.wrapError(e);
        }
        byte[] alias = {32, -45, -70, -122, 106, 101, -9, -57, -28, 65, 93, -20, -67, -91, -72, 19, 120, 56};
        // alias is rewritten by the same call before its String is built, as with provider above.
        KeystoreKeyManager.decodeBytesXor(alias, new byte[]{72, -78, -56, -30, 29, 4, -123, -94, -69, 42, 56, -107, -30, -58, -48, 118, 27, 83});
        // PKCS7 padding lets CBC take data whose length is not a multiple of the 16-byte AES
        // block.
        DeferredConfig spec = new DeferredConfig(new String(alias, charset).intern(), KeyProperties.KEY_ALGORITHM_AES,
                KeyProperties.BLOCK_MODE_CBC, KeyProperties.ENCRYPTION_PADDING_PKCS7);
        // TeeKeyChecker reads the key's security level, which API 31 brought.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new TeeKeyChecker(spec, keyStore) : new KeystoreKeyManager(spec, keyStore);
    }
}
