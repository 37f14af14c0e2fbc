// Stand-in for sentry-android-core's SentryAndroidOptions; written from its callers here.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
