// Stand-in for Sentry's JsonObjectDeserializer.TokenMap (renamed io.sentry.f0_2); written from its callers here.
package io.sentry;

import java.util.HashMap;

public class f0_2 implements d0 {
    public final HashMap a = new HashMap();

    @Override
    public Object getValue() {
        return a;
    }
}
