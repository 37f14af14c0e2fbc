// Stand-in for Sentry's ObjectWriter (renamed io.sentry.z0_2 elsewhere); written from its callers here.
package io.sentry;

public interface ObjectWriter {
    ObjectWriter name(String name);

    ObjectWriter value(String value);

    ObjectWriter value(boolean value);

    ObjectWriter value(Boolean value);

    ObjectWriter value(double value);

    ObjectWriter value(long value);

    ObjectWriter value(Number value);

    ObjectWriter value(ILogger logger, Object value);

    ObjectWriter beginObject();

    ObjectWriter endObject();

    void setLenient(boolean lenient);

    ObjectWriter i();
}
