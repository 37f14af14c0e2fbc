// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.clientreport;

// Used by SentryAdapter.
public class ClientReportKey {
}
