// Stand-in for androidx.datastore's State (renamed datastore.StoreState): the store's current data; written from its callers here.
package datastore;

public class StoreState {
    public final Object data;

    public StoreState(Object data) {
        this.data = data;
    }
}
