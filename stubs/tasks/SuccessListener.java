// Stand-in for Play services' OnSuccessListener (renamed); written from its callers here.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
