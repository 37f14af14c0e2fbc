// Stand-in for androidx.concurrent AbstractFuture.Waiter (renamed future.FutureWaiter); only named in signatures here.
package future;

// Used by BiometricUtils.
public class FutureWaiter {
}
