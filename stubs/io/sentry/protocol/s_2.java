// Stand-in for Sentry's SentryException (renamed io.sentry.protocol.s_2; p type, q value, r module, s thread id, t stack trace, u mechanism); written from its callers here.
package io.sentry.protocol;

public class s_2 {

    public String p;

    public String q;

    public String r;

    public Long s;

    public SentryStackTrace t;

    public j_2 u;
}
