// Stand-in for Sentry's Hub (renamed io.sentry.B_2); written from its callers here.
package io.sentry;

public class B_2 {
    public SentryOptions a;
}
