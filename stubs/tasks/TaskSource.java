// Stand-in for Play services' completed Task (renamed tasks.TaskSource); written from its callers here.
package tasks;

public class TaskSource implements Task {
    private final Object result;

    public TaskSource(Object result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public Exception getException() {
        return null;
    }

    @Override
    public Object getResult() {
        return result;
    }
}
