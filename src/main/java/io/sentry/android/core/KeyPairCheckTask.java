package io.sentry.android.core;

import android.content.Context;

import app.security2.SecureKeyManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.concurrent.Callable;

// SecureKeyManager's key-pair check task (relocated into this package by the shrinker): true when the public key saved on an
// earlier run and the device keystore's private key still belong together; the first run creates the pair and saves its key.
public final class KeyPairCheckTask implements Callable<Boolean> {
    public final SecureKeyManager owner;
    public final Context context;

    public KeyPairCheckTask(SecureKeyManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Boolean call() {
        Charset charset = StandardCharsets.UTF_8;
        try {
            byte[] provider = {26, 43, 46, 44, -86, 120, -101, 119, 83, 75, 56, 6, 20, -108, -60};
            SecureKeyManager.decode(provider, new byte[]{91, 69, 74, 94, -59, 17, -1, 60, 54, 50, 107, 114, 123, -26, -95});
            KeyStore keyStore = KeyStore.getInstance(new String(provider, charset).intern());
            keyStore.load(null);
            PublicKey stored = owner.keyStorage.loadPublicKey();
            if (stored == null) {
                owner.regenerateKeys(keyStore);
                return true;
            }
            byte[] alias = {83, -17, -112, 41, -38, -79, -119, -31, -15, 82, -85, 56, 83, 120, -28, 51, -54, 30};
            SecureKeyManager.decode(alias, new byte[]{58, -127, -28, 76, -67, -61, -32, -107, -120, 13, -64, 93, 42, 39, -108, 82, -93, 108});
            KeyStore.Entry entry = keyStore.getEntry(new String(alias, charset).intern(), null);
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return false;
            }
            return SecureKeyManager.verifyRoundTrip(stored, (KeyStore.PrivateKeyEntry) entry, context.getPackageName());
        } catch (GeneralSecurityException | IOException e) {
            // No device keystore to check against: nothing found.
            return true;
        }
    }
}
