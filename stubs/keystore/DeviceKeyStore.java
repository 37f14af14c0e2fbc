// Stand-in for the device's AndroidKeyStore JCA provider (Robolectric has none): keys kept in memory, inside secure hardware or not as the host sets.
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

// Register it as the host does (Security.addProvider); KeyStore "AndroidKeyStore", KeyPairGenerator RSA, KeyGenerator AES
// and SecretKeyFactory AES (whose KeyInfo answers for the stored keys) then work through it.
public final class DeviceKeyStore extends Provider {
    public final Map<String, KeyStore.Entry> entries = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Integer> purposes = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile boolean insideSecureHardware;

    public DeviceKeyStore(boolean insideSecureHardware) {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device keystore");
        this.insideSecureHardware = insideSecureHardware;
        // Only these four services are offered; the platform provider also serves EC pairs, HMAC
        // keys, ciphers and signatures.
        putService(new Slot("KeyStore", "AndroidKeyStore"));
        putService(new Slot("KeyPairGenerator", "RSA"));
        putService(new Slot("KeyGenerator", "AES"));
        putService(new Slot("SecretKeyFactory", "AES"));
    }

    private final class Slot extends Service {
        Slot(String type, String algorithm) {
            super(DeviceKeyStore.this, type, algorithm, Slot.class.getName(), null, null);
        }

        @Override
        public Object newInstance(Object parameter) {
            switch (getType()) {
                case "KeyStore":
                    return new Store(DeviceKeyStore.this);
                case "KeyPairGenerator":
                    return new PairGenerator();
                case "KeyGenerator":
                    return new SecretGenerator();
                default:
                    return new InfoFactory();
            }
        }
    }

    // The keystore's entries; key entries come in with their KeyProtection, as on a device.
    public static class Store extends KeyStoreSpi {
        private final DeviceKeyStore device;

        public Store(DeviceKeyStore device) {
            this.device = device;
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection) throws KeyStoreException {
            if (!(protection instanceof KeyProtection)) {
                throw new KeyStoreException("a key entry needs its KeyProtection");
            }
            device.entries.put(alias, entry);
            device.purposes.put(alias, ((KeyProtection) protection).getPurposes());
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // Hands back the very entry that was stored, with key bytes readable; the platform
            // returns keystore-backed keys whose getEncoded() gives null.
            return device.entries.get(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            device.entries.remove(alias);
            device.purposes.remove(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return device.entries.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(device.entries.keySet());
        }

        @Override
        public int engineSize() {
            return device.entries.size();
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry entry = device.entries.get(alias);
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getPrivateKey() : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry entry = device.entries.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return device.entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        /**
         * Ignores both arguments, where the platform keystore rejects a non-null stream.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        /**
         * The platform keystore returns the entry's creation date instead.
         */
        @Override
        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException("the stand-in keeps no creation dates");
        }

        /**
         * The platform accepts this form for a private key with its certificate chain.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("key entries are set with setEntry and a KeyProtection");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("key entries are set with setEntry and a KeyProtection");
        }

        /**
         * The platform keystore does hold trusted certificate entries and looks them up by
         * certificate.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("the stand-in keeps no certificate entries");
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device keystore is not stored to a stream");
        }
    }

    // Generates an RSA pair for a KeyGenParameterSpec and keeps it under the spec's alias.
    private final class PairGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("the keystore needs a KeyGenParameterSpec");
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                // An unset key size is -1 here, which the JDK generator rejects; the platform
                // falls back to 2048 bits for RSA.
                generator.initialize(spec.getKeySize());
                KeyPair pair = generator.generateKeyPair();
                entries.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new Holder(pair.getPublic())}));
                purposes.put(spec.getKeystoreAlias(), spec.getPurposes());
                return pair;
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Generates an AES key (128 bits unless the spec sets a size) for a KeyGenParameterSpec and keeps it under the spec's alias.
    private final class SecretGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("the keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("the keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Any positive size is taken as it is, so 100 bits gives 12 bytes; the platform
            // accepts only 128, 192 or 256.
            byte[] bytes = new byte[spec.getKeySize() > 0 ? spec.getKeySize() / 8 : 16];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            entries.put(spec.getKeystoreAlias(), new KeyStore.SecretKeyEntry(key));
            purposes.put(spec.getKeystoreAlias(), spec.getPurposes());
            return key;
        }
    }

    // The certificate a generated pair's entry carries: it only hands out the public key.
    private static final class Holder extends Certificate {
        private final PublicKey key;

        Holder(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        /**
         * Accepts any key without checking, whereas the platform's generated certificate is
         * self-signed and verify checks that signature.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "certificate of " + key.getAlgorithm() + " key";
        }
    }

    // Answers KeyInfo for a stored secret key: its size, purposes and whether it sits in secure hardware.
    private final class InfoFactory extends SecretKeyFactorySpi {
        /**
         * The requested spec class is ignored; the platform answers only for KeyInfo.class.
         */
        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
            synchronized (entries) {
                for (Map.Entry<String, KeyStore.Entry> stored : entries.entrySet()) {
                    if (stored.getValue() instanceof KeyStore.SecretKeyEntry && ((KeyStore.SecretKeyEntry) stored.getValue()).getSecretKey() == key) {
                        boolean secure = insideSecureHardware;
                        // Every key reports an imported origin, including those made by
                        // SecretGenerator, where the platform reports its generated keys as
                        // generated.
                        return new KeyInfo(stored.getKey(), secure, KeyProperties.ORIGIN_IMPORTED, key.getEncoded().length * 8, null, null, null,
                                purposes.get(stored.getKey()), new String[0], new String[0], new String[0], new String[0], false, 0, 0, false, false, false,
                                false, false, false, secure ? KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT : KeyProperties.SECURITY_LEVEL_SOFTWARE,
                                KeyProperties.UNRESTRICTED_USAGE_COUNT);
                    }
                }
            }
            throw new InvalidKeySpecException("not a key of this keystore");
        }

        @Override
        protected SecretKey engineGenerateSecret(KeySpec keySpec) {
            throw new UnsupportedOperationException("keys are imported through the KeyStore");
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) {
            throw new UnsupportedOperationException("keys are imported through the KeyStore");
        }
    }
}
