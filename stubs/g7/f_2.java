// Stand-in: outside code the program calls; written from its callers here.
package g7;

// Used by ChannelListener.
public class f_2 {
}
