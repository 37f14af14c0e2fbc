// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.flutter;

// Used by TaskDispatcher.
public class SentryFlutterPlugin {
}
