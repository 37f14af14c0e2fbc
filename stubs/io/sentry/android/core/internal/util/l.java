// Stand-in for sentry-android-core's SentryFrameMetricsCollector (renamed io.sentry.android.core.internal.util.l); written from its callers here.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public class l {
    public Choreographer y;
}
