// Stand-in for Play services' OnFailureListener (renamed); written from its callers here.
package tasks;

public interface FailureListener {
    void onError(Exception error);
}
