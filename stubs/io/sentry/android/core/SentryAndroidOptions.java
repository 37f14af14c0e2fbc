// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core;

// Used by j_2.
public class SentryAndroidOptions {
}
