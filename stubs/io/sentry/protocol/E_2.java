// Stand-in for Sentry's User (renamed io.sentry.protocol.E_2); written from its callers here.
package io.sentry.protocol;

public class E_2 {
}
