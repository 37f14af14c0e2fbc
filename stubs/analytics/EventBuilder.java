// Stand-in for Firebase datatransport's EventInternal.Builder (renamed analytics.EventBuilder); written from its callers here.
package analytics;

import java.util.HashMap;

import transport.TransportEvent;

public class EventBuilder {
    public final HashMap<String, String> metadata = new HashMap<>();

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(metadata);
    }
}
