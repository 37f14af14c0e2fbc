// Stand-in: outside code the program calls; written from its callers here.
package y0;

// Used by ChannelListener.
public interface c_2 {
}
