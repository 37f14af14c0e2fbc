// Stand-in for Sentry's ObjectWriter under its R8 method names (renamed io.sentry.z0_2); written from its callers here.
package io.sentry;

public interface z0_2 extends ObjectWriter {
    z0_2 b(long value);

    z0_2 c(Number value);

    z0_2 g(double value);

    z0_2 i();

    z0_2 j(String value);

    z0_2 m();

    void n(boolean lenient);

    z0_2 o(ILogger logger, Object value);

    z0_2 p(Boolean value);

    z0_2 u(String name);

    z0_2 v(boolean value);

    z0_2 y();

    default ObjectWriter value(long value) {
        return b(value);
    }

    default ObjectWriter value(Number value) {
        return c(value);
    }

    default ObjectWriter value(double value) {
        return g(value);
    }

    default ObjectWriter value(String value) {
        return j(value);
    }

    default ObjectWriter beginObject() {
        return m();
    }

    default void setLenient(boolean lenient) {
        n(lenient);
    }

    default ObjectWriter value(ILogger logger, Object value) {
        return o(logger, value);
    }

    default ObjectWriter value(Boolean value) {
        return p(value);
    }

    default ObjectWriter name(String name) {
        return u(name);
    }

    default ObjectWriter value(boolean value) {
        return v(value);
    }

    default ObjectWriter endObject() {
        return y();
    }
}
