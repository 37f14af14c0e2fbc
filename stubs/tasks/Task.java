// Stand-in for Play services' Task (renamed tasks.Task); written from its callers here.
package tasks;

public interface Task {
    boolean isSuccessful();

    Exception getException();

    Object getResult();
}
