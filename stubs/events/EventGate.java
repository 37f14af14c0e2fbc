// Stand-in for a Flutter plugin's one-shot reply guard (renamed events.EventGate); written from its callers here.
package events;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventGate {
    public final AtomicBoolean pending = new AtomicBoolean(true);
}
