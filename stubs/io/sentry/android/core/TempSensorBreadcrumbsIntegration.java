// Stand-in for sentry-android-core's TempSensorBreadcrumbsIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public abstract class TempSensorBreadcrumbsIntegration {
    public final Object u = new Object();
    public boolean t;

    public abstract void a(SentryOptions options);
}
