// Stand-in for androidx MenuHostHelper with its R8 field name (r = mMenuProviders); written from its callers here.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList r = new CopyOnWriteArrayList();
}
