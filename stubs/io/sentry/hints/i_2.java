// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.hints;

// Used by DeferredConfig, DispatchHolder, SentryAdapter.
public class i_2 {
}
