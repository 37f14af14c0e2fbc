// Stand-in for media3's DefaultDrmSessionManager.MissingSchemeDataException (renamed drm.SchemeDataMissingException); written from its callers here.
package drm;

public class SchemeDataMissingException extends Exception {
}
