// Stand-in for Sentry's DataCategory; written from its callers here.
package io.sentry;

/**
 * This stub has no All or Unknown constant, which Sentry's DataCategory has, and its constants are
 * in a different order.
 */
public enum DataCategory {
    Error("error"), Session("session"), Transaction("transaction"), UserReport("user_report"), Profile("profile"),
    MetricBucket("metric_bucket"), Attachment("attachment"), Monitor("monitor"), Replay("replay"), Default("default"),
    Span("span");

    private final String category;

    DataCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
