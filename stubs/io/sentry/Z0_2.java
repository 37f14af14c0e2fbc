// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by SentryAdapter.
public class Z0_2 {
}
