// Stand-in: outside code the program calls; written from its callers here.
package delegate;

// Used by DispatchHolder.
public class FadeListener {
}
