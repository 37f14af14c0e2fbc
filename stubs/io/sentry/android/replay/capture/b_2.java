// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.replay.capture;

// Used by DeferredConfig.
public class b_2 {
}
