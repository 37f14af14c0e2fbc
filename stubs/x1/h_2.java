// Stand-in: outside code the program calls; written from its callers here.
package x1;

// Used by ChannelListener.
public class h_2 {
}
