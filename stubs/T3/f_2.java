// Stand-in: outside code the program calls; written from its callers here.
package T3;

// Used by MainThreadTask.
public class f_2 {
}
