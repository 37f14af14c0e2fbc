// Stand-in for a merged class: Sentry SamplingContext, appcompat menu-builder callback and a plugin's queued-event receiver (renamed Y0.a_2); written from its callers here.
package Y0;

import java.util.ArrayList;

public abstract class a_2 {
    public Object q;

    public abstract void l(p.l menu);

    public abstract void B(ArrayList queued);
}
