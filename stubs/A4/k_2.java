// Stand-in: outside code the program calls; written from its callers here.
package A4;

// Used by MainThreadTask.
public class k_2 {
}
