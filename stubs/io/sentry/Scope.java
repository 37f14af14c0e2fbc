// Stand-in for Sentry's Scope (obfuscated members); written from its callers here.
package io.sentry;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import tracing.TraceContext;

public class Scope implements N {
    public final Object m = new Object();
    public TraceContext q = new TraceContext();
    public User b;
    public SentryId r = SentryId.EMPTY_ID;
    public ITransaction a;
    public final java.util.Map<String, String> tags = new java.util.concurrent.ConcurrentHashMap<>();

    public void d(ITransaction transaction) {
        synchronized (m) {
            a = transaction;
        }
    }
}
