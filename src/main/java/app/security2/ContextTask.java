package app.security2;

// Used by QueryBase, StartupTask.
public class ContextTask {
}
