// Stand-in: outside code the program calls; written from its callers here.
package n6;

// Used by ConnectionStateCallback.
public class g_2 {
}
