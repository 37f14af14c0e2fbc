// Stand-in for Firebase datatransport's EventStoreConfig (renamed persistence.StoreConfig); written from its callers here.
package persistence;

public class StoreConfig {
    public int loadBatchSize;
}
