// Stand-in for RxJava's Single-observer-to-subscriber adapter (renamed); written from its callers here.
package flows;

import ble.EmitterObserver;

public class SubscriberAdapter implements r6.c_2 {
    private final EmitterObserver observer;

    public SubscriberAdapter(EmitterObserver observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        observer.accept(value);
    }
}
