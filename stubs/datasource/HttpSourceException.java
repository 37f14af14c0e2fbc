// Stand-in for media3's HttpDataSource.HttpDataSourceException (renamed datasource.HttpSourceException); written from its callers here.
package datasource;

public class HttpSourceException extends java.io.IOException {
    public int type;
}
