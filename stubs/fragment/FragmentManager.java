// Stand-in for AndroidX's FragmentManager (renamed); written from its callers here.
package fragment;

import java.util.ArrayDeque;

public abstract class FragmentManager {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public FragmentStore fragmentStore;

    public abstract void runPendingTransactions();

    public abstract void prepareOptionsMenu();

    public abstract boolean p();
}
