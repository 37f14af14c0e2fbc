// Stand-in for the device-fingerprinting library's task wrapper (renamed tasks.TaskRunnable); written from its callers here.
package tasks;

public class TaskRunnable implements Runnable {
    private final Runnable task;

    public TaskRunnable(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
