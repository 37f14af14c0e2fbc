// Stand-in: outside code the program calls; written from its callers here.
package entries;

// Used by j_2.
public class EntryPayload {
}
