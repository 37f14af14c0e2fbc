// Stand-in: outside code the program calls; written from its callers here.
package O0;

// Used by MainThreadTask.
public class n_2 {
}
