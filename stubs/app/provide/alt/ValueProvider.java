// Stand-in for a Dagger provider; written from its callers here.
package app.provide.alt;

public interface ValueProvider {
    Object get();
}
