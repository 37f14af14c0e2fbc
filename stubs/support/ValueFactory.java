// Stand-in for a Sentry lambda (renamed, merged kinds; kind 14 builds the lost-event counters); written from its callers here.
package support;

import io.sentry.DataCategory;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public class ValueFactory implements Supplier<Object> {
    private final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    // One zeroed counter per discard reason and data category.
    @Override
    public Object get() {
        Map<ClientReportKey, AtomicLong> counts = new ConcurrentHashMap<>();
        for (DiscardReason reason : DiscardReason.values()) {
            for (DataCategory category : DataCategory.values()) {
                counts.put(new ClientReportKey(reason.getReason(), category.getCategory()), new AtomicLong());
            }
        }
        return counts;
    }
}
