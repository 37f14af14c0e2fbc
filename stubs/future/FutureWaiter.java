// Stand-in: outside code the program calls; written from its callers here.
package future;

// Used by BiometricUtils.
public class FutureWaiter {
}
