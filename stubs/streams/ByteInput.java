// Stand-in for the byte source Guava's ByteStreams reads (renamed streams.ByteInput): a java.io.InputStream.
package streams;

import java.io.InputStream;

public abstract class ByteInput extends InputStream {
}
