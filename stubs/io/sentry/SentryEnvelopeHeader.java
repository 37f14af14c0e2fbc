// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by DispatchHolder.
public class SentryEnvelopeHeader {
}
