// Stand-in: outside code the program calls; written from its callers here.
package u1;

// Used by ChannelListener.
public class p_2 {
}
