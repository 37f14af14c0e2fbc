// Stand-in: outside code the program calls; written from its callers here.
package Z3;

// Used by MainThreadTask.
public class g_2 {
}
