// Stand-in: outside code the program calls; written from its callers here.
package registry;

// Used by BiometricUtils.
public class ServiceRegistry {
}
