// Stand-in: outside code the program calls; written from its callers here.
package I0;

// Used by MainThreadTask.
public class l {
}
