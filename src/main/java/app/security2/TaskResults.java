/*
 * Wraps a result in a new TaskSource built around that result.
 */
package app.security2;

import tasks.TaskSource;

public final class TaskResults {
    public static TaskSource completed(Object result) {
        return new TaskSource(result);
    }
}
