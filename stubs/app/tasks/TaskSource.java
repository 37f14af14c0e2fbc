// Stand-in for Play services' TaskCompletionSource: the same settable task as tasks.TaskSource; written from its callers here.
package app.tasks;

public class TaskSource extends tasks.TaskSource {
}
