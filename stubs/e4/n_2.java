// Stand-in for Firebase components' LazySet (renamed e4.n_2); written from its callers here.
package e4;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class n_2 {
    public Set<p4.a_2> a = ConcurrentHashMap.newKeySet();

    public volatile Set<Object> b;
}
