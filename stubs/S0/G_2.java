// Stand-in: outside code the program calls; written from its callers here.
package S0;

// Used by MainThreadTask.
public class G_2 {
}
