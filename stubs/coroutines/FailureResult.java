// Stand-in for kotlinx.coroutines' CompletedExceptionally (renamed coroutines.FailureResult); extends the real class.
package coroutines;

import kotlinx.coroutines.CompletedExceptionally;

public class FailureResult extends CompletedExceptionally {
    public final Throwable exception;

    public FailureResult(Throwable exception, boolean handled) {
        super(exception, handled);
        this.exception = exception;
    }
}
