// Stand-in for androidx SimpleArrayMap (renamed collection.SimpleMap); written from its callers here.
package collection;

import java.util.HashMap;

public class SimpleMap extends HashMap<Object, Object> {
}
