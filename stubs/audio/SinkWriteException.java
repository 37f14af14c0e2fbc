// Stand-in: outside code the program calls; written from its callers here.
package audio;

// Used by TaskDispatcher.
public class SinkWriteException {
}
