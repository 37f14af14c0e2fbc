// Stand-in for sentry-android-core's AnrIntegration (obfuscated members); written from its callers here.
package io.sentry.android.core;

public abstract class AnrIntegration {
    public final Object r = new Object();
    public boolean q;

    public abstract void a(SentryAndroidOptions options);
}
