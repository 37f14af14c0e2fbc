// Stand-in: outside code the program calls; written from its callers here.
package envelope;

// Used by j_2.
public class SpotlightEnvelope {
}
