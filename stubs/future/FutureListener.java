// Stand-in for androidx.concurrent AbstractFuture.Listener (renamed future.FutureListener); only named in signatures here.
package future;

// Used by BiometricUtils.
public class FutureListener {
}
