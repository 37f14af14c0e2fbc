// Stand-in: outside code the program calls; written from its callers here.
package factories;

// Used by QueryBase.
public class ResultFactory {
}
