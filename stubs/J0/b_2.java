// Stand-in: outside code the program calls; written from its callers here.
package J0;

// Used by MainThreadTask.
public class b_2 {
}
