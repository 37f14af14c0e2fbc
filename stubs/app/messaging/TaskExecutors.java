// Stand-in: outside code the program calls; written from its callers here.
package app.messaging;

// Used by SentryAdapter.
public class TaskExecutors {
}
