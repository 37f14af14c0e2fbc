package app.security2;

// Used by PublicKeyStore.
public class WordOps {
}
