// Stand-in: outside code the program calls; written from its callers here.
package coroutine;

// Used by BiometricUtils.
public class Resumable {
}
