// Stand-in for an async success/failure callback (renamed callbacks.ResultCallback); written from its callers here.
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Exception error);
}
