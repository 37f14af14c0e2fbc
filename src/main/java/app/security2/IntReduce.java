package app.security2;

// Used by SessionWorker, StartupTask.
public class IntReduce {
}
