// Stand-in: outside code the program calls; written from its callers here.
package U3;

// Used by ChannelListener, MainThreadTask.
public class F_2 {
}
