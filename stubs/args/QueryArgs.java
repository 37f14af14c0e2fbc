// Stand-in: outside code the program calls; written from its callers here.
package args;

// Used by QueryBase.
public class QueryArgs {
}
