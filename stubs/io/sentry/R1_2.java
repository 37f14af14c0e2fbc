// Stand-in for Sentry's scope stack item (renamed io.sentry.R1_2); written from its callers here.
package io.sentry;

public class R1_2 {
}
