// Stand-in: outside code the program calls; written from its callers here.
package a3;

// Used by ChannelListener.
public class f_2 {
}
