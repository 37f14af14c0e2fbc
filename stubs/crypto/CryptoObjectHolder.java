// Stand-in: outside code the program calls; written from its callers here.
package crypto;

// Used by BiometricUtils.
public class CryptoObjectHolder {
}
