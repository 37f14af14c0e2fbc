// Stand-in for androidx.concurrent AbstractFuture (renamed future.PendingFuture); only named in signatures here.
package future;

// Used by BiometricUtils.
public class PendingFuture {
}
