package app.security2;

// Used by StartupTask.
public class TaskHandler {
}
