// Stand-in for Sentry's JsonObjectReader (renamed io.sentry.i0_2); written from its callers here.
package io.sentry;

public class i0_2 {
    public Object q;

    public void d() {
        ((io.sentry.vendor.gson.stream.a_2) q).beginObject();
    }

    public void h() {
        ((io.sentry.vendor.gson.stream.a_2) q).endObject();
    }
}
