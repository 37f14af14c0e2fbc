// Stand-in for sentry-android-core's SentryPerformanceProvider (obfuscated fields); written from its callers here.
package io.sentry.android.core;

import android.app.Application;

public class SentryPerformanceProvider {
    public Application q;
    public Y_2 r;
}
