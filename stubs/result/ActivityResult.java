// Stand-in for AndroidX's ActivityResult (renamed); written from its callers here.
package result;

import android.content.Intent;

public class ActivityResult {
    public int resultCode;
    public Intent data;
}
