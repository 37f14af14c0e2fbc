// Stand-in: outside code the program calls; written from its callers here.
package dispatch;

// Used by BiometricUtils.
public class CancellableResumer {
}
