// Stand-in: outside code the program calls; written from its callers here.
package messaging;

// Used by TaskDispatcher.
public class MessagingHandler {
}
