// Stand-in for Sentry's JsonSerializable (renamed io.sentry.j0_2); written from its callers here.
package io.sentry;

public interface j0_2 {
    void serialize(ObjectWriter writer, ILogger logger);
}
