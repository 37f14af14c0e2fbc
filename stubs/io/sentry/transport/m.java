// Stand-in for a Sentry transport object (renamed io.sentry.transport.m; role unknown); written from its callers here.
package io.sentry.transport;

public class m {
}
