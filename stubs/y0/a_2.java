// Stand-in for media3 Assertions and Log (renamed y0.a_2); written from its callers here.
package y0;

public interface a_2 {
    static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns nothing here, whereas media3's checkNotNull returns the reference it checks.
     */
    static void h(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }

    static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    static Object k(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    static void o(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
