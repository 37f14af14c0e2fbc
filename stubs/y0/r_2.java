// Stand-in: outside code the program calls; written from its callers here.
package y0;

// Used by MainThreadTask.
public class r_2 {
}
