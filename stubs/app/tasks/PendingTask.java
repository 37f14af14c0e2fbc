// Stand-in for Play services' Task with onSuccessTask (the same Task as tasks.Task); written from its callers here.
package app.tasks;

import java.util.concurrent.Executor;

public interface PendingTask extends tasks.Task {
    Object onSuccessTask(Executor executor, TaskStep continuation);
}
