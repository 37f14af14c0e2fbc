// Stand-in: outside code the program calls; written from its callers here.
package markers;

// Used by QueryBase.
public class SuspendMarkers {
}
