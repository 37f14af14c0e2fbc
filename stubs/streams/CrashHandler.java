// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed streams.CrashHandler); delegates to kotlin-stdlib.
package streams;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public class CrashHandler {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
