// Stand-in: outside code the program calls; written from its callers here.
package json;

// Used by TaskDispatcher.
public class NumberDeserializer {
}
