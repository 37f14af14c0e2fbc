// Stand-in for Sentry's SentryEnvelopeItemHeader; written from its callers here.
package io.sentry;

public final class SentryEnvelopeItemHeader {
    public final SentryItemType type;

    public SentryEnvelopeItemHeader(SentryItemType type) {
        this.type = type;
    }
}
