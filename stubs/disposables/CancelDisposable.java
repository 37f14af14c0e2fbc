// Stand-in for RxJava's CancellableDisposable (renamed); written from its callers here.
package disposables;

import connection.CancelAction;

public class CancelDisposable implements Runnable {
    private final CancelAction action;

    public CancelDisposable(CancelAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
