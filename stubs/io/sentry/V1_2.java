// Stand-in for Sentry's TransactionContext (renamed io.sentry.V1_2); written from its callers here.
package io.sentry;

public class V1_2 {
    public w4.u_2 s;
    public w4.u_2 B;
}
