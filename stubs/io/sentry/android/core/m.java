// Stand-in for Sentry Android's cache-dir path provider lambda (renamed io.sentry.android.core.m); written from its callers here.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class m {
    public SentryOptions p;
}
