// Stand-in: outside code the program calls; written from its callers here.
package codec;

// Used by TaskDispatcher.
public class DecoderException {
}
