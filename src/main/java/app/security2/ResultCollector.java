/*
 * Keeps results in insertion order, and add ignores an item that equals one already held.
 */
package app.security2;

import java.util.LinkedHashSet;

public class ResultCollector {
    public final LinkedHashSet<JsonSerializable> results = new LinkedHashSet<>();

    public final void add(JsonSerializable item) {
        results.add(item);
    }
}
