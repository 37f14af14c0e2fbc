// Stand-in for Play services' Continuation (renamed tasks.TaskContinuation); written from its callers here.
package tasks;

public interface TaskContinuation {
    Object then(Task task);
}
