// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by MainThreadTask, SentryAdapter.
public class i1_2 {
}
