// Stand-in for an R8-merged provider / options class relocated as io.sentry.hints.i_2; written from its callers here.
package io.sentry.hints;

// Used by DeferredConfig, DispatchHolder, SentryAdapter.
public class i_2 {
    public i_2(int kind) {
    }

    public Object get() {
        throw new UnsupportedOperationException("i_2.get: provided value not wired yet");
    }
}
