// Stand-in for Sentry's SentryTransaction; written from its callers here.
package io.sentry.protocol;

import java.util.ArrayList;

public class SentryTransaction {
    public final ArrayList<Object> spans = new ArrayList<>();
}
