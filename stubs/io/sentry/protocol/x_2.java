// Stand-in for Sentry's SentryStackFrame (renamed io.sentry.protocol.x_2); written from its callers here.
package io.sentry.protocol;

public class x_2 {
    public String p;
    public String q;
    public String r;
    public Integer s;
    public Boolean w;
    public Boolean y;
}
