// Stand-in for SentryPerformanceProvider's activity-lifecycle callback (renamed io.sentry.android.core.Y_2); written from its callers here.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// The callbacks themselves are not called here; the app-start task (io.sentry.BackgroundTask kind 5) unregisters this one.
public class Y_2 implements Application.ActivityLifecycleCallbacks {
    public SentryPerformanceProvider s;

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
