// Stand-in for AndroidX's FragmentManager (renamed); written from its callers here.
package fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public FragmentStore fragmentStore = new FragmentStore();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    // Runs the queued transactions in order; one queued while they run also runs.
    public void runPendingTransactions() {
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
    }

    public void prepareOptionsMenu() {
        for (Fragment fragment : fragmentStore.active.values()) {
            fragment.onPrepareOptionsMenu();
        }
    }

    // A selected menu item goes to the fragments until one handles it.
    public boolean p() {
        for (Fragment fragment : fragmentStore.active.values()) {
            if (fragment.onOptionsItemSelected()) {
                return true;
            }
        }
        return false;
    }
}
