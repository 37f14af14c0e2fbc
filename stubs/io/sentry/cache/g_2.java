// Stand-in for Sentry's PersistingScopeObserver (renamed io.sentry.cache.g_2); written from its callers here.
package io.sentry.cache;

import io.sentry.SentryOptions;

public abstract class g_2 {
    public SentryOptions a;

    public abstract void p(Object value, String fileName);
}
