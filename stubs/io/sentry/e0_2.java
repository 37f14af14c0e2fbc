// Stand-in for Sentry's JsonObjectDeserializer.TokenArray (renamed io.sentry.e0_2); written from its callers here.
package io.sentry;

import java.util.ArrayList;

public class e0_2 implements d0 {
    public final ArrayList a = new ArrayList();

    @Override
    public Object getValue() {
        return a;
    }
}
