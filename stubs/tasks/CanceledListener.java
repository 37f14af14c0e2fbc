// Stand-in for Play services' OnCanceledListener (renamed); written from its callers here.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
