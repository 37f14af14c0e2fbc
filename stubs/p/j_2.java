// Stand-in for appcompat MenuBuilder.Callback (renamed p.j_2); written from its callers here.
package p;

import android.view.MenuItem;

public interface j_2 {
    void l(l menu);

    boolean w(l menu, MenuItem item);
}
