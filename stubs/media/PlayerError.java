// Stand-in: outside code the program calls; written from its callers here.
package media;

// Used by TaskDispatcher.
public class PlayerError {
}
