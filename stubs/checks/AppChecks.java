// Stand-in for kotlin.jvm.internal.Intrinsics (renamed checks.AppChecks); delegates to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public class AppChecks {
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkArray(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void fail(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
