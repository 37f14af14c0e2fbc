// Stand-in: outside code the program calls; written from its callers here.
package t;

// Used by MainThreadTask.
public class r_2 {
}
