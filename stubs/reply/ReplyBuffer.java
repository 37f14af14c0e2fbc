// Stand-in: outside code the program calls; written from its callers here.
package reply;

// Used by TaskDispatcher.
public class ReplyBuffer {
}
