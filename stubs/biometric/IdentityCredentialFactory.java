// Stand-in: outside code the program calls; written from its callers here.
package biometric;

// Used by BiometricUtils.
public class IdentityCredentialFactory {
}
