// Stand-in for media3's Format (renamed media.TrackFormat); written from its callers here.
package media;

public class TrackFormat {
    public int width = -1;
    public int height = -1;
    public DrmInitInfo drmInitData;

    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
