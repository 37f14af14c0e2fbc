// Stand-in for Sentry's ScopeCallback (renamed io.sentry.L0_2); written from its callers here.
package io.sentry;

public interface L0_2 {
    void f(Scope scope);
}
