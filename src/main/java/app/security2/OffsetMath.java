package app.security2;

// Used by AbstractOption, DeferredConfig, DispatchHolder, JsonArrayWriter, KeyBundle.
public class OffsetMath {
    public static int offset(int p, int q) {
        return 1 - p - q;
    }

    // permission_handler's manifest lookup for a Dart permission code: null if no Android permission maps to it,
    // empty if none of them is in the manifest. The mapping comes with the permissions job.
    public static java.util.ArrayList<String> permissionsFor(activity.HostActivity activity, int permission) {
        throw new UnsupportedOperationException();
    }
    public static int offset(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int compute(int a, int b) {
        return 1 - 4 * a - b;
    }
    public static int blend(int a, int b) {
        return 1 - 4 * a - b;
    }
}
