// Stand-in for RxJava's Flowable (renamed); written from its callers here.
package reactive;

import flows.SubscriberAdapter;

public abstract class Flow {
    public static int bufferSize = 128;

    public abstract void subscribeWith(SubscriberAdapter subscriber);
}
