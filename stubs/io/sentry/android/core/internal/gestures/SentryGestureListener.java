// Stand-in for sentry-android's SentryGestureListener (obfuscated members); written from its callers here.
package io.sentry.android.core.internal.gestures;

import io.sentry.SentryOptions;

public class SentryGestureListener {
    public SentryOptions c;
}
