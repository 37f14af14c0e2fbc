// Stand-in for Sentry's string / boolean next-value lambdas of JsonObjectDeserializer (renamed io.sentry.a0_2); written from its callers here.
package io.sentry;

import io.sentry.vendor.gson.stream.a_2;

public class a0_2 implements c0_2 {
    public final i0_2 reader;
    public final int kind;

    public a0_2(i0_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object h() {
        a_2 in = (a_2) reader.q;
        return kind == 0 ? in.nextString() : (Object) Boolean.valueOf(in.nextBoolean());
    }
}
