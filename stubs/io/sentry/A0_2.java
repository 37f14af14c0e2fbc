// Stand-in for Sentry's OutboxSender (renamed io.sentry.A0_2); written from its callers here.
package io.sentry;

/**
 * Only stores its arguments; Sentry's OutboxSender also sends outbox files.
 */
public class A0_2 {
    private final C_2 hub;
    private final Object envelopeReader;
    private final ISerializer serializer;
    private final ILogger logger;
    private final long flushTimeoutMillis;
    private final int maxQueueSize;

    public A0_2(C_2 hub, Object envelopeReader, ISerializer serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.hub = hub;
        this.envelopeReader = envelopeReader;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
