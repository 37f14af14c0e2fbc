// Stand-in for Sentry's Dsn (public key in obfuscated field b); written from its callers here.
package io.sentry;

import java.net.URI;

public class Dsn {
    public final String b;

    public Dsn(String dsn) {
        if (dsn == null) {
            throw new IllegalArgumentException("The DSN is required.");
        }
        String userInfo = URI.create(dsn).getUserInfo();
        if (userInfo == null) {
            throw new IllegalArgumentException("Invalid DSN: no public key provided.");
        }
        b = userInfo.split(":", 2)[0];
    }
}
