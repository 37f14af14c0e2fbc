// Stand-in: outside code the program calls; written from its callers here.
package tasks;

// Used by DeferredConfig.
public class TaskRunnable {
}
