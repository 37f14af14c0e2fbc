// Stand-in for androidx.activity's ActivityResultCallback (renamed results.ActivityResultHandler); written from its callers here.
package results;

public interface ActivityResultHandler {

    void onActivityResult(Object result);
}
