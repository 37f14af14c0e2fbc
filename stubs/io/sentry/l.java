// Stand-in for a Sentry internal that takes a J1_2 (renamed io.sentry.l); written from its callers here.
package io.sentry;

public interface l {
    void h(J1_2 payload);
}
