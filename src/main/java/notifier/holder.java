package notifier;

// Used by StartupTask.
public class holder {
}
