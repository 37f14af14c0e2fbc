// Stand-in for sentry-android-core's SystemEventsBreadcrumbsIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

public class SystemEventsBreadcrumbsIntegration {
    public final Object u = new Object();
    public boolean t;
    // The options it was started with; null until started.
    public SentryAndroidOptions options;

    public void a(SentryAndroidOptions options) {
        this.options = options;
    }
}
