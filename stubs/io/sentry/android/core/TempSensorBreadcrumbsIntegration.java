// Stand-in for sentry-android-core's TempSensorBreadcrumbsIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class TempSensorBreadcrumbsIntegration {
    public final Object u = new Object();
    public boolean t;
    // The options it was started with; null until started.
    public SentryOptions options;

    public void a(SentryOptions options) {
        this.options = options;
    }
}
