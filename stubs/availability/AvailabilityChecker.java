// Stand-in for GMS GoogleApiAvailability's shared instance (renamed availability.AvailabilityChecker); written from its callers here.
package availability;

public class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
}
