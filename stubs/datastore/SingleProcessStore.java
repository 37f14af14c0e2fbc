// Stand-in for androidx.datastore's SingleProcessDataStore (its state flow and update actor); written from its callers here.
package datastore;

import java.util.Queue;

public class SingleProcessStore {

    public StateFlow downstream;

    public Queue<Object> actor;

    public interface StateFlow {

        Object current();
    }
}
