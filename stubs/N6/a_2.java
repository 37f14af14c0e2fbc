// Stand-in: outside code the program calls; written from its callers here.
package N6;

// Used by ChannelListener.
public interface a_2 {
}
