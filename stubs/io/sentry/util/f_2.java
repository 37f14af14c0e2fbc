// Stand-in for Sentry's Random (renamed io.sentry.util.f_2); written from its callers here.
package io.sentry.util;

import java.util.Random;

public class f_2 extends Random {
    public double b() {
        return nextDouble();
    }
}
