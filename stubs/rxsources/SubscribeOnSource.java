// Stand-in for RxJava's subscribeOn operator (renamed, merged kinds: 0 subscribes on the scheduler, 1 observes on it); written from its callers here.
package rxsources;

import reactive.Scheduler;
import reactive.Stream;

public class SubscribeOnSource extends Stream {
    private final Object upstream;
    private final Scheduler scheduler;
    private final int kind;

    public SubscribeOnSource(Object upstream, Scheduler scheduler, int kind) {
        this.upstream = upstream;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public Stream observeOn(Scheduler scheduler) {
        return new SubscribeOnSource(this, scheduler, 1);
    }
}
