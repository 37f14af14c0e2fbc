// Stand-in: outside code the program calls; written from its callers here.
package f;

// Used by MainThreadTask.
public class z_2 {
}
