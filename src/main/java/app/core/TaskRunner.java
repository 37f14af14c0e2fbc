package app.core;

// Used by StartupTask.
public class TaskRunner {
}
