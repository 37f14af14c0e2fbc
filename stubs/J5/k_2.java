// Stand-in for Flutter's FlutterFragment (renamed J5.k_2); written from its callers here.
package J5;

import android.os.Bundle;

public abstract class k_2 {
    public Bundle u;
    public h_2 n0;

    public abstract m0.x_2 j();
}
