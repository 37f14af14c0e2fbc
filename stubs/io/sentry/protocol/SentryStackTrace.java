// Stand-in for Sentry's SentryStackTrace (obfuscated fields); written from its callers here.
package io.sentry.protocol;

import java.util.List;

public class SentryStackTrace {
    public final List frames;
    public Boolean r;

    public SentryStackTrace(List frames) {
        this.frames = frames;
    }
}
