// Stand-in for Sentry's JsonObjectDeserializer.TokenPrimitive (renamed io.sentry.h0_2); written from its callers here.
package io.sentry;

public class h0_2 implements d0 {
    public final Object a;

    public h0_2(Object value) {
        this.a = value;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
