// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.protocol;

// Used by TaskDispatcher.
public class User {
}
