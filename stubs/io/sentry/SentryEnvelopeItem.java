// Stand-in for Sentry's SentryEnvelopeItem, keeping its payload as an object; written from its callers here.
package io.sentry;

import io.sentry.clientreport.ClientReport;
import io.sentry.protocol.SentryTransaction;

public final class SentryEnvelopeItem {
    public final SentryEnvelopeItemHeader header;
    public final Object payload;

    public SentryEnvelopeItem(SentryItemType type, Object payload) {
        this.header = new SentryEnvelopeItemHeader(type);
        this.payload = payload;
    }

    /**
     * The serializer is ignored here and in both getters; Sentry's item holds serialized bytes.
     */
    public static SentryEnvelopeItem fromClientReport(ISerializer serializer, ClientReport clientReport) {
        return new SentryEnvelopeItem(SentryItemType.ClientReport, clientReport);
    }

    public ClientReport getClientReport(ISerializer serializer) {
        return payload instanceof ClientReport ? (ClientReport) payload : null;
    }

    public SentryTransaction getTransaction(ISerializer serializer) {
        return payload instanceof SentryTransaction ? (SentryTransaction) payload : null;
    }
}
