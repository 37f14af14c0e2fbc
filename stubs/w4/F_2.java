// Stand-in: outside code the program calls; written from its callers here.
package w4;

// Used by ChannelListener.
public class F_2 {
}
