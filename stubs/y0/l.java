// Stand-in for media3 ParsableByteArray (renamed y0.l); written from its callers here.
package y0;

public class l {
    private final byte[] data;

    private int position;

    public l(byte[] data) {
        this.data = data;
    }

    // Skips bytes.
    public void H(int bytes) {
        position += bytes;
    }

    // Reads the next byte, unsigned.
    public int u() {
        return data[position++] & 0xFF;
    }
}
