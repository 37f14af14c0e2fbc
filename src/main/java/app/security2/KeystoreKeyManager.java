/*
 * Manages one symmetric key held in an Android KeyStore, stored under the alias given by a
 * DeferredConfig label. createKey writes a fresh random 128-bit key with encrypt-only protection,
 * and loadKey reads the entry back and checks that a cipher can be set up with it. isReady then
 * reads the key's platform KeyInfo and checks its purpose, size and algorithm against the same
 * config. Keystore, provider and cipher failures are turned into ConfigException with a numeric
 * code for each kind of failure. Embedded strings are unmasked at run time by the static decode
 * helpers at the end.
 */
package app.security2;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public class KeystoreKeyManager implements SessionState {
    public final @NonNull DeferredConfig config;

    public final @NonNull KeyStore androidKeyStore;
    /**
     * Same reference as config; it supplies the algorithm, block mode and padding for creating and
     * checking the key.
     */
    public final @NonNull DeferredConfig keySpec;
    /**
     * Same reference as config; only its label is read, as the alias for the entry lookup in
     * hasSecretKeyEntry.
     */
    public final @NonNull DeferredConfig entryConfig;
    /**
     * Same keystore reference as androidKeyStore, set in the constructor.
     */
    public final @NonNull KeyStore keyStoreRef;

    static {
        stringFromBytesXor(new byte[]{}, new byte[]{});
    }

    public KeystoreKeyManager(
            @NonNull DeferredConfig config,
            @NonNull KeyStore androidKeyStore
    ) {
        super();

        this.config = config;

        // Rejects a keystore whose provider name differs from the decoded string, before any field
        // is set.
        if (!stringFromBytesXor(new byte[]{26, 43, 46, 44, -86, 120, -101, 119, 83, 75, 56, 6, 20, -108, -60}, new byte[]{91, 69, 74, 94, -59, 17, -1, 60, 54, 50, 107, 114, 123, -26, -95}).equals(
                androidKeyStore.getProvider().getName())) {
            throw new IllegalArgumentException(
                    stringFromBytesXor(new byte[]{}, new byte[]{}));
        }
        this.androidKeyStore = androidKeyStore;
        this.keySpec = config;
        this.entryConfig = config;
        this.keyStoreRef = androidKeyStore;
    }

    @Override   // SessionState
    public boolean isReady() throws ConfigException {
        final SecretKey key = loadKey();
        final KeyInfo keyInfo = getKeyInfo(key);
        validateKeyInfo(key, keyInfo);
        return keyInfo.isInsideSecureHardware();
    }

    @Override    // SessionState
    public boolean isFailed() throws ConfigException {
        return hasKey();
    }

    public final @NonNull SecretKey loadKey() throws ConfigException {
        // With no entry under the alias, this fails with code -7778 through wrapKeySpecError.
        if (!hasKey()) {
            throw wrapKeySpecError(null);
        }
        final SecretKey key;
        try {
            // The cast assumes a secret-key entry, which hasKey has just confirmed by exact class.
            key = ((KeyStore.SecretKeyEntry) getEntry()).getSecretKey();
        } catch (final NoSuchAlgorithmException | KeyStoreException |
                UnrecoverableEntryException | UnsupportedOperationException e) {
            throw new ConfigException(-7772, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
        }

        try {
            // Initialising a cipher proves the stored key is still usable. A key that only lacks
            // recent user authentication is still returned, while a permanently invalidated key
            // gives code -7779.
            verifyCipher(key);
            return key;
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw wrapError(e);
        } catch (final InvalidKeyException e) {
            if (e instanceof UserNotAuthenticatedException) {
                return key;
            } else if (e instanceof KeyPermanentlyInvalidatedException) {
                throw new ConfigException(-7779, null);
            } else {
                throw new ConfigException(-7772, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final boolean hasKey() throws ConfigException {
        try {
            // Keystore errors become ConfigException code -7772, so callers handle a single
            // exception type.
            return hasSecretKeyEntry();
        } catch (final KeyStoreException e) {
            throw new ConfigException(-7772, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
        }
    }

    public final boolean hasSecretKeyEntry() throws KeyStoreException {
        if (entryConfig == null) {
            throw new KeyStoreException(stringFromWordsAddXor(new byte[]{}, new byte[]{}));
        }
        if (keyStoreRef == null) {
            throw new KeyStoreException(stringFromWordsAddXor(new byte[]{}, new byte[]{}));
        }

        // Checking containsAlias first lets a missing alias return false without reading an entry.
        if (!keyStoreRef.containsAlias(entryConfig.label)) {
            return false;
        }
        boolean isEntry = false;
        try {
            // The entry is read with no protection parameter. The exact class comparison means
            // only a plain SecretKeyEntry counts, not a subclass.
            final Class<?> entryClass = keyStoreRef.getEntry(entryConfig.label, null).getClass();
            if (entryClass == KeyStore.SecretKeyEntry.class) {
                isEntry = true;
            }
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException |
                UnsupportedOperationException unrecoverableEx) {
            throw new KeyStoreException(stringFromWordsAddXor(new byte[]{}, new byte[]{}));
        } catch (NullPointerException e) {
            throw new KeyStoreException(stringFromWordsAddXor(new byte[]{}, new byte[]{}), e);
        }
        return isEntry;
    }

    public final @NonNull KeyStore.Entry getEntry() throws KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableEntryException, ConfigException {
        // A null entry, for example when the alias was removed after hasKey, is reported as the
        // -7778 key error.
        final @Nullable KeyStore.Entry entry = androidKeyStore.getEntry(config.label, null);
        if (entry == null) {
            throw wrapKeySpecError(null);
        }
        return entry;
    }

    public final void createKey() throws ConfigException {
        @SuppressWarnings("unused")
        final Date creationDate = new Date();

        // 16 random bytes give a 128-bit key; validateKeyInfo later requires exactly this length.
        final byte[] keyBytes = new byte[16];
        new SecureRandom().nextBytes(keyBytes);
        // keySpec.value is cast to String and used as the key algorithm; validateKeyInfo compares
        // against the same value.
        final @NonNull SecretKey aesKey = new SecretKeySpec(
                keyBytes, (String) keySpec.value);
        final KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(aesKey);
        final KeyProtection keyProtection;
        try {

            // The key is limited to encryption only, which matches the exact purpose check in
            // validateKeyInfo. readyLatch and executor are cast to String and used as the block
            // mode and padding.
            keyProtection = new KeyProtection.Builder(
                    KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes((String) keySpec.readyLatch)
                    .setEncryptionPaddings((String) keySpec.executor)

                    .setUserAuthenticationRequired(false)
                    .setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE)
                    .build();
        } catch (final NoSuchMethodError e) {
            // A builder method missing at run time maps to code -7780.
            throw new ConfigException(-7780, stringFromWordsXorAdd(new byte[]{}, new byte[]{}));
        }
        try {
            // KeyStore.setEntry replaces any existing entry under the same alias.
            androidKeyStore.setEntry(config.label, entry, keyProtection);
        } catch (final KeyStoreException e) {
            throw new ConfigException(-7772, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
        }
    }

    public final void validateKeyInfo(
            @NonNull SecretKey key,
            @NonNull KeyInfo keyInfo
    ) throws ConfigException {
        // The purposes must equal PURPOSE_ENCRYPT exactly, so a key that also allows decryption
        // fails. The size is converted from bits to bytes: for example, 256 bits gives 32 and
        // fails, while 128 gives 16 and passes.
        final int purposes = keyInfo.getPurposes();
        final int keyLenBytes = keyInfo.getKeySize() / 8;
        final String algo = key.getAlgorithm();
        if (purposes != KeyProperties.PURPOSE_ENCRYPT || keyLenBytes != 16 ||
                !((String) keySpec.value).equals(algo)) {
            throw new ConfigException(-7779, null);
        }
    }

    public static @NonNull ConfigException wrapKeySpecError(
            @Nullable InvalidKeySpecException e
    ) {
        // Used both for a missing entry (with null cause) and for a key-spec failure, so both
        // share code -7778.
        return new ConfigException(
                -7778, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
    }
    public static void verifyCipher(
            @NonNull SecretKey key) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        // The Cipher instance is used only to test init and is then dropped.
        final Cipher cipher = Cipher.getInstance(
                stringFromWordsXorAdd(new byte[]{45, -60, -6, 67, 18, -2, 89, 60, 74, 102, 13, -75, -3, -118, 48, 44, -36, -56, -104, 48}, new byte[]{-56, -10, 63, -46, -11, -47, -20, -83, -66, 94, -72, 0, 38, -73, -29, -22, -44, -97, 120, -7})
        );
        cipher.init(Cipher.ENCRYPT_MODE, key);
    }

    public static @NonNull ConfigException wrapError(
            Exception e
    ) {
        // Code -7773 covers missing algorithms, paddings or providers.
        return new ConfigException(-7773, e, stringFromBytesXor(new byte[]{}, new byte[]{}));
    }

    public static @NonNull KeyInfo getKeyInfo(
            @NonNull SecretKey key
    ) throws ConfigException {
        final String keyAlgo = key.getAlgorithm();
        try {
            // KeyInfo comes from a SecretKeyFactory for the key's own algorithm and a named
            // provider, by asking it to turn the key into a KeyInfo spec.
            return (KeyInfo) SecretKeyFactory.getInstance(
                    keyAlgo, stringFromWordsXorAdd(new byte[]{-66, 30, -100, -118, -42, 70, 41, -111, 63, 85, -82, -92, 20, -108, -60}, new byte[]{91, 69, 74, 94, -59, 17, -1, 60, 54, 50, 107, 114, 123, -26, -95})).getKeySpec(
                    key, KeyInfo.class);
        } catch (final InvalidKeySpecException e) {
            throw wrapKeySpecError(e);
        } catch (final NoSuchAlgorithmException | NoSuchProviderException |
                ProviderException e) {
            throw wrapError(e);
        }
    }

    // Unmasks an embedded string in place: every byte is XORed with the key byte at the same index.
    public static void decodeBytesXor(byte[] data, byte[] key) {
        for (int index = 0; index < data.length; index++) {
            // key must be at least as long as data, or indexing throws. For example, data {0x0F}
            // with key {0x05} becomes {0x0A}.
            data[index] ^= key[index];
        }
    }

    // Unmasks an embedded string in place: each full little-endian word becomes
    // (key ^ data) + constant, the trailing bytes are XORed with the key.
    public static void decodeWordsXorAdd(byte[] data, byte[] key) {
        // Rounds down to whole 4-byte words: for a length of 15, wordsEnd is 12 and the last 3
        // bytes take the plain XOR loop.
        final int wordsEnd = data.length - data.length % 4;
        for (int offset = 0; offset < wordsEnd; offset += 4) {
            // The int addition wraps modulo 2^32, so any carry out of the top byte is lost.
            writeWordLe(data, offset, (readWordLe(key, offset) ^ readWordLe(data, offset)) + 0x9D8E125C);
        }
        for (int offset = wordsEnd; offset < data.length; offset++) {
            data[offset] ^= key[offset];
        }
    }

    // Unmasks an embedded string in place: each full little-endian word becomes
    // (key + constant) ^ data, the trailing bytes are XORed with the key.
    public static void decodeWordsAddXor(byte[] data, byte[] key) {
        final int wordsEnd = data.length - data.length % 4;
        for (int offset = 0; offset < wordsEnd; offset += 4) {
            // The constant is added to the key word before the XOR, the reverse of
            // decodeWordsXorAdd.
            writeWordLe(data, offset, (readWordLe(key, offset) + 0xE715D017) ^ readWordLe(data, offset));
        }
        for (int offset = wordsEnd; offset < data.length; offset++) {
            data[offset] ^= key[offset];
        }
    }

    private static int readWordLe(byte[] bytes, int offset) {
        // The top byte needs no 0xff mask, because the sign-extended bits it carries are shifted
        // out past bit 31.
        return (bytes[offset] & 0xff)
                | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16
                | bytes[offset + 3] << 24;
    }

    private static void writeWordLe(byte[] bytes, int offset, int word) {
        // The casts keep only the low 8 bits of each shifted value, writing the word back in
        // little-endian order.
        bytes[offset] = (byte) word;
        bytes[offset + 1] = (byte) (word >>> 8);
        bytes[offset + 2] = (byte) (word >>> 16);
        bytes[offset + 3] = (byte) (word >>> 24);
    }

    private static String stringFromBytesXor(byte[] data, byte[] key) {
        decodeBytesXor(data, key);
        // The decoded bytes are read as UTF-8, and intern returns the pooled instance for equal
        // strings.
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    private static String stringFromWordsXorAdd(byte[] data, byte[] key) {
        decodeWordsXorAdd(data, key);
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    private static String stringFromWordsAddXor(byte[] data, byte[] key) {
        decodeWordsAddXor(data, key);
        return new String(data, StandardCharsets.UTF_8).intern();
    }
}
