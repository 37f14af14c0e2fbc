// Stand-in: outside code the program calls; written from its callers here.
package app.tasks;

// Used by SentryAdapter.
public interface TaskStep {
}
