// Stand-in for Sentry's IClientReportRecorder, with the envelope as DispatchHolder; written from its callers here.
package io.sentry.clientreport;

import app.plugin.DispatchHolder;
import io.sentry.DataCategory;
import io.sentry.SentryEnvelopeItem;

public interface IClientReportRecorder {
    void recordLostEnvelope(DiscardReason reason, DispatchHolder envelope);

    void recordLostEnvelopeItem(DiscardReason reason, SentryEnvelopeItem envelopeItem);

    void recordLostEvent(DiscardReason reason, DataCategory category);

    void recordLostEvent(DiscardReason reason, DataCategory category, long count);

    DispatchHolder attachReportToEnvelope(DispatchHolder envelope);
}
