// Stand-in for the Flutter host's current Activity (renamed activity.HostActivity); written from its callers here.
package activity;

import android.app.Activity;

public class HostActivity extends Activity {
}
