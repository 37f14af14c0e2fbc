package app.core;

// Used by ScanTask, TaskDispatcher.
public interface CheckTask {
}
