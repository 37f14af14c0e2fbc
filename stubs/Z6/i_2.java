// Stand-in for kotlin.jvm.internal.Intrinsics (renamed Z6.i_2); delegates to kotlin-stdlib.
package Z6;

// Used by InstallerScanTask, TypeTaggedHolder.
public interface i_2 {
    static void e(Object value, String parameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameter);
    }

    static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
