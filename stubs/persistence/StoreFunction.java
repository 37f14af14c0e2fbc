// Stand-in: outside code the program calls; written from its callers here.
package persistence;

// Used by TaskDispatcher.
public interface StoreFunction {
}
