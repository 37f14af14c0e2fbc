// Stand-in for RxJava's CancellableDisposable (renamed); written from its callers here.
package disposables;

import connection.CancelAction;
import java.util.concurrent.atomic.AtomicReference;

public class CancelDisposable extends AtomicReference<CancelAction> implements Runnable {
    public CancelDisposable(CancelAction action) {
        super(action);
    }

    // Cancels once: a second call finds the action already taken.
    @Override
    public void run() {
        CancelAction action = getAndSet(null);
        if (action != null) {
            action.run();
        }
    }
}
