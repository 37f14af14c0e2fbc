package app.security2;

// Used by AbstractOption, Payload, SentryAdapter, SessionWorker, StartupTask.
public class Session {
}
