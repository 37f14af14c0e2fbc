// Stand-in for R8-merged Kotlin-runtime and library helpers relocated as io.sentry.config.a_2; written from its callers here.
package io.sentry.config;

// Used by BiometricUtils, DeferredConfig, DeviceWrapper, SentryAdapter, TypeTaggedHolder.
public interface a_2 {
    static Object B(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    static java.util.List V(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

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
