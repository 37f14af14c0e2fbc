// Stand-in for RxJava's action-backed Cancellable; written from its callers here.
package app.reactive.cancel;

public final class CancellableAdapter {
    private final Runnable action;

    public CancellableAdapter(Runnable action, int kind) {
        this.action = action;
    }

    public void cancel() {
        action.run();
    }
}
