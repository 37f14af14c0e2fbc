// Stand-in for a Dagger provider; written from its callers here.
package app.provide;

public interface LazyProvider {
    Object get();
}
