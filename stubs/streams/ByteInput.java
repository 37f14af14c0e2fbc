// Stand-in: outside code the program calls; written from its callers here.
package streams;

// Used by QueryBase.
public class ByteInput {
}
