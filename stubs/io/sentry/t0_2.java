// Stand-in for a Sentry singleton (renamed io.sentry.t0_2); written from its callers here.
package io.sentry;

public class t0_2 {
    public static final t0_2 p = new t0_2();
}
