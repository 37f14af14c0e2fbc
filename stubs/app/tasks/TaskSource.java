// Stand-in for Play services' TaskCompletionSource; written from its callers here.
package app.tasks;

public class TaskSource {
    private Exception exception;

    public synchronized boolean trySetException(Exception e) {
        if (exception != null) {
            return false;
        }
        exception = e;
        return true;
    }
}
