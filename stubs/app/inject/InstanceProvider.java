// Stand-in: outside code the program calls; written from its callers here.
package app.inject;

// Used by SentryAdapter.
public interface InstanceProvider {
}
