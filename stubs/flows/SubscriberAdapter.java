// Stand-in for RxJava's Single-observer-to-subscriber adapter (renamed); written from its callers here.
package flows;

import ble.EmitterObserver;

public class SubscriberAdapter {
    private final EmitterObserver observer;

    public SubscriberAdapter(EmitterObserver observer) {
        this.observer = observer;
    }
}
