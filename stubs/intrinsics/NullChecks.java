// Stand-in for Kotlin's Intrinsics (renamed intrinsics.NullChecks); written from its callers here.
package intrinsics;

public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
