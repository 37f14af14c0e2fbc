// Stand-in for a Dagger provider of system services; written from its callers here.
package app.provide.system;

public interface ServiceProvider {
    Object get();
}
