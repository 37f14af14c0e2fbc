// Stand-in: outside code the program calls; written from its callers here.
package app.crypto;

// Used by SentryAdapter.
public class CryptoObjectHolder {
}
