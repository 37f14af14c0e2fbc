// Stand-in: outside code the program calls; written from its callers here.
package graphics;

// Used by DispatchHolder.
public class PaintSupport {
}
