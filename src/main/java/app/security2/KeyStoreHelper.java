package app.security2;

// Used by SentryAdapter.
public class KeyStoreHelper {
    // The key alias and spec strings are still emptied; a later issue restores them.
    public static KeystoreKeyManager getManager() throws ConfigException {
        throw new UnsupportedOperationException("KeyStoreHelper.getManager: key spec not restored yet");
    }
}
