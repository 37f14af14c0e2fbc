// Stand-in for RxJava's SingleSource (renamed); also the subscribe of this stand-in's Rx sources; written from its callers here.
package reactive;

import java.util.concurrent.atomic.AtomicReference;

public interface Source {
    // Sends each value to the observer, on the subscribing thread; the reference returned holds what cancels it.
    AtomicReference<Object> subscribe(r6.c_2 observer);
}
