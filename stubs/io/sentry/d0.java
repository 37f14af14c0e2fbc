// Stand-in for Sentry's JsonObjectDeserializer.Token (renamed io.sentry.d0); written from its callers here.
package io.sentry;

public interface d0 {
    Object getValue();
}
