// Stand-in for media3 RTSP's session header (renamed, imported from E0.K_2); written from its callers here.
package E0;

public class K_2 {
    public final String id;

    public final long timeoutMs;

    public K_2(String id, long timeoutMs) {
        this.id = id;
        this.timeoutMs = timeoutMs;
    }
}
