// Stand-in for RxJava's groupBy (kind 0) and flatMap (kind 1) on an Observable (renamed, merged kinds); written from its callers here.
package rxsources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import mapping.BridgeMapper;
import mapping.ResultMapper;
import reactive.Source;
import reactive.Stream;
import reactive.StreamSource;

public class MergingSource extends Stream implements Source {
    private final Stream upstream;
    private final Object function;
    private final int bufferSize;
    private final int kind;

    public MergingSource(Stream upstream, Object function, int bufferSize, int kind) {
        this.upstream = upstream;
        this.function = function;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    public StreamSource flatMap(Object mapper, int maxConcurrency) {
        return new MergingSource(this, mapper, maxConcurrency, 1);
    }

    // Kind 0 sends one group per key, the first time the key is seen, then each value into its group; kind 1 maps each
    // value to a source and sends on what that source sends.
    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        if (kind == 1) {
            return ((Source) upstream).subscribe(value -> ((Source) ((BridgeMapper) function).apply(value)).subscribe(observer));
        }
        Map<Object, Group> groups = new HashMap<>();
        return ((Source) upstream).subscribe(value -> {
            Object key = ((ResultMapper) function).apply(value);
            Group group = groups.get(key);
            if (group == null) {
                group = new Group();
                groups.put(key, group);
                observer.accept(group);
            }
            for (r6.c_2 member : group.observers) {
                member.accept(value);
            }
        });
    }

    // The values of one key.
    public static final class Group extends Stream implements Source {
        final List<r6.c_2> observers = new CopyOnWriteArrayList<>();

        @Override
        public AtomicReference<Object> subscribe(r6.c_2 observer) {
            observers.add(observer);
            return new AtomicReference<>();
        }
    }
}
