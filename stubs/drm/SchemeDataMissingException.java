// Stand-in: outside code the program calls; written from its callers here.
package drm;

// Used by TaskDispatcher.
public class SchemeDataMissingException {
}
