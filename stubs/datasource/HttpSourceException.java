// Stand-in: outside code the program calls; written from its callers here.
package datasource;

// Used by TaskDispatcher.
public class HttpSourceException {
}
