// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.protocol.SentryId;

// Used by TaskDispatcher.
public class EMPTY_ID {
}
