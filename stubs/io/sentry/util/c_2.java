// Stand-in for Sentry's LazyEvaluator (renamed io.sentry.util.c_2); written from its callers here.
package io.sentry.util;

import java.util.function.Supplier;

public final class c_2 {
    private final Supplier<?> evaluator;
    private Object value;

    public c_2(Supplier<?> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object a() {
        if (value == null) {
            value = evaluator.get();
        }
        return value;
    }
}
