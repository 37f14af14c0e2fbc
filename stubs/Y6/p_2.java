// Stand-in: outside code the program calls; written from its callers here.
package Y6;

// Used by ByteArrayCallback, WriteCallback.
public class p_2 {
}
