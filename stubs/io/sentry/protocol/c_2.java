// Stand-in for Sentry's Contexts (renamed io.sentry.protocol.c_2); written from its callers here.
package io.sentry.protocol;

public class c_2 {
}
