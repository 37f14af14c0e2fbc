// Stand-in for Firebase datatransport's EventInternal (renamed transport.TransportEvent); written from its callers here.
package transport;

import java.util.HashMap;
import java.util.Map;

import analytics.EventBuilder;

public class TransportEvent {
    public final Map<String, String> metadata;

    public TransportEvent(Map<String, String> metadata) {
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.metadata.putAll(metadata);
        return builder;
    }
}
