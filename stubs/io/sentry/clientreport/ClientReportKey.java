// Stand-in for Sentry's ClientReportKey, fields open to the callers; written from its callers here.
package io.sentry.clientreport;

import java.util.Objects;

public final class ClientReportKey {
    public final String reason;
    public final String category;

    public ClientReportKey(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientReportKey && Objects.equals(reason, ((ClientReportKey) o).reason)
                && Objects.equals(category, ((ClientReportKey) o).category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, category);
    }
}
