package app.checks;

import kotlin.jvm.internal.Intrinsics;

// Kotlin runtime null checks, delegated to kotlin-stdlib.
public class AppChecks {
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkArray(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
