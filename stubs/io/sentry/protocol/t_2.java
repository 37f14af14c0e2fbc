// Stand-in for Sentry's SentryId (renamed io.sentry.protocol.t_2); written from its callers here.
package io.sentry.protocol;

public class t_2 {
}
