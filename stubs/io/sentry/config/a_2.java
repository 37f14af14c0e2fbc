// Stand-in for R8-merged library helpers (Sentry's date utilities, Dagger's provides null check) relocated as io.sentry.config.a_2; written from its callers here.
package io.sentry.config;

// Used by DeviceWrapper, SentryAdapter, TypeTaggedHolder.
public interface a_2 {
    static String O(java.util.Date date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static Object r(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    static java.util.Date J() {
        return new java.util.Date();
    }
}
