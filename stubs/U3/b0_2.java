// Stand-in: outside code the program calls; written from its callers here.
package U3;

// Used by MainThreadTask.
public class b0_2 {
}
