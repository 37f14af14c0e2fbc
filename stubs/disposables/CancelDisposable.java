// Stand-in for RxJava's CancellableDisposable (renamed); written from its callers here.
package disposables;

import connection.CancelAction;

public class CancelDisposable {
    private final CancelAction action;

    public CancelDisposable(CancelAction action) {
        this.action = action;
    }
}
