// Stand-in for Sentry's SentryRandom (renamed io.sentry.util.g_2); written from its callers here.
package io.sentry.util;

public class g_2 {
    public static final ThreadLocal a = ThreadLocal.withInitial(f_2::new);
}
