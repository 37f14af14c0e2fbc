// Stand-in for Guava's UnmodifiableListIterator (renamed collect.SequenceIterator); written from its callers here.
package collect;

import java.util.Iterator;

public class SequenceIterator {
    private final Iterator<?> iterator;

    public SequenceIterator(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
