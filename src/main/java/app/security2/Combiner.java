package app.security2;

// Used by PublicKeyStore, SecureKeyManager.
public class Combiner {
}
