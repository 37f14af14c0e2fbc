// Stand-in for media3's FileDataSource.FileDataSourceException (renamed datasource.FileSourceException); written from its callers here.
package datasource;

public class FileSourceException extends java.io.IOException {
}
