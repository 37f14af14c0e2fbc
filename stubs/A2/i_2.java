// Stand-in: outside code the program calls; written from its callers here.
package A2;

// Used by MainThreadTask.
public class i_2 {
}
