// Stand-in: outside code the program calls; written from its callers here.
package playback;

// Used by TaskDispatcher.
public class PlayerHandle {
}
