// Stand-in for Sentry's IScope (renamed io.sentry.N); written from its callers here.
package io.sentry;

public interface N {
}
