// Stand-in for Sentry's JsonObjectDeserializer.NextValue (renamed io.sentry.c0_2); written from its callers here.
package io.sentry;

public interface c0_2 {
    Object h();
}
