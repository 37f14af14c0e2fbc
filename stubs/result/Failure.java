// Stand-in: outside code the program calls; written from its callers here.
package result;

// Used by DeferredConfig.
public class Failure {
}
