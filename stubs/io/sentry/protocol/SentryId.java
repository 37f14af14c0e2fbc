// Stand-in for Sentry's SentryId; written from its callers here.
package io.sentry.protocol;

import java.util.UUID;

public class SentryId {
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0, 0));
    private final UUID uuid;

    public SentryId() {
        this(UUID.randomUUID());
    }

    private SentryId(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return uuid.toString().replace("-", "");
    }
}
