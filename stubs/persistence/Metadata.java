// Stand-in for Firebase datatransport's SQLiteEventStore.Metadata (renamed persistence.Metadata); written from its callers here.
package persistence;

public class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
