// Stand-in for a Sentry Android object built on the io.sentry.t0_2 singleton (renamed io.sentry.android.core.C_2); written from its callers here.
package io.sentry.android.core;

import io.sentry.t0_2;

public class C_2 {
    private final t0_2 source;

    public C_2(t0_2 source) {
        this.source = source;
    }
}
