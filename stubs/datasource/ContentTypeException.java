// Stand-in for media3's HttpDataSource.InvalidContentTypeException (renamed datasource.ContentTypeException); written from its callers here.
package datasource;

public class ContentTypeException extends HttpSourceException {
}
