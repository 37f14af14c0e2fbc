// Stand-in for Play services' Continuation; written from its callers here.
package app.tasks;

public interface TaskStep {
    Object then(PendingTask task);
}
