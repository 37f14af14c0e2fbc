// Stand-in for androidx.datastore's DataStore (renamed datastore.StoreApi); written from its callers here.
package datastore;

public interface StoreApi {
}
