// Stand-in for the Play services continuation that forwards a task; written from its callers here.
package app.messaging;

import app.tasks.TaskStep;

public class Continuations {
    public static final TaskStep FORWARD = task -> task;
}
