// Stand-in for Play services' OnCompleteListener (renamed tasks.TaskCompleteListener); written from its callers here.
package tasks;

public interface TaskCompleteListener {
    void onComplete(Task task);
}
