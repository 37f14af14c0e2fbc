// Stand-in: outside code the program calls; written from its callers here.
package builders;

// Used by QueryBase.
public class QueryBuilder {
}
