// Stand-in for Firebase datatransport's TransportContext.Builder (renamed builders.TargetBuilder); written from its callers here.
package builders;

import priority.Priority;
import transport.TransportTarget;

public class TargetBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TargetBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    /**
     * Unchecked here; Firebase throws if backendName or priority is unset.
     */
    public TransportTarget build() {
        return new TransportTarget(backendName, extras, priority);
    }
}
