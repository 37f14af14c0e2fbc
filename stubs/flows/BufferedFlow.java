// Stand-in for RxJava's merge-of-sources Flowable (renamed); written from its callers here.
package flows;

import reactive.Flow;
import reactive.Source;
import sources.ObservableArray;

public class BufferedFlow extends Flow {
    private final ObservableArray sources;
    /**
     * Ignored here; RxJava's merge prefetches each source by this size.
     */
    private final int bufferSize;

    public BufferedFlow(ObservableArray sources, int bufferSize) {
        this.sources = sources;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeWith(SubscriberAdapter subscriber) {
        for (Source source : sources.sources) {
            source.subscribe(subscriber);
        }
    }
}
