// Stand-in for sentry-android-core's SystemEventsBreadcrumbsIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

public abstract class SystemEventsBreadcrumbsIntegration {
    public final Object u = new Object();
    public boolean t;

    public abstract void a(SentryAndroidOptions options);
}
