// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.schedulers;

// Used by SentryAdapter.
public class SchedulerPool {
}
