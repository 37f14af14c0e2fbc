// Stand-in for Sentry's User; written from its callers here.
package io.sentry.protocol;

public class User {
    public String segment;
}
