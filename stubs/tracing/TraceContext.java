// Stand-in for Sentry's PropagationContext (renamed tracing.TraceContext); written from its callers here.
package tracing;

import io.sentry.protocol.SentryId;

public class TraceContext {
    public Object traceId = new SentryId();
    public Object baggage;
}
