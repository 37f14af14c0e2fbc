// Stand-in: outside code the program calls; written from its callers here.
package scheduling;

// Used by TaskDispatcher.
public interface CriticalSection {
}
