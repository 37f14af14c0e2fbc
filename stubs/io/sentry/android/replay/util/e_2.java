// Stand-in for Sentry replay's TextLayout (renamed io.sentry.android.replay.util.e_2); written from its callers here.
package io.sentry.android.replay.util;

public interface e_2 {

    int b(int line);

    int c();

    Integer d();

    int e(int line);

    int h(int line);

    float i(int line, int offset);

    int j(int line);

    int m(int line);
}
