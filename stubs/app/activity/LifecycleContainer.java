// Stand-in for androidx ActivityResultRegistry's LifecycleContainer: the lifecycle observers kept for one launcher; written from its callers here.
package app.activity;

import java.util.ArrayList;

public class LifecycleContainer {
    public final ArrayList<Object> observers = new ArrayList<>();

    public void clearObservers() {
        observers.clear();
    }
}
