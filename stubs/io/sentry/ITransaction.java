// Stand-in for Sentry's ITransaction; written from its callers here.
package io.sentry;

public interface ITransaction {
    String getName();
}
