package app.security2;

// Used by AbstractOption, Payload, SentryAdapter, SessionWorker, StartupTask.
public class Session {
    public Object get() {
        throw new UnsupportedOperationException("Session.get: provided value not wired yet");
    }
}
