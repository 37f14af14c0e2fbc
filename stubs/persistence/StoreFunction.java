// Stand-in for Firebase datatransport's SQLiteEventStore.Function (renamed persistence.StoreFunction); written from its callers here.
package persistence;

public interface StoreFunction {
    Object apply(Object input);
}
