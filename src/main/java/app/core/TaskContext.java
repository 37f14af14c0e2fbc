package app.core;

// Checker configuration handed to every check.
public class TaskContext {
    public Object parent;
    public Object options;
}
