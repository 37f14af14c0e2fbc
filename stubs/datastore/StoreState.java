// Stand-in for androidx.datastore's State (renamed datastore.StoreState); written from its callers here.
package datastore;

public class StoreState {
}
