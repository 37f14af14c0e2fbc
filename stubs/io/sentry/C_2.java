// Stand-in for Sentry's IHub (renamed io.sentry.C_2); written from its callers here.
package io.sentry;

public interface C_2 {
}
