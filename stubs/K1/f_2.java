// Stand-in: outside code the program calls; written from its callers here.
package K1;

// Used by MainThreadTask.
public class f_2 {
}
