// Stand-in for firebase_messaging's wake-lock holder (renamed w4.D_2); written from its callers here.
package w4;

import android.content.Intent;

public class D_2 {
    // Ends a wakeful intent; this stand-in holds no wake locks to release.
    public static void b(Intent intent) {
    }
}
