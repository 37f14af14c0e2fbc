// Stand-in for sentry-android-core's AppStartMetrics (renamed io.sentry.android.core.performance.e_2); written from its callers here.
package io.sentry.android.core.performance;

import android.os.SystemClock;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    public final TimeSpan r = new TimeSpan();
    public final TimeSpan s = new TimeSpan();

    public static e_2 c() {
        return INSTANCE;
    }

    public static final class TimeSpan {
        public long stopUptimeMs;

        public void f() {
            stopUptimeMs = SystemClock.uptimeMillis();
        }
    }
}
