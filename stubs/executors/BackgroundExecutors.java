// Stand-in for the device-fingerprinting library's background executor (renamed executors.BackgroundExecutors); written from its callers here.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
