// Stand-in for media3's HttpDataSource.InvalidResponseCodeException (renamed datasource.BadResponseCodeException); written from its callers here.
package datasource;

public class BadResponseCodeException extends HttpSourceException {
    public int responseCode;
}
