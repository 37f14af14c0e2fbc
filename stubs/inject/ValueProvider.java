// Stand-in for javax.inject.Provider under a second name; the same type as inject.Provider.
package inject;

public interface ValueProvider extends Provider {
}
