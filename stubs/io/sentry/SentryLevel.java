// Stand-in for Sentry's SentryLevel (ordered from least to most severe); written from its callers here.
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
