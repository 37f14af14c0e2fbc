// Stand-in: outside code the program calls; written from its callers here.
package tracking;

// Used by j_2.
public class EntryTracker {
}
