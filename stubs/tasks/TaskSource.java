// Stand-in for Play services' Task with its completion source (renamed tasks.TaskSource); written from its callers here.
package tasks;

import app.tasks.PendingTask;
import app.tasks.TaskStep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Completes once, with a result or an exception; work waiting on it runs then.
public class TaskSource implements PendingTask {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public TaskSource() {
    }

    public TaskSource(Object result) {
        setResult(result);
    }

    public boolean setResult(Object value) {
        return finish(value, null);
    }

    public boolean trySetException(Exception e) {
        return finish(null, e);
    }

    private boolean finish(Object value, Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        ready.forEach(Runnable::run);
        return true;
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    // Once this task succeeds, the continuation runs on the executor; the returned task completes as the task it returns.
    @Override
    public Object onSuccessTask(Executor executor, TaskStep continuation) {
        TaskSource next = new TaskSource();
        whenComplete(() -> executor.execute(() -> {
            if (!isSuccessful()) {
                next.trySetException(getException());
                return;
            }
            TaskSource step = (TaskSource) continuation.then(this);
            step.whenComplete(() -> next.finish(step.getResult(), step.getException()));
        }));
        return next;
    }
}
