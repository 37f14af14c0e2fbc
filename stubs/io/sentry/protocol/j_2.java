// Stand-in for Sentry's Mechanism (renamed io.sentry.protocol.j_2); written from its callers here.
package io.sentry.protocol;

public class j_2 {
}
