// Stand-in for AndroidX's ActivityResultCallback (renamed); written from its callers here.
package result;

public interface ResultCallback {
    void deliverIntentSenderResult(Object result);
}
