// Stand-in for media3's UnsupportedDrmException (renamed drm.DrmUnsupportedException); written from its callers here.
package drm;

public class DrmUnsupportedException extends Exception {
}
