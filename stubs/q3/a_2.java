// Stand-in: outside code the program calls; written from its callers here.
package q3;

// Used by ChannelListener.
public interface a_2 {
}
