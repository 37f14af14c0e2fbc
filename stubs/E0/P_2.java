// Stand-in: outside code the program calls; written from its callers here.
package E0;

// Used by MainThreadTask.
public class P_2 {
}
