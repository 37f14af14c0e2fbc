// Stand-in: outside code the program calls; written from its callers here.
package A4;

// Used by ChannelListener.
public class x_2 {
}
