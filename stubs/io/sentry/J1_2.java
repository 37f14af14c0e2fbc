// Stand-in for the Sentry value that io.sentry.l.h takes (renamed io.sentry.J1_2); written from its callers here.
package io.sentry;

public class J1_2 {
}
