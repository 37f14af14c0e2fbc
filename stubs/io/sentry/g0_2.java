// Stand-in for Sentry's JsonObjectDeserializer.TokenName (renamed io.sentry.g0_2); written from its callers here.
package io.sentry;

public class g0_2 implements d0 {
    public final String a;

    public g0_2(String name) {
        this.a = name;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
