// Stand-in for Sentry's ClientReport, fields open to the callers; written from its callers here.
package io.sentry.clientreport;

import java.util.Date;
import java.util.List;

public final class ClientReport {
    public final Date timestamp;
    public final List<DiscardedEvent> discardedEvents;

    public ClientReport(Date timestamp, List<DiscardedEvent> discardedEvents) {
        this.timestamp = timestamp;
        this.discardedEvents = discardedEvents;
    }
}
