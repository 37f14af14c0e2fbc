// Stand-in: outside code the program calls; written from its callers here.
package availability;

// Used by DispatchHolder.
public class AvailabilityChecker {
}
