// Stand-in for media3's EventMessage; written from its callers here.
package app.media;

public class TimedMetadata {
    public String scheme;
    public String value;
    public long duration;
    public long id;
    public byte[] data;
}
