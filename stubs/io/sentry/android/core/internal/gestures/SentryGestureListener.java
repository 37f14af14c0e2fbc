// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core.internal.gestures;

// Used by TaskDispatcher.
public class SentryGestureListener {
}
