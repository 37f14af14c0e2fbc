// Stand-in: outside code the program calls; written from its callers here.
package I;

// Used by MainThreadTask.
public class b_2 {
}
