// Stand-in for Sentry's SentryThread (obfuscated fields); written from its callers here.
package io.sentry.protocol;

public class SentryThread {
    public Long p;
    public int q;
    public String r;
    public String s;
    public Boolean t;
    public Boolean v;
    public SentryStackTrace x;
}
