// Stand-in: outside code the program calls; written from its callers here.
package suspend;

// Used by BiometricUtils.
public class SuspendBlock {
}
