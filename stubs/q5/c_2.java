// Stand-in: outside code the program calls; written from its callers here.
package q5;

// Used by ChannelListener.
public interface c_2 {
}
