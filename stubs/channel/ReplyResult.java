// Stand-in: outside code the program calls; written from its callers here.
package channel;

// Used by DispatchHolder.
public class ReplyResult {
}
