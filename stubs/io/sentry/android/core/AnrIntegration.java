// Stand-in for sentry-android-core's AnrIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

public class AnrIntegration {
    public final Object r = new Object();
    public boolean q;
    // The options it was started with; null until started.
    public SentryAndroidOptions options;

    public void a(SentryAndroidOptions options) {
        this.options = options;
    }
}
