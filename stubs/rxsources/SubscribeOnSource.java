// Stand-in for RxJava's subscribeOn operator (renamed, merged kinds: 0 subscribes on the scheduler, 1 observes on it); written from its callers here.
package rxsources;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Scheduler;
import reactive.Source;
import reactive.Stream;

public class SubscribeOnSource extends Stream implements Source {
    private final Object upstream;
    private final Scheduler scheduler;
    private final int kind;

    public SubscribeOnSource(Object upstream, Scheduler scheduler, int kind) {
        this.upstream = upstream;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    // Subscribes upstream on the calling thread: this stand-in keeps no scheduler threads.
    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        return ((Source) upstream).subscribe(observer);
    }

    public Stream observeOn(Scheduler scheduler) {
        return new SubscribeOnSource(this, scheduler, 1);
    }
}
