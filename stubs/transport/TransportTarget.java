// Stand-in for Firebase datatransport's TransportContext (renamed transport.TransportTarget); written from its callers here.
package transport;

import builders.TargetBuilder;
import priority.Priority;

public class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportTarget(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TargetBuilder builder() {
        return new TargetBuilder();
    }
}
