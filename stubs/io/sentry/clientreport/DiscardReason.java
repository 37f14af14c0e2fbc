// Stand-in for Sentry's DiscardReason; written from its callers here.
package io.sentry.clientreport;

public enum DiscardReason {
    ;

    private final String reason;

    DiscardReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
