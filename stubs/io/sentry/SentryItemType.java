// Stand-in for Sentry's SentryItemType; written from its callers here.
package io.sentry;

public enum SentryItemType {
    Event, Session, Transaction, UserFeedback, Profile, Statsd, Attachment, CheckIn, ReplayVideo, ClientReport
}
