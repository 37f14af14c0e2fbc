// Stand-in: outside code the program calls; written from its callers here.
package D0;

// Used by MainThreadTask.
public class f_2 {
}
