// Stand-in for media3's UdpDataSource.UdpDataSourceException (renamed datasource.UdpSourceException); written from its callers here.
package datasource;

public class UdpSourceException extends java.io.IOException {
}
