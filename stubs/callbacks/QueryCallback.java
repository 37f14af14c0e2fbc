// Stand-in: outside code the program calls; written from its callers here.
package callbacks;

// Used by QueryBase.
public interface QueryCallback {
}
