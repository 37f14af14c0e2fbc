// Stand-in for Sentry's SentryEnvelopeHeader; written from its callers here.
package io.sentry;

import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;

public class SentryEnvelopeHeader {
    public SentryEnvelopeHeader(t_2 eventId, r_2 sdkVersion, Object traceContext) {
    }
}
