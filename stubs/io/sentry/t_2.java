// Stand-in for Sentry's EnvelopeSender (renamed io.sentry.t_2); written from its callers here.
package io.sentry;

public class t_2 {
    public final C_2 hub;
    public final ISerializer serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    /**
     * Accepts null arguments, unlike Sentry's EnvelopeSender, which requires the hub, serializer
     * and logger.
     */
    public t_2(C_2 hub, ISerializer serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.hub = hub;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
