// Stand-in for the security plugin's threat handler; written from its callers here.
package talsec;

import android.content.Context;
import pigeon.TalsecFlutterApi;

public class TalsecHandler {

    public Context context;

    public TalsecFlutterApi flutterApi;
}
