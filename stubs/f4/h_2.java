// Stand-in for Sentry's null next-value lambda of JsonObjectDeserializer (renamed f4.h_2); written from its callers here.
package f4;

import io.sentry.c0_2;

public class h_2 implements c0_2 {
    public h_2(int kind) {
    }

    // The null token has already been consumed, so the value is null.
    @Override
    public Object h() {
        return null;
    }
}
