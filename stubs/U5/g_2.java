// Stand-in: outside code the program calls; written from its callers here.
package U5;

// Used by MainThreadTask.
public class g_2 {
}
