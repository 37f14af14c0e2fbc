// Stand-in: outside code the program calls; written from its callers here.
package scopes;

// Used by QueryBase.
public class CoroutineScope {
}
