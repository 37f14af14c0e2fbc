// Stand-in for media3's DrmSession.DrmSessionException (renamed drm.DrmSessionException); written from its callers here.
package drm;

public class DrmSessionException extends java.io.IOException {
}
