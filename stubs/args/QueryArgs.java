// Stand-in for Firebase's LibraryVersion (renamed args.QueryArgs); written from its callers here.
package args;

public class QueryArgs {
    public final String name;
    public final String version;

    public QueryArgs(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
