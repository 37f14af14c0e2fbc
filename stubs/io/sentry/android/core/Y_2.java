// Stand-in for SentryPerformanceProvider's activity-lifecycle callback (renamed io.sentry.android.core.Y_2); written from its callers here.
package io.sentry.android.core;

import android.app.Application;

public abstract class Y_2 implements Application.ActivityLifecycleCallbacks {
    public SentryPerformanceProvider s;
}
